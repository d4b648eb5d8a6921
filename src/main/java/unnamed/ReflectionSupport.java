package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory, as lambdas' toString use it. */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
