package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' AuthorizationClient.getAuthorizationResultFromIntent: reads the
 * result from the intent's extras "accessToken", "serverAuthCode" and "grantedScopes" (a string
 * list); an intent without an access token fails as an internal error (status 8).
 */
public final class AuthorizationIntentParser {
    private AuthorizationIntentParser() {
    }

    public static AuthorizationData parseResult(Intent data) throws ApiCallException {
        if (data == null || data.getStringExtra("accessToken") == null) {
            throw new ApiCallException(new Status(8, "No authorization result in the intent"));
        }
        return new AuthorizationData(data.getStringExtra("accessToken"), data.getStringExtra("serverAuthCode"), data.getStringArrayListExtra("grantedScopes"));
    }
}
