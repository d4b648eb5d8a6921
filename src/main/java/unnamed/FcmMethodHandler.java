package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * The fcm channel's methods: getToken answers the current token; setBackgroundHandle records the Dart callback
 * that a message arriving with no UI engine starts the background engine with.
 */
public final class FcmMethodHandler implements MethodCallReceiver {
    public final Context context;
    public final boolean background;
    public final PlatformChannel channel;

    public FcmMethodHandler(Context context, boolean background, PlatformChannel channel) {
        this.context = context;
        this.background = background;
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        switch (call.method) {
            case "getToken":
                result.success(FirebaseMessagingService.currentToken(context));
                return;
            case "setBackgroundHandle":
                if (!(call.arguments instanceof Number)) {
                    result.error("bad_args", "setBackgroundHandle takes the callback handle", null);
                    return;
                }
                FcmRegistry.backgroundHandle = ((Number) call.arguments).longValue();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
