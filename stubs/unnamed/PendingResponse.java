package unnamed;

/** Stand-in for an androidx.credentials response handed to a callback's onResult. */
public final class PendingResponse {
}
