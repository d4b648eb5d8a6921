package unnamed;

import android.hardware.biometrics.BiometricManager;
import android.os.Build;

/** Stand-in for androidx.biometric's BiometricManager on the platform's one: 0 when the authenticators can authenticate. */
public final class BiometricChecker {
    public final BiometricInjector injector;

    public BiometricChecker(BiometricInjector injector) {
        this.injector = injector;
    }

    public int canAuthenticate(int authenticators) {
        BiometricManager manager = injector.biometricManager();
        // Unlike androidx, no fingerprint or keyguard fallback; this just reports no hardware.
        if (manager == null) {
            return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
        }
        return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
    }
}
