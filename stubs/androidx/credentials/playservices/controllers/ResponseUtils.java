package androidx.credentials.playservices.controllers;

import java.util.concurrent.Executor;

import kotlin.Unit;
import unnamed.CredentialException;
import unnamed.CredentialResultCallback;
import unnamed.PendingResponse;

/** Stand-in for androidx.credentials' play-services ResponseUtils: its callback-posting lambdas. */
public final class ResponseUtils {
    public static final class Companion {
        /** Posts the error to the callback on the executor. */
        public static Object postError(Executor executor, CredentialResultCallback callback, CredentialException e) {
            executor.execute(() -> callback.onError(e));
            return Unit.INSTANCE;
        }

        /** Posts the response to the callback on the executor. */
        public static Object postResponse(Executor executor, CredentialResultCallback callback, PendingResponse response) {
            executor.execute(() -> callback.onResult(response));
            return Unit.INSTANCE;
        }
    }
}
