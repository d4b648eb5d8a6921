package unnamed;

/** Stand-in for a webview_flutter pigeon proxy API (PigeonApiXxx): it knows its registrar. */
public class ProxyApiHandler {
    public final ProxyApiRegistrar registrar;

    public ProxyApiHandler(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
