package unnamed;

/** Stand-in for the message class of {@link MessageApi}: what Dart sent. */
public final class ApiMessage {
    public final Object content;

    public ApiMessage(Object content) {
        this.content = content;
    }
}
