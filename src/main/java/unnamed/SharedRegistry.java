package unnamed;

/** The shared registry SharedInstances holds. */
public final class SharedRegistry {
}
