package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for an older pigeon host API's Result (list form): success puts the value first in
 * results and sends them; an error sends [code, message, details].
 */
public final class ReplyCollector {
    public final ArrayList results;
    public final MessageReply reply;

    public ReplyCollector(ArrayList results, MessageReply reply) {
        this.results = results;
        this.reply = reply;
    }

    public void success(Object result) {
        results.add(0, result);
        reply.reply(results);
    }

    public void onError(Exception error) {
        reply.reply(ErrorCodecUtil.wrapError(error));
    }
}
