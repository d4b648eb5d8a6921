package androidx.car.app.model;

/** Stands in for androidx.car.app's OnClickDelegateImpl: what the host calls when the user taps. */
public final class OnClickDelegateImpl {
    private final OnClickListener listener;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(listener);
    }

    public void sendClick() {
        listener.onClick();
    }
}
