package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Flutter's AccessibilityBridge animation-scale observer: on each change it sets or
 * clears DISABLE_ANIMATIONS in the bridge's feature flags.
 */
public abstract class BridgeSettingCheck extends ContentObserver {
    private final io.flutter.view.AccessibilityBridge owner;

    public BridgeSettingCheck(io.flutter.view.AccessibilityBridge bridge, int kind) {
        super(new Handler(Looper.getMainLooper()));
        this.owner = bridge;
    }

    public abstract boolean isAnimationDisabled();

    @Override
    public void onChange(boolean selfChange) {
        owner.features = isAnimationDisabled() ? owner.features | io.flutter.view.AccessibilityBridge.DISABLE_ANIMATIONS
            : owner.features & ~io.flutter.view.AccessibilityBridge.DISABLE_ANIMATIONS;
    }
}
