package unnamed;

/** Decides whether a failed operation is tried again. */
public abstract class RetryPolicy {
    public abstract boolean shouldRetry(Throwable error);
}
