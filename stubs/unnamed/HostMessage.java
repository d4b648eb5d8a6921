package unnamed;

/** Stand-in for the message class of {@link HostMessageApi}: what Dart sent. */
public final class HostMessage {
    public final Object content;

    public HostMessage(Object content) {
        this.content = content;
    }
}
