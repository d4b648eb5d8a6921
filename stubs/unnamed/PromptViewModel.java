package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

/** Stand-in for androidx.biometric's view model: what the prompt fragment shows and whom it tells. */
public final class PromptViewModel {
    public Executor executor;
    public BiometricPrompt.AuthenticationCallback callback;
    public PromptSettings promptInfo;
    public BiometricPrompt.CryptoObject cryptoObject;
    public CharSequence negativeTextOverride;
    public boolean ignoringCancel;
    public boolean delayingPrompt;
}
