package unnamed;

import android.content.Context;
import android.os.Process;

/** ContextCompat.checkSelfPermission. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
