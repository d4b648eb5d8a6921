package unnamed;

import android.os.RemoteException;

import androidx.car.app.IAppHost;

/** Stands in for androidx.car.app's HostCall lambdas; kind 2 (the only one used) asks the app host to redraw. */
public final class HostCallback {
    public final byte kind;

    public HostCallback(byte kind) {
        this.kind = kind;
    }

    public Object dispatch(Object host) throws RemoteException {
        ((IAppHost) host).invalidate();
        return null;
    }
}
