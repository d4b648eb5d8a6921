package unnamed;

/** Stand-in for appcompat's MenuPopup: the shown popup, told the presenter callback. */
public class MenuPopupBase {
    public PresenterCallback callback;

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }
}
