package unnamed;

import kotlin.jvm.functions.Function1;

/** A clear-token failure handed to the callback as a failed Result carrying a FlutterError. */
public final class FailureListenerAdapter implements FailureCallback {
    public final Function1 callback;

    public FailureListenerAdapter(Function1 callback, byte kind) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError("clearAuthorizationToken failed", e.getMessage(), null)))));
    }
}
