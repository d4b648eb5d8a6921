package unnamed;

import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat, on the framework's WindowInsets. */
public final class WindowInsetsState {
    public static final WindowInsetsState CONSUMED = new WindowInsetsState(WindowInsets.CONSUMED);

    /** The framework insets; getInsets(typeMask) answers for the types in the mask. */
    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public InsetValues getInsets(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new InsetValues(i.left, i.top, i.right, i.bottom);
        }
    }

    public final Impl impl;

    public WindowInsetsState(WindowInsets insets) {
        this.impl = new Impl(insets);
    }
}
