package unnamed;

/** Stand-in for the native object a webview_flutter proxy API creates for Dart: bound to its API. */
public final class ProxyInstance {
    public final ProxyApi api;

    public ProxyInstance(ProxyApi api) {
        this.api = api;
    }
}
