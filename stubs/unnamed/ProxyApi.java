package unnamed;

/** Stand-in for a webview_flutter pigeon proxy API whose default constructor makes a {@link ProxyInstance}. */
public final class ProxyApi extends ProxyApiHandler {
    public ProxyApi(ProxyApiRegistrar registrar) {
        super(registrar);
    }
}
