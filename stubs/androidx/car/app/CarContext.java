package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

/** Stands in for androidx.car.app's CarContext: the app's context plus the car services of one host. */
public class CarContext extends ContextWrapper {
    public final AppManager appManager;

    public CarContext(Context base, ICarHost host) {
        super(base);
        this.appManager = new AppManager(new HostDispatcher(host));
    }

    /** getCarService: only the AppManager is served. */
    public Object getCarService(Class serviceClass) {
        if (serviceClass == AppManager.class) {
            return appManager;
        }
        throw new IllegalArgumentException("Car service not supported: " + serviceClass.getName());
    }
}
