/*
 * Passes every status received by this callback stub, unchanged, to the wrapped receiver's
 * deliverStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultAdapter extends StatusCallbackStub {
    public final StatusReceiver callback;

    public StatusResultAdapter(StatusReceiver callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.deliverStatus(status);
    }
}
