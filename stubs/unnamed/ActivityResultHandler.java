package unnamed;

import android.content.Intent;

/** Stand-in for Flutter's PluginRegistry.ActivityResultListener. */
public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
