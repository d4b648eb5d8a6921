package unnamed;

/** Holds the store's web-push key store for the unregistration step. */
public final class RegistryHolder {
    public final WebPushKeyStore keyStore;

    public RegistryHolder(WebPushKeyStore keyStore) {
        this.keyStore = keyStore;
    }
}
