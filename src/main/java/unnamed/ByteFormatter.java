/*
 * Formats a slice as two hex digits per byte, for example {0x0A, 0xFF} gives "0aff".
 */
package unnamed;

/** Bytes as lower-case hex. */
public final class ByteFormatter {
    private ByteFormatter() {
    }

    public static String format(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            // The 0xFF mask keeps -1 from printing as "ffffffff".
            builder.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return builder.toString();
    }
}
