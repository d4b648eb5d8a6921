package unnamed;

/**
 * One shared config and one registry, created once when the class loads.
 */
public abstract class SharedInstances {

    public static final SharedConfig config = new SharedConfig();
    public static final SharedRegistry registry = new SharedRegistry();
}
