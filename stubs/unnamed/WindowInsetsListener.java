package unnamed;

import android.view.View;

/** Stand-in for androidx.core's OnApplyWindowInsetsListener. */
public interface WindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
