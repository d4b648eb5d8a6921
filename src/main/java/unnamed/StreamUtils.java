package unnamed;

/** Static helpers that the compiled code calls on one merged class; EmptyTaskHandler extends it. */
public class StreamUtils {
    /** Kotlin's InputStream.copyTo: copies all of in to out and returns the byte count. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out, int bufferSize) throws java.io.IOException {
        long total = 0;
        byte[] buffer = new byte[bufferSize];
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    /** Whether the biometric prompt can be asked for this authenticator mask on this API level. */
    public static boolean isSupportedCombination(int authenticators) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        switch (authenticators) {
            case 0: case 0x0f: case 0xff: case 0x80ff: return true;
            case 0x8000: return sdk >= 30;
            case 0x800f: return sdk < 28 || sdk > 29;
            default: return false;
        }
    }

    /** Whether the mask lets the device credential (PIN, pattern, password) authenticate. */
    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & 0x8000) != 0;
    }
}
