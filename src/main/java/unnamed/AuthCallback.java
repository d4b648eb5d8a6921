/*
 * Adapts BiometricPrompt's callbacks into one boolean reply. The shared AuthState flag makes
 * whichever of success or error arrives first decide the answer.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** Answers authenticate once: true when the prompt succeeds, false on its error or cancel. */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AuthState state;
    public final MethodResult result;

    public AuthCallback(AuthState state, MethodResult result) {
        this.state = state;
        this.result = result;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        reply(true);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        reply(false);
    }

    private void reply(boolean authenticated) {
        // A later outcome finds replied already set and is dropped, because a Flutter method
        // result may be answered only once.
        if (!state.replied) {
            state.replied = true;
            result.success(authenticated);
        }
    }
}
