package unnamed;

/** Stand-in for Flutter's EventChannel.StreamHandler: told when Dart starts and stops listening to a stream. */
public interface EventStreamHandler {
    void onListen(Object arguments, EventSinkHandle sink);

    void onCancel(Object arguments);
}
