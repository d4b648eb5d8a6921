package unnamed;

/** Stand-in for Flutter's DartExecutor: the engine's side that holds its messenger. */
public final class DartExecutor {
    public final ChannelMessenger binaryMessenger = new ChannelMessenger();
    /** The Dart callback this executor runs (a background isolate's entry point), or null. */
    public Long callbackHandle;

    public void executeDartCallback(long handle) {
        callbackHandle = handle;
    }
}
