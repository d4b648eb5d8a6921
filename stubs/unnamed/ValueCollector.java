package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' FlowCollector: takes the values a flow emits. */
public interface ValueCollector {
    Object emit(Object value, Continuation completion);
}
