package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Posted by the media source list's event forwarder: hands one event to the host's listener as onStreamError. */
public final class StreamErrorTask implements Runnable {
    private final MsalAuthChannelHandler owner;
    private final Pair pair;
    private final ReplyData data;
    private final ReplyInfo info;
    private final IOException error;
    private final boolean canceled;

    public StreamErrorTask(MsalAuthChannelHandler owner, Pair pair, ReplyData data, ReplyInfo info, IOException error, boolean canceled) {
        this.owner = owner;
        this.pair = pair;
        this.data = data;
        this.info = info;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public void run() {
        ((EventDispatcherHost) owner.target).listener.onStreamError((Integer) pair.first, (ResponseFactory) pair.second, data, info, error, canceled);
    }
}
