package unnamed;

/** Stand-in for androidx.credentials' CredentialManagerCallback (alias CredentialCallback). */
public interface CredentialResultCallback {
    void onResult(Object result);

    void onError(CredentialException e);
}
