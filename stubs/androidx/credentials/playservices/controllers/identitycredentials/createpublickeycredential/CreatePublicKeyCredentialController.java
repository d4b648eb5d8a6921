package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.credentials' create-public-key-credential controller: its task success listener. */
public final class CreatePublicKeyCredentialController {
    /** Hands the task's result to the listener's function. */
    public static Object onSuccess(Function1 onSuccess, Object result) {
        return onSuccess.invoke(result);
    }
}
