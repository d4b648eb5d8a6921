package unnamed;

import android.view.View;

/** Stand-in for appcompat's ActionMenuPresenter: its overflow button, menu view, popup callback and open submenu popup. */
public final class ActionMenuHost {
    public View overflowButton;
    public View menuView;
    public PresenterCallback popupCallback;
    public Object activePopup;
}
