package unnamed;

import android.os.IBinder;

/** Stand-in for a Play services service's proxy. */
public class RemoteServiceProxy extends RemoteProxy {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
