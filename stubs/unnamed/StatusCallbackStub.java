package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' IStatusCallback.Stub: receives a call's status. */
public abstract class StatusCallbackStub {
    public abstract void onStatus(Status status);
}
