package unnamed;

/** Stand-in for a Play services identity-credentials response given to IdentityCredentialCallbacks. */
public final class DeleteCredentialPayload {
}
