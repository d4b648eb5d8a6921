package unnamed;

/** Stand-in for Firebase's RemoteMessage: f() is its data map. */
public final class eg2 {
    private final MessageData data;

    public eg2(MessageData data) {
        this.data = data;
    }

    public MessageData f() {
        return data;
    }
}
