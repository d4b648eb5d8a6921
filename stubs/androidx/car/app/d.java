package androidx.car.app;

import unnamed.HostCallback;
import unnamed.HostDispatchCall;

/** Stands in for androidx.car.app's AppManager: the app's calls to the host's "app" service. */
public class d {
    public final q c;

    public d(q hostDispatcher) {
        this.c = hostDispatcher;
    }

    /** Asks the host to request a new template. */
    public void invalidate() {
        androidx.car.app.utils.j.d("invalidate", new HostDispatchCall(c, "app", "invalidate", new HostCallback((byte) 2)));
    }
}
