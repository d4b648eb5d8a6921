/*
 * Deferred credential-error delivery: each constructor records the error, executor and callback
 * plus a kind byte, and invoke later routes them to the matching poster.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.io.Serializable;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class DeferredCallback implements Function0 {
    /**
     * 0 from the CredentialException constructor, 1 from the Exception constructor; it selects the
     * branch in invoke.
     */
    public final byte kind;
    public final Serializable argument;
    public final Executor executor;
    public final CredentialResultCallback callback;

    public DeferredCallback(Executor executor, CredentialResultCallback callback, CredentialException argument) {
        this.kind = (byte) 0;
        this.executor = executor;
        this.callback = callback;
        this.argument = argument;
    }

    public DeferredCallback(Exception exceptionArgument, Executor executor, CredentialResultCallback callback) {
        this.kind = (byte) 1;
        this.argument = exceptionArgument;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CredentialProviderGetRestoreCredentialController.postError(executor, callback, (CredentialException) argument);
            // Any kind other than 0 lands here, posting the stored exception as a failure; invoke
            // returns whatever the poster returns.
            default:
                return CredentialProviderPlayServicesImpl.postFailure((Exception) argument, executor, callback);
        }
    }
}
