/*
 * Lacks AuthorizationResult's pending intent for resolution.
 */
package unnamed;

import java.util.List;

/** Stand-in for Play services' AuthorizationResult: what an authorization granted. */
public final class AuthorizationData {
    public final String accessToken;
    public final String serverAuthCode;
    public final List grantedScopes;

    public AuthorizationData(String accessToken, String serverAuthCode, List grantedScopes) {
        this.accessToken = accessToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }
}
