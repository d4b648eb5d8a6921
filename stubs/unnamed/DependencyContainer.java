package unnamed;

/** Stand-in for Firebase's ComponentContainer: hands out the dependencies a component factory asks for. */
public interface DependencyContainer {
    Object get(Class type);

    Object getProvider(QualifiedKey key);

    Object getDeferred(Class type);

    Object getQualified(QualifiedKey key);
}
