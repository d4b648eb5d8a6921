package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' Flow: emits its values to a collector. */
public interface ValueFlow {
    Object emitValue(ValueCollector collector, Continuation completion);
}
