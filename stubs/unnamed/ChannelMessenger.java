package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's BinaryMessenger. It routes channel names to handlers in this
 * process and passes Java values as they are (the engine's binary codec is not rebuilt). The Dart
 * side is played by callers of {@link #sendFromDart}, and what native code sends to Dart is kept
 * in {@link #toDart} for them to read.
 */
public class ChannelMessenger {
    /** One message that native code sent to the Dart side. */
    public static final class Outgoing {
        public final String channel;
        public final Object message;
        public final MessageReply reply;

        Outgoing(String channel, Object message, MessageReply reply) {
            this.channel = channel;
            this.message = message;
            this.reply = reply;
        }
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    public final List<Outgoing> toDart = new ArrayList<>();

    /** Registers the handler for messages from Dart on channel; null removes it. */
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Native to Dart: the message is kept for the Dart side; its reply, if any, may be answered later. */
    public void send(String channel, Object message, MessageReply reply) {
        toDart.add(new Outgoing(channel, message, reply));
    }

    /** Dart to native: hands the message to the channel's handler; with none, the reply gets null. */
    public void sendFromDart(String channel, Object message, MessageReply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
