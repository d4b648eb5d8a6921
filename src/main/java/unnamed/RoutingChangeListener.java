/*
 * Adapts a Kotlin no-argument function to Android's audio routing listener, calling it on every
 * routing change and ignoring which AudioRouting changed.
 */
package unnamed;

import android.media.AudioRouting;

import kotlin.jvm.functions.Function0;

public final class RoutingChangeListener
        implements AudioRouting.OnRoutingChangedListener {

    public final Function0 callback;

    public RoutingChangeListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        this.callback.invoke();
    }
}
