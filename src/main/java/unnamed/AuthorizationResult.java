/*
 * Immutable result carrying an access token, a server auth code and granted scopes, with value
 * equality over all three fields.
 */
package unnamed;

import java.util.List;

public final class AuthorizationResult extends ResultBase {
    public final String accessToken;
    public final String serverAuthCode;
    public final List grantedScopes;

    public AuthorizationResult(String accessToken, String serverAuthCode, List grantedScopes) {
        this.accessToken = accessToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires exactly this class; null or any other class yields false.
        if (obj == null || !obj.getClass().equals(AuthorizationResult.class)) {
            return false;
        }
        if (this != obj) {
            AuthorizationResult other = (AuthorizationResult) obj;
            if (!ValueUtils.equal(this.accessToken, other.accessToken) || !ValueUtils.equal(this.serverAuthCode, other.serverAuthCode) || !ValueUtils.equal(this.grantedScopes, other.grantedScopes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((classHash*31 + hash(accessToken))*31 + hash(serverAuthCode))*31 +
        // hash(grantedScopes), over the same fields equals compares.
        return ValueUtils.hash(this.grantedScopes) + ((ValueUtils.hash(this.serverAuthCode) + ((ValueUtils.hash(this.accessToken) + (AuthorizationResult.class.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is PlatformAuthorizationResult, not the class name.
        return TextJoiner.concatToBuilder("PlatformAuthorizationResult(accessToken=", this.accessToken, ", serverAuthCode=", this.serverAuthCode, ", grantedScopes=")
                .append(this.grantedScopes).append(")").toString();
    }
}
