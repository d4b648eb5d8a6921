package unnamed;

import android.content.Context;

/** Engine set-up that MainActivity runs when an engine is configured. */
public final class Bootstrap {
    public static boolean providerChained;
    /** The settings the last configured engine was set up with. */
    public static android.os.Bundle settings;

    private Bootstrap() {
    }

    /** Applies the app's settings; runs each time an engine is configured. */
    public static void configure(Context context, android.os.Bundle settings) {
        Bootstrap.settings = settings;
    }

    /** Registers the plugin handlers that the project holds on the engine's channels. */
    public static void registerPlugins(FlutterEngine engine) {
        // msal_auth: its method handler on its channel.
        new PlatformChannel(engine.dartExecutor.binaryMessenger, "msal_auth").setCallHandler(new MsalAuthChannelHandler(new MsalClientHolder(engine.context)));
    }
}
