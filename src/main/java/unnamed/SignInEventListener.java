package unnamed;

/** The sign-in plugin's first injectable dependency, as GoogleSignInHandler keeps it. */
public interface SignInEventListener {
}
