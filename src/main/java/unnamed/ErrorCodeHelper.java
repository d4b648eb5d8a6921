package unnamed;

/** CredentialErrorCode's companion. */
public final class ErrorCodeHelper {
}
