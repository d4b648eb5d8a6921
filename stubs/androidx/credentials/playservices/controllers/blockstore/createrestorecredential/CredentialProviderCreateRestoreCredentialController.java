package androidx.credentials.playservices.controllers.blockstore.createrestorecredential;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.credentials' create-restore-credential controller: its task success listener. */
public final class CredentialProviderCreateRestoreCredentialController {
    /** Hands the task's result to the listener's function. */
    public static Object onSuccess(Function1 onSuccess, Object result) {
        return onSuccess.invoke(result);
    }
}
