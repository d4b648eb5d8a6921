package unnamed;

import android.webkit.WebView;

/** Stand-in for webview_flutter's PigeonApiWebView: create() is its default constructor. */
public final class WebViewHostApi extends ProxyApiHandler {
    public WebViewHostApi(ProxyApiRegistrar registrar) {
        super(registrar);
    }

    public Object create() {
        return new WebView(registrar.context);
    }
}
