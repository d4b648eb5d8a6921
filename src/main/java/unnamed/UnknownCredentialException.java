/*
 * Credential error tagged with the platform's unknown get-credential exception type.
 */
package unnamed;

public final class UnknownCredentialException extends CredentialException {
    public UnknownCredentialException(CharSequence errMsg) {
        super(errMsg, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}
