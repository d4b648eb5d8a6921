/*
 * Forwards focus gains of a platform view to the Dart side by sending "viewFocused" with the
 * view's id over the controller's channel. Focus loss is ignored, and nothing is sent while the
 * channel is null.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final PlatformViewEntry viewHolder;
    public final io.flutter.plugin.platform.PlatformViewsController controller;

    public FocusChangeListener(io.flutter.plugin.platform.PlatformViewsController controller, PlatformViewEntry viewHolder) {
        this.controller = controller;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PlatformViewsBridge bridge = this.controller.platformViewsChannel;
            // The id is read when focus arrives, from the holder passed in at construction.
            int viewId = this.viewHolder.viewId;
            PlatformChannel methodChannel = bridge.channel;
            if (methodChannel != null) {
                methodChannel.invokeMethod("viewFocused", viewId, null);
            }
        }
    }
}
