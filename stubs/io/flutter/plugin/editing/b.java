package io.flutter.plugin.editing;

/**
 * Stand-in for Flutter's TextInputPlugin (obfuscated b): platformViewClient is the platform view
 * that has text-input focus, -1 for none; c(id) clears it when it is that view.
 */
public final class b {
    public int platformViewClient = -1;

    public void c(int platformViewId) {
        if (platformViewClient == platformViewId) {
            platformViewClient = -1;
        }
    }
}
