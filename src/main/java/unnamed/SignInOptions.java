package unnamed;

/** The sign-in plugin's second injectable dependency, as GoogleSignInHandler keeps it. */
public interface SignInOptions {
}
