/*
 * Unlike Play services' Task, it cannot be canceled or queue listeners.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for Play services' Task, always complete: its listeners run on their executors. */
public final class PendingTask {
    public final Object result;
    public final Exception error;

    public PendingTask(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public PendingTask addOnSuccessListener(Executor executor, SuccessCallback listener) {
        if (error == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public PendingTask addOnFailureListener(FailureCallback listener) {
        if (error != null) {
            SharedInstances.MAIN_EXECUTOR.execute(() -> listener.onFailure(error));
        }
        return this;
    }
}
