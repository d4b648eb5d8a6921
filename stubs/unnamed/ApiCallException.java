package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException: a call that failed with a status. */
public final class ApiCallException extends Exception {
    public final Status status;

    public ApiCallException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
