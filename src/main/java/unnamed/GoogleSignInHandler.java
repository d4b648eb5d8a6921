/*
 * Handles the activity result of a sign-in authorization request. A pending callback, stored in
 * the field, is taken once when a result with request code 53294 arrives. The callback then
 * receives either the parsed access token, server auth code and granted scopes, or an
 * API-exception failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class GoogleSignInHandler implements ActivityResultHandler, SignInApi {

    public final Context context;
    public final SignInEventListener listener;
    public final SignInOptions options;
    public Activity activity;
    public Function1 pendingCallback;

    public GoogleSignInHandler(Context context, SignInEventListener listener, SignInOptions options) {
        // Throws NullPointerException at once if context is null.
        context.getClass();
        this.context = context;
        this.listener = listener;
        this.options = options;
    }

    @Override // unnamed.ActivityResultHandler
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Function1 callback;
        // A result with any other request code is not claimed and returns false. A matching code
        // that has no pending callback is logged and also returns false.
        if (requestCode != 53294 || (callback = this.pendingCallback) == null) {
            if (requestCode == 53294) {
                Log.e("google_sign_in", "Unexpected authorization result callback");
            }
            return false;
        }
        // The field is cleared before parsing, so a repeated result finds no callback.
        this.pendingCallback = null;
        try {
            ContextAction.INSTANCE.invoke(this.context);
            AuthorizationData authorization = AuthorizationIntentParser.parseResult(data);
            callback.invoke(Result.box_impl(Result.constructor_impl(new AuthorizationResult(authorization.accessToken, authorization.serverAuthCode, authorization.grantedScopes))));
            return true;
        } catch (ApiCallException e) {
            // On ApiCallException the callback still receives a failure result, but the method
            // returns false.
            callback.invoke(Result.box_impl(Result.constructor_impl(new SignInFailure(SignInErrorType.API_EXCEPTION, e.getMessage(), null))));
            return false;
        }
    }
}
