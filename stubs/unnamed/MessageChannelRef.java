package unnamed;

/** Stand-in for Flutter's BasicMessageChannel: a channel name and the codec of its messages. */
public final class MessageChannelRef {
    public final String name;
    public final MessageDecoder codec;

    public MessageChannelRef(String name, MessageDecoder codec) {
        this.name = name;
        this.codec = codec;
    }
}
