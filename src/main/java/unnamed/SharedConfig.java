package unnamed;

/** The shared configuration SharedInstances holds. */
public final class SharedConfig {
}
