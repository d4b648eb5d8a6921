package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.LifecycleState;
import unnamed.SessionFactory;
import unnamed.b71;

/**
 * Stands in for androidx.car.app's CarAppService: the app names its host validator (a) and its
 * session (b); a car host connects through onAppCreate and then drives the session's screen.
 */
public abstract class CarAppService extends Service {
    public abstract b71 a();

    public abstract SessionFactory b();

    /** The car host reaches the app through onAppCreate here, not through a binder. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A host the validator refuses gets a SecurityException; else a new session with its screen created. */
    public final SessionFactory onAppCreate(String hostPackage, ICarHost host, Intent intent) {
        b71 validator = a();
        if (validator == null || !validator.isValidHost(hostPackage)) {
            throw new SecurityException("Car host is not allowed: " + hostPackage);
        }
        SessionFactory session = b();
        session.carContext = new p(this, host);
        session.screen = session.onCreateScreen(intent);
        session.screen.lifecycle.moveTo(LifecycleState.CREATED);
        return session;
    }
}
