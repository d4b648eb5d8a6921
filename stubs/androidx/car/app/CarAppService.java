package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.LifecycleState;
import unnamed.SessionFactory;
import unnamed.HostValidator;

/**
 * Stands in for androidx.car.app's CarAppService: the app names its host validator and its
 * session; a car host connects through onAppCreate and then drives the session's screen.
 */
public abstract class CarAppService extends Service {
    public abstract HostValidator createHostValidator();

    public abstract SessionFactory onCreateSession();

    /** The car host reaches the app through onAppCreate here, not through a binder. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A host the validator refuses gets a SecurityException; else a new session with its screen created. */
    public final SessionFactory onAppCreate(String hostPackage, ICarHost host, Intent intent) {
        HostValidator validator = createHostValidator();
        if (validator == null || !validator.isValidHost(hostPackage)) {
            throw new SecurityException("Car host is not allowed: " + hostPackage);
        }
        SessionFactory session = onCreateSession();
        session.carContext = new CarContext(this, host);
        session.screen = session.onCreateScreen(intent);
        session.screen.lifecycle.moveTo(LifecycleState.CREATED);
        return session;
    }
}
