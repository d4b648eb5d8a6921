package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for appcompat's MenuPopupHelper: the menu, where it anchors, the callback for its
 * popup, and the popup while shown; onDismiss drops the popup.
 */
public class MenuPopupController implements PopupWindow.OnDismissListener {
    public final Context context;
    public final SubMenuModel menu;
    public View anchorView;
    public PresenterCallback presenterCallback;
    public MenuPopupBase popup;

    public MenuPopupController(Context context, SubMenuModel menu, View anchorView, boolean overflowOnly, int styleAttr, int styleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        popup = null;
    }
}
