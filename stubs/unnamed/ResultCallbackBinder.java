package unnamed;

import android.os.Binder;

/** Stand-in for the callback binder that a Play services service answers a remote call through. */
public class ResultCallbackBinder extends Binder {
    public final CallContext context;
    public final TaskCompletion completion;

    public ResultCallbackBinder(CallContext context, TaskCompletion completion) {
        this.context = context;
        this.completion = completion;
    }
}
