package unnamed;

/** Stand-in for an outside key-value store: a value by name, or the default. */
public interface ValueStore {
    Object get(String name, Object defaultValue);
}
