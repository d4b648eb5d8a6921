package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the collector of kotlinx.coroutines' distinctUntilChangedBy: passes a value on only
 * when its key differs from the previous value's key, which previousKey holds.
 */
public final class TransformingCollector implements ValueCollector {
    private static final Object NONE = new Object();
    private final ValueHolder previousKey;
    private final ValueCollector downstream;
    private final ValueTransform keySelector;

    public TransformingCollector(ValueHolder previousKey, ValueCollector downstream, ValueTransform keySelector) {
        this.previousKey = previousKey;
        this.downstream = downstream;
        this.keySelector = keySelector;
        previousKey.value = NONE;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        Object key = keySelector.key(value);
        if (previousKey.value != NONE && Intrinsics.areEqual(previousKey.value, key)) {
            return Unit.INSTANCE;
        }
        previousKey.value = key;
        return downstream.emit(value, completion);
    }
}
