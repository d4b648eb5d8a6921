package unnamed;

import android.app.Activity;

/** Stand-in for androidx's ActivityCompat.requestPermissions; the answer reaches onRequestPermissionsResult. */
public final class ActivityPermissions {
    private ActivityPermissions() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
