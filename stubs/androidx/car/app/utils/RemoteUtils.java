package androidx.car.app.utils;

import android.os.RemoteException;
import android.util.Log;

import unnamed.HostCall;

/** Stands in for androidx.car.app's RemoteUtils: runs a call to the host, logging a host that does not answer. */
public final class RemoteUtils {
    private RemoteUtils() {
    }

    public static void dispatchCallToHost(String callName, HostCall call) {
        try {
            call.call();
        } catch (RemoteException e) {
            Log.e("CarApp", "Host unresponsive when dispatching call " + callName, e);
        }
    }
}
