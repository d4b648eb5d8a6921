package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A task's success handed on to a callback as a successful Result of Unit. */
public final class SuccessForwarder implements Function1 {
    public final Function1 callback;

    public SuccessForwarder(Function1 callback, byte kind) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        return callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
    }
}
