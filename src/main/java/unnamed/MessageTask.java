package unnamed;

import android.content.Context;

/** Sends one data message, as JSON, to Dart's onMessage on the fcm channel. */
public final class MessageTask implements Runnable {
    private final String json;
    private final Context context;

    public MessageTask(String json, Context context, byte kind) {
        this.json = json;
        this.context = context;
    }

    @Override
    public void run() {
        PlatformChannel target = FcmRegistry.target(context);
        if (target != null) {
            target.invokeMethod("onMessage", json, null);
        }
    }
}
