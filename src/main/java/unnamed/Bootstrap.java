package unnamed;

import android.content.Context;

/** Engine set-up that MainActivity runs when an engine is configured. */
public final class Bootstrap {
    public static boolean providerChained;

    private Bootstrap() {
    }

    /** Registers the plugin handlers that the project holds on the engine's channels. */
    public static void registerPlugins(bt0 engine) {
    }
}
