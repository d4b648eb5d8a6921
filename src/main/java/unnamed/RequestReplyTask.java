package unnamed;

import android.util.Pair;

/** Posted by the media source list's event forwarder: hands one event to the host's listener as onRequestReply. */
public final class RequestReplyTask implements Runnable {
    private final MsalAuthChannelHandler owner;
    private final Pair pair;
    private final ReplyData data;
    private final ReplyInfo info;

    public RequestReplyTask(MsalAuthChannelHandler owner, Pair pair, ReplyData data, ReplyInfo info) {
        this.owner = owner;
        this.pair = pair;
        this.data = data;
        this.info = info;
    }

    @Override
    public void run() {
        ((EventDispatcherHost) owner.target).listener.onRequestReply((Integer) pair.first, (ResponseFactory) pair.second, data, info);
    }
}
