/*
 * Reports animations as disabled when the global transition animation scale is exactly zero,
 * reading it through the content resolver of the accessibility bridge.
 */
package unnamed;

import android.provider.Settings;

public final class AnimationsDisabledCheck extends BridgeSettingCheck {

    public final io.flutter.view.AccessibilityBridge bridge;

    public AnimationsDisabledCheck(io.flutter.view.AccessibilityBridge bridge) {
        super(bridge, 3);
        this.bridge = bridge;
    }

    @Override // unnamed.BridgeSettingCheck
    public final boolean isAnimationDisabled() {
        // A missing setting defaults to 1.0, so it counts as enabled.
        return Settings.Global.getFloat(this.bridge.contentResolver, "transition_animation_scale", 1.0f) == 0.0f;
    }
}
