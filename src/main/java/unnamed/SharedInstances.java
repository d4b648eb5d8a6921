package unnamed;

/**
 * One shared config and one registry, created once when the class loads.
 */
public abstract class SharedInstances {

    public static final SharedConfig config = new SharedConfig();
    public static final SharedRegistry registry = new SharedRegistry();
    /** Runs each task on the main thread, after the current message. */
    public static final java.util.concurrent.Executor MAIN_EXECUTOR = new HandlerExecutor(new android.os.Handler(android.os.Looper.getMainLooper()));
}
