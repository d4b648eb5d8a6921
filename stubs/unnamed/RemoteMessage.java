package unnamed;

/** Stand-in for Firebase's RemoteMessage: its data map. */
public final class RemoteMessage {
    private final MessageData data;

    public RemoteMessage(MessageData data) {
        this.data = data;
    }

    public MessageData getData() {
        return data;
    }
}
