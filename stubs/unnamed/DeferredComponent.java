package unnamed;

/** Stand-in for the Firebase component type that ContainerService gets deferred. */
public final class DeferredComponent {
}
