package unnamed;

/** Stand-in for Firebase's ComponentFactory: builds a component from the container's dependencies. */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
