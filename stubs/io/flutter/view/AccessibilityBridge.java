package io.flutter.view;

import android.content.ContentResolver;
import android.provider.Settings;

import unnamed.AnimationsDisabledCheck;

/**
 * Stand-in for Flutter's AccessibilityBridge: it holds the content resolver; on creation
 * it watches the animation scale, and features holds the accessibility feature flags it would
 * send to Flutter (DISABLE_ANIMATIONS = 4).
 */
public final class AccessibilityBridge {
    public static final int DISABLE_ANIMATIONS = 1 << 2;

    public final ContentResolver contentResolver;
    public int features;

    public AccessibilityBridge(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
        AnimationsDisabledCheck observer = new AnimationsDisabledCheck(this);
        contentResolver.registerContentObserver(Settings.Global.getUriFor("transition_animation_scale"), false, observer);
        observer.onChange(false);
    }
}
