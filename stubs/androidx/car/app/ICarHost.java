package androidx.car.app;

import android.os.IBinder;

/** Stands in for the car host's AIDL interface ICarHost: it hands out the binder of each host service by type. */
public interface ICarHost {
    IBinder getHost(String type);
}
