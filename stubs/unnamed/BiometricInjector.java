package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/** Stand-in for androidx.biometric's BiometricManager injector: the platform's BiometricManager of a context. */
public final class BiometricInjector {
    public final Context context;

    public BiometricInjector(Context context) {
        this.context = context;
    }

    public BiometricManager biometricManager() {
        return context.getSystemService(BiometricManager.class);
    }
}
