package unnamed;

/** Stand-in for androidx.credentials' credential exceptions (aliases CredentialError, RestoreCredentialFailure). */
public abstract class CredentialException extends Exception {
    public final String type;

    public CredentialException(CharSequence errorMessage, String type) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
    }
}
