package unnamed;

import android.view.View;

public final class TextInputFocusChangeListener implements View.OnFocusChangeListener {
    public final io.flutter.plugin.platform.PlatformViewsController controller;
    public final int viewId;

    public TextInputFocusChangeListener(io.flutter.plugin.platform.PlatformViewsController controller, int viewId) {
        this.controller = controller;
        this.viewId = viewId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        io.flutter.plugin.platform.PlatformViewsController controller = this.controller;
        int viewId = this.viewId;
        // Gaining focus sends "viewFocused" with the view id, but only when an invoker is set.
        // Losing focus passes the id to textInput.clearPlatformViewClient when textInput is present.
        if (hasFocus) {
            PlatformChannel invoker = controller.platformViewsChannel.channel;
            if (invoker != null) {
                invoker.invokeMethod("viewFocused", viewId, null);
                return;
            }
            return;
        }
        io.flutter.plugin.editing.TextInputPlugin textInput = controller.textInput;
        if (textInput != null) {
            textInput.clearPlatformViewClient(viewId);
        }
    }
}
