/*
 * Both paths use one fixed id; ServiceCompat takes the caller's.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

/** Stand-in for androidx's ServiceCompat.startForeground: its typed paths, with CallService's notification id. */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForegroundApi34(Service service, Notification notification, int types) {
        service.startForeground(1314409539, notification, types);
    }

    public static void startForegroundApi29(Service service, Notification notification, int types) {
        service.startForeground(1314409539, notification, types);
    }
}
