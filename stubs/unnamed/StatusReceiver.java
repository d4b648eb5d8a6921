package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' result holder that a status is delivered to. */
public interface StatusReceiver {
    void deliverStatus(Status status);
}
