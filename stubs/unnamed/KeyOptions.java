package unnamed;

/** Stand-in for flutter_secure_storage's options: the suffix appended to its keystore alias. */
public final class KeyOptions {
    private final String keySuffix;

    public KeyOptions(String keySuffix) {
        this.keySuffix = keySuffix;
    }

    public String keySuffix() {
        return keySuffix;
    }
}
