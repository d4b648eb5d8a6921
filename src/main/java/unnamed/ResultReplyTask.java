package unnamed;

import android.util.Pair;

/** Posted by the media source list's event forwarder: hands one event to the host's listener, as onResultReply (kind 0) or onDataReply (kind 1). */
public final class ResultReplyTask implements Runnable {
    private final MsalAuthChannelHandler owner;
    private final Pair pair;
    private final ReplyData data;
    private final ReplyInfo info;
    public final byte kind;

    public ResultReplyTask(MsalAuthChannelHandler owner, Pair pair, ReplyData data, ReplyInfo info, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.data = data;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((EventDispatcherHost) owner.target).listener.onDataReply((Integer) pair.first, (ResponseFactory) pair.second, data, info);
        } else {
            ((EventDispatcherHost) owner.target).listener.onResultReply((Integer) pair.first, (ResponseFactory) pair.second, data, info);
        }
    }
}
