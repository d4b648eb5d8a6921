package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

/** Stands in for androidx.car.app's CarContext: the app's context plus the car services of one host. */
public class p extends ContextWrapper {
    public final d appManager;

    public p(Context base, ICarHost host) {
        super(base);
        this.appManager = new d(new q(host));
    }

    /** getCarService: only the AppManager is served. */
    public Object b(Class serviceClass) {
        if (serviceClass == d.class) {
            return appManager;
        }
        throw new IllegalArgumentException("Car service not supported: " + serviceClass.getName());
    }
}
