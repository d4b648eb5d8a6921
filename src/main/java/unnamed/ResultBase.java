package unnamed;

/** The google_sign_in plugin's authorize result: an AuthorizationResult or a SignInFailure. */
public abstract class ResultBase {
}
