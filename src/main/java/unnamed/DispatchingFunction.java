/*
 * A two-argument function whose behaviour is picked by the type byte given at construction.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function2 {

    public final byte type;

    public DispatchingFunction(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Type 0 returns the Boolean first argument and only casts the second. Type 1 runs the
        // action with the cancellation signal and returns Unit. Any other type casts both
        // arguments and returns Unit. An argument of the wrong type throws ClassCastException.
        switch (type) {
            case 0: {
                boolean value = (Boolean) arg1;
                ContextElement element = (ContextElement) arg2;
                return value;
            }
            case 1: {
                CancellationSignal signal = (CancellationSignal) arg1;
                Function1 action = (Function1) arg2;
                action.invoke(signal);
                return Unit.INSTANCE;
            }
            default: {
                List p0 = (List) arg1;
                ListEntry p1 = (ListEntry) arg2;
                return Unit.INSTANCE;
            }
        }
    }
}
