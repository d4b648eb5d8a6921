package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/** Stand-in for androidx.biometric's placeholder crypto object: a cipher on a fresh AES key, or null if none can be made. */
public final class CryptoObjects {
    private CryptoObjects() {
    }

    public static BiometricPrompt.CryptoObject createDefault() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
            return new BiometricPrompt.CryptoObject(cipher);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
