package unnamed;

/** The google_sign_in plugin's host API as the code names it (alias SignInHost); GoogleSignInHandler implements it. */
public interface SignInApi {
}
