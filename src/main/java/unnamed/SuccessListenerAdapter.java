package unnamed;

import kotlin.jvm.functions.Function1;

/** A function used as a task's success listener. */
public final class SuccessListenerAdapter implements SuccessCallback {
    public final Function1 function;

    public SuccessListenerAdapter(Function1 function, byte kind) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
