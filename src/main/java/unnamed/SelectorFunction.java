package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 2: is the value null (filterNotNull drops where this is true). */
public final class SelectorFunction implements Function1 {
    public SelectorFunction(byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
