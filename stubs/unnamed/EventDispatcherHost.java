package unnamed;

import android.os.Handler;

/** Stand-in for media3's MediaSourceList: events of its sources go to listener on handler's thread. */
public final class EventDispatcherHost {
    public final Handler handler;
    public final ReplyListener listener;

    public EventDispatcherHost(Handler handler, ReplyListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
