package unnamed;

/** Stand-in for the key selector of kotlinx.coroutines' distinctUntilChangedBy. */
public interface ValueTransform {
    Object key(Object value);
}
