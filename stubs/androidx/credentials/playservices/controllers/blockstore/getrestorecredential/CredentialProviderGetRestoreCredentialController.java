package androidx.credentials.playservices.controllers.blockstore.getrestorecredential;

import java.util.concurrent.Executor;

import kotlin.Unit;
import unnamed.CredentialException;
import unnamed.CredentialResultCallback;

/** Stand-in for androidx.credentials' get-restore-credential controller: its error-posting lambda. */
public final class CredentialProviderGetRestoreCredentialController {
    public static Object postError(Executor executor, CredentialResultCallback callback, CredentialException failure) {
        executor.execute(() -> callback.onError(failure));
        return Unit.INSTANCE;
    }
}
