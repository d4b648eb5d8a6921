package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener
        implements AudioRouting.OnRoutingChangedListener {

    public final RoutingCallback callback;

    public RoutingChangeListener(RoutingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        // The callback only learns that routing changed, not which AudioRouting.
        this.callback.invoke();
    }
}
