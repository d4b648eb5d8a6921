package unnamed;

/** Why an authorization failed (the plugin's failure types that the code uses; alias AuthErrorCode). */
public enum SignInErrorType {
    AUTHORIZE_FAILURE,
    API_EXCEPTION
}
