package unnamed;

import android.util.Pair;

/** Posted by the media source list's event forwarder: hands one event to the host's listener, as onSuccessReply (kind 1) or onErrorReply (kind 2). */
public final class SuccessReplyTask implements Runnable {
    private final MsalAuthChannelHandler owner;
    private final Pair pair;
    private final ReplyInfo info;
    public final byte kind;

    public SuccessReplyTask(MsalAuthChannelHandler owner, Pair pair, ReplyInfo info, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((EventDispatcherHost) owner.target).listener.onErrorReply((Integer) pair.first, (ResponseFactory) pair.second, info);
        } else {
            ((EventDispatcherHost) owner.target).listener.onSuccessReply((Integer) pair.first, (ResponseFactory) pair.second, info);
        }
    }
}
