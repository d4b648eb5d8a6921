/*
 * Immutable value that holds the scopes, hosted domain, account email and forced-refresh server
 * client id of an authorization request. Equality, hashing and text form all cover the four
 * fields.
 */
package unnamed;

import java.util.List;

public final class PlatformAuthorizationRequest {
    public final String accountEmail;
    public final String hostedDomain;
    public final String serverClientIdForForcedRefreshToken;
    public final List scopes;

    public PlatformAuthorizationRequest(List scopes, String hostedDomain, String accountEmail, String serverClientIdForForcedRefreshToken) {
        this.scopes = scopes;
        this.hostedDomain = hostedDomain;
        this.accountEmail = accountEmail;
        this.serverClientIdForForcedRefreshToken = serverClientIdForForcedRefreshToken;
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact class is required before any field is compared; fields are then compared with
        // ValueUtils.equal, which accepts nulls.
        if (obj == null || !obj.getClass().equals(PlatformAuthorizationRequest.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        PlatformAuthorizationRequest other = (PlatformAuthorizationRequest) obj;
        return ValueUtils.equal(this.scopes, other.scopes) && ValueUtils.equal(this.hostedDomain, other.hostedDomain) && ValueUtils.equal(this.accountEmail, other.accountEmail) && ValueUtils.equal(this.serverClientIdForForcedRefreshToken, other.serverClientIdForForcedRefreshToken);
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and adds scopes, hostedDomain, accountEmail and
        // serverClientId in turn, multiplying the running value by 31 before each; e.g. class hash
        // c and field hashes a, b, d, e give (((c*31+a)*31+b)*31+d)*31+e.
        return ValueUtils.hash(this.serverClientIdForForcedRefreshToken) + ((ValueUtils.hash(this.accountEmail) + ((ValueUtils.hash(this.hostedDomain) + ((ValueUtils.hash(this.scopes) + (PlatformAuthorizationRequest.class.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor parameter order.
        return "PlatformAuthorizationRequest(scopes=" + this.scopes + ", hostedDomain=" + this.hostedDomain + ", accountEmail=" + this.accountEmail + ", serverClientIdForForcedRefreshToken=" + this.serverClientIdForForcedRefreshToken + ')';
    }
}
