package unnamed;

/** Stand-in for the event channel's own EventSink, the one it hands to onListen. */
public final class ChannelEventSink implements EventSinkHandle {
}
