package unnamed;

import java.security.PrivateKey;

/** An instance's stored web-push keys; privateKey is null when it can no longer be unsealed. */
public final class WebPushKeys {
    public final PrivateKey privateKey;

    public WebPushKeys(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }
}
