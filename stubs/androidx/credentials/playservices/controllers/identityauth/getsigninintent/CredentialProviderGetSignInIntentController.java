package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.credentials' get-sign-in-intent controller: its task success listener. */
public final class CredentialProviderGetSignInIntentController {
    /** Hands the task's result to the listener's function. */
    public static Object onSuccess(Function1 onSuccess, Object result) {
        return onSuccess.invoke(result);
    }
}
