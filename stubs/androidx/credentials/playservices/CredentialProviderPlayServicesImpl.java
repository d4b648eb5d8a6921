package androidx.credentials.playservices;

import java.util.concurrent.Executor;

import kotlin.Unit;
import unnamed.CredentialResultCallback;
import unnamed.UnknownCredentialException;

/** Stand-in for androidx.credentials' play-services provider: its failure-listener lambda. */
public final class CredentialProviderPlayServicesImpl {
    /** Posts the failure, as an unknown-type credential error with its message, on the executor. */
    public static Object postFailure(Exception e, Executor executor, CredentialResultCallback callback) {
        executor.execute(() -> callback.onError(new UnknownCredentialException(e.getMessage())));
        return Unit.INSTANCE;
    }
}
