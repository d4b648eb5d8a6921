package androidx.car.app;

import android.os.RemoteException;

import unnamed.HostCallback;
import unnamed.MultiTypeHandler;

/** Stands in for androidx.car.app's HostDispatcher: finds a host service and runs a call on it. */
public class HostDispatcher {
    public final ICarHost carHost;

    public HostDispatcher(ICarHost carHost) {
        this.carHost = carHost;
    }

    /** Only the "app" service is served; the app's own HostCall fetches it from the car host. */
    public Object dispatchForResult(String hostType, String callName, HostCallback call) throws RemoteException {
        if (!"app".equals(hostType)) {
            throw new IllegalArgumentException("No host service of type " + hostType + " for " + callName);
        }
        return call.dispatch(new MultiTypeHandler(this, (byte) 0).call());
    }
}
