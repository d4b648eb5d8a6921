/*
 * Base for suspend lambdas. It records the lambda's arity as a byte, and when no completion is set
 * it prints as the lambda's function interface.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends ContinuationBase implements ArityFunction {

    public SuspendLambdaBase(int lambdaArity, Continuation continuation) {
        super(continuation);
        // The arity is stored in a byte, so values above 127 wrap.
        arity = (byte) lambdaArity;
    }

    private final byte arity;

    @Override // unnamed.ArityFunction
    public final int getArity() {
        return arity;
    }

    @Override // unnamed.ContinuationBase
    public final String toString() {
        if (getCompletion() == null) {
            ReflectionSupport.factory.getClass();
            // Takes the first generic interface; for example, kotlin.jvm.functions.Function2<...>
            // prints as Function2<...>.
            String name = getClass().getGenericInterfaces()[0].toString();
            // Drop the "kotlin.jvm.functions." package prefix
            return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
        }
        return super.toString();
    }
}
