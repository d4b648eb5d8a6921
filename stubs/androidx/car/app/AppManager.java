package androidx.car.app;

import unnamed.HostCallback;
import unnamed.HostDispatchCall;

/** Stands in for androidx.car.app's AppManager: the app's calls to the host's "app" service. */
public class AppManager {
    public final HostDispatcher hostDispatcher;

    public AppManager(HostDispatcher hostDispatcher) {
        this.hostDispatcher = hostDispatcher;
    }

    /** Asks the host to request a new template. */
    public void invalidate() {
        androidx.car.app.utils.RemoteUtils.dispatchCallToHost("invalidate", new HostDispatchCall(hostDispatcher, "app", "invalidate", new HostCallback((byte) 2)));
    }
}
