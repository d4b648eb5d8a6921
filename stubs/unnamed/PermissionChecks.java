package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx's ContextCompat.checkSelfPermission: 0 when this process holds the permission. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
