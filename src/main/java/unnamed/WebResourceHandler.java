/*
 * Decides whether a web URL load is overridden, and can be reset.
 */
package unnamed;

import android.net.Uri;

public interface WebResourceHandler {
    void reset();

    boolean shouldOverrideUrl(Uri uri, DocumentLoader documentLoader, boolean isMainFrame);
}
