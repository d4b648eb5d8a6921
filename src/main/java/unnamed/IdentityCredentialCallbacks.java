/*
 * Base binder stub for identity-credential callbacks; it registers itself under the callbacks
 * interface descriptor, and each callback method, unless a subclass overrides it, rejects a null
 * status and then throws UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public abstract class IdentityCredentialCallbacks extends BinderStub implements IInterface {
    public IdentityCredentialCallbacks() {
        super((byte) 7);
        attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
    }

    public void onCreateCredential(Status status, CreateCredentialPayload response) {
        // getClass serves as a null check, so a null status fails before the unsupported-operation
        // error.
        status.getClass();
        throw new UnsupportedOperationException();
    }

    public void onGetCredential(Status status, GetCredentialPayload response) {
        status.getClass();
        throw new UnsupportedOperationException();
    }

    public void onDeleteCredential(Status status, DeleteCredentialPayload response) {
        status.getClass();
        throw new UnsupportedOperationException();
    }

    public void onListCredentials(Status status, CredentialListPayload response) {
        status.getClass();
        throw new UnsupportedOperationException();
    }
}
