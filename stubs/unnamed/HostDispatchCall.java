package unnamed;

import android.os.RemoteException;

import androidx.car.app.HostDispatcher;

/** Stands in for androidx.car.app's HostDispatcher.dispatch lambda: runs a HostCallback on one host service. */
public final class HostDispatchCall implements HostCall {
    private final HostDispatcher dispatcher;
    private final String hostType;
    private final String callName;
    private final HostCallback callback;

    public HostDispatchCall(HostDispatcher dispatcher, String hostType, String callName, HostCallback callback) {
        this.dispatcher = dispatcher;
        this.hostType = hostType;
        this.callName = callName;
        this.callback = callback;
    }

    @Override
    public Object call() throws RemoteException {
        return dispatcher.dispatchForResult(hostType, callName, callback);
    }
}
