package unnamed;

/** Stand-in for Flutter's BasicMessageChannel.Reply: takes the answer to one message. */
public interface MessageReply {
    void reply(Object reply);
}
