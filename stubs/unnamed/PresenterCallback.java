package unnamed;

/** Stand-in for appcompat's MenuPresenter.Callback. */
public interface PresenterCallback {
}
