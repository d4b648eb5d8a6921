/*
 * A retry policy that declines to retry for any exception.
 */
package unnamed;

public final class NeverRetryPolicy
        extends RetryPolicy {

    @Override // unnamed.RetryPolicy
    public final boolean shouldRetry(Throwable appException) {
        return false;
    }
}
