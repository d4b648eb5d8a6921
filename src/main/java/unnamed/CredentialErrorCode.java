/*
 * Enumerates kinds of credential failure. Each one carries a one-byte code equal to its
 * declaration order, 0 through 8, and HELPER is a shared ErrorCodeHelper.
 */
package unnamed;

public enum CredentialErrorCode {

    UNEXPECTED_CREDENTIAL_TYPE((byte) 0),
    MISSING_SERVER_CLIENT_ID((byte) 1),
    NO_ACTIVITY((byte) 2),
    INTERRUPTED((byte) 3),
    CANCELED((byte) 4),
    NO_CREDENTIAL((byte) 5),
    PROVIDER_CONFIGURATION_ISSUE((byte) 6),
    UNSUPPORTED((byte) 7),
    UNKNOWN((byte) 8);

    public static final ErrorCodeHelper HELPER = new ErrorCodeHelper();

    public final byte code;

    CredentialErrorCode(byte b) {
        this.code = b;
    }
}
