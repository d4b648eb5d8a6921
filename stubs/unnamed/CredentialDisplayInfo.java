package unnamed;

/** Stand-in for androidx.credentials' CreateCredentialRequest.DisplayInfo. */
public final class CredentialDisplayInfo {
}
