package unnamed;

/** Stand-in for Flutter's DartExecutor: the engine's side that holds its messenger in p. */
public final class DartExecutor {
    public final ChannelMessenger p = new ChannelMessenger();
}
