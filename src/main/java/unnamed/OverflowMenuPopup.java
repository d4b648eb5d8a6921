/*
 * A menu popup for a submenu. Unless the submenu's item has flag 0x20, it anchors to the
 * presenter's overflow button or menu view. It shares the presenter's popup callback and clears
 * the presenter's active popup when dismissed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galvito.galvito.R;

public final class OverflowMenuPopup
        extends MenuPopupController {

    public final ActionMenuHost menuPresenter;

    public OverflowMenuPopup(ActionMenuHost presenter, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.menuPresenter = presenter;
        // Without flag 0x20 the popup anchors to the overflow button, or the menu view if there is none
        if ((subMenu.item.flags & 32) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? presenter.menuView : overflowButton;
        }
        // The callback is stored here and also given to the popup if the base class has already
        // created one.
        PresenterCallback callback = presenter.popupCallback;
        this.presenterCallback = callback;
        MenuPopupBase popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override // unnamed.MenuPopupController
    public final void onDismiss() {
        // Clears the presenter's reference to the active popup, then runs the base dismissal.
        this.menuPresenter.activePopup = null;
        super.onDismiss();
    }
}
