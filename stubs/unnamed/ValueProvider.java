package unnamed;

/** Stand-in for Firebase components' Provider: hands out a value on request. */
public interface ValueProvider {
    Object get();
}
