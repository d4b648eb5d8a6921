package unnamed;

/** A failed authorization as the plugin hands it to its callback (alias AuthorizationError). */
public final class SignInFailure extends ResultBase {
    public final SignInErrorType type;
    public final String message;
    public final Object details;

    public SignInFailure(SignInErrorType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
