package unnamed;

/** Stand-in for an outside lookup interface: a value by name. */
public interface ValueLookup {
    Object lookup(String name);
}
