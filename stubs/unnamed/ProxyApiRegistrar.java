package unnamed;

import android.content.Context;

/** Stand-in for webview_flutter's pigeon proxy-API registrar: holds the instance manager and the context. */
public final class ProxyApiRegistrar {
    public final Context context;
    public final InstanceManager instanceManager = new InstanceManager();

    public ProxyApiRegistrar(Context context) {
        this.context = context;
    }
}
