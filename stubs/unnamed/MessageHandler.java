package unnamed;

/** Stand-in for Flutter's BasicMessageChannel.MessageHandler: handles one incoming message. */
public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
