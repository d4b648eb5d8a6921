/*
 * Supplies null on every get call, with no state or side effects.
 */
package unnamed;

public final class NullSupplier implements ValueProvider {
    @Override
    public final Object get() {
        return null;
    }
}
