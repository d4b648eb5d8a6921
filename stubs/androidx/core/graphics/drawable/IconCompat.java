package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

/** Stand-in for androidx's IconCompat: an icon drawn from a package's drawable resource. */
public final class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final String packageName;
    public final int resId;

    private IconCompat(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Resources resources, String packageName, int resId) {
        return new IconCompat(packageName, resId);
    }

    public Icon toIcon() {
        return Icon.createWithResource(packageName, resId);
    }
}
