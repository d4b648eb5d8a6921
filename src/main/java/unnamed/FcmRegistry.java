package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * FCM bridge state: the fcm channel of the attached UI engine, and the background engine that a message
 * starts, from the Dart callback handle Dart registered, when no UI engine is attached.
 */
public final class FcmRegistry {
    public static final String CHANNEL = "com.galvito.galvito/fcm";
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static PlatformChannel channel;
    public static FlutterEngine backgroundEngine;
    public static Long backgroundHandle;
    public static boolean backgroundStarted;

    private FcmRegistry() {
    }

    /** The channel to Dart: the UI engine's, else the background engine's (started here when a handle is known), else null. */
    static PlatformChannel target(Context context) {
        if (channel != null) {
            return channel;
        }
        if (!backgroundStarted && backgroundHandle != null && context != null) {
            FlutterEngine engine = new FlutterEngine(context);
            PlatformChannel background = new PlatformChannel(engine.dartExecutor.binaryMessenger, CHANNEL);
            background.setCallHandler(new FcmMethodHandler(engine.context, true, background));
            engine.dartExecutor.executeDartCallback(backgroundHandle);
            backgroundEngine = engine;
            backgroundStarted = true;
        }
        return backgroundEngine == null ? null : new PlatformChannel(backgroundEngine.dartExecutor.binaryMessenger, CHANNEL);
    }
}
