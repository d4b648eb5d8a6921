package unnamed;

import android.os.RemoteException;

/** Stands in for androidx.car.app's RemoteUtils.RemoteCall: one call made to the car host. */
public interface HostCall {
    Object call() throws RemoteException;
}
