package unnamed;

/** Stand-in for webview_flutter's pigeon proxy API of the same name (its host calls run in the handler). */
public final class WebSettingsProxyApi extends ProxyApiHandler {
    public WebSettingsProxyApi(ProxyApiRegistrar registrar) {
        super(registrar);
    }
}
