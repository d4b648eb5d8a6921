package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A Kotlin function that tells its arity. */
public interface ArityFunction extends FunctionBase<Object> {
}
