package unnamed;

/** Static helpers that the compiled code calls on one merged class. */
public final class NativeUtils {
    private NativeUtils() {
    }

    /** A P-256 public key as web push sends it: 0x04, X, Y (32 bytes each), Base64 URL-safe, unpadded. */
    public static String encodePublicKey(java.security.interfaces.ECPublicKey key) {
        byte[] point = new byte[65];
        point[0] = 4;
        for (int i = 0; i < 2; i++) {
            byte[] c = (i == 0 ? key.getW().getAffineX() : key.getW().getAffineY()).toByteArray();
            int n = Math.min(c.length, 32);
            System.arraycopy(c, c.length - n, point, 1 + 32 * i + 32 - n, n);
        }
        return android.util.Base64.encodeToString(point, 11);
    }

    /** Told the stored session JSON (null when cleared) each time the watch channel changes it. */
    public static kotlin.jvm.functions.Function1 sessionListener;

    /**
     * The session JSON that the watch channel stored (Base64 of the AES-GCM IV then ciphertext),
     * or null when none is stored or it cannot be decrypted.
     */
    public static String readSession(android.content.Context context) {
        String stored = context.getApplicationContext().getSharedPreferences("galvito.native-session", 0)
                .getString("session", null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] combined = android.util.Base64.decode(stored, 2);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(2, getSessionKey(), new javax.crypto.spec.GCMParameterSpec(128, combined, 0, 12));
            return new String(cipher.doFinal(combined, 12, combined.length - 12), kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The session's AES key, kept by the device keystore and created there on first use. */
    public static java.security.Key getSessionKey() throws java.security.KeyStoreException,
            java.security.cert.CertificateException, java.io.IOException, java.security.NoSuchAlgorithmException,
            java.security.UnrecoverableKeyException, java.security.NoSuchProviderException,
            java.security.InvalidAlgorithmParameterException {
        java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        java.security.Key key = keyStore.getKey("galvito.native-session", null);
        if (key != null) {
            return key;
        }
        javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT
        generator.init(new android.security.keystore.KeyGenParameterSpec.Builder("galvito.native-session", 3)
                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        return generator.generateKey();
    }
}
