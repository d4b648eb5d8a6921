package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine: it holds the app context and the Dart executor, whose
 * messenger routes channel messages in this process.
 */
public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public boolean destroyed;
    /** The activity the engine is attached to (null for a background engine), and the listeners plugins added for its results. */
    public Activity activity;
    public final List<PermissionResultListener> permissionListeners = new ArrayList<>();
    public final List<ActivityResultHandler> activityResultListeners = new ArrayList<>();

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public void destroy() {
        destroyed = true;
    }
}
