package unnamed;

/** Stand-in for webview_flutter's pigeon proxy API of the same name (its host calls run in the handler). */
public final class CookieManagerProxyApi extends ProxyApiHandler {
    public CookieManagerProxyApi(ProxyApiRegistrar registrar) {
        super(registrar);
    }
}
