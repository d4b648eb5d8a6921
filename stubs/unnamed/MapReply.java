package unnamed;

import java.util.HashMap;

/**
 * Stand-in for an older pigeon host API's Result (map form): success puts "result", error puts
 * "error", then the map goes back to Dart.
 */
public final class MapReply {
    public HashMap wrapped;
    public MessageReply reply;

    public MapReply() {
    }

    public MapReply(HashMap wrapped, MessageReply reply, byte kind) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    public void success(Object result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }

    public void error(Throwable error) {
        wrapped.put("error", PigeonCodecUtils.wrapError(error));
        reply.reply(wrapped);
    }
}
