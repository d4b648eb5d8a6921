package io.flutter.plugin.editing;

/**
 * Stand-in for Flutter's TextInputPlugin: platformViewClient is the platform view
 * that has text-input focus, -1 for none; c(id) clears it when it is that view.
 */
public final class TextInputPlugin {
    public int platformViewClient = -1;

    public void clearPlatformViewClient(int platformViewId) {
        if (platformViewClient == platformViewId) {
            platformViewClient = -1;
        }
    }
}
