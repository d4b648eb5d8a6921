package unnamed;

/** Stand-in for the Firebase component type that ContainerService reads through a provider. */
public final class ProvidedComponent {
}
