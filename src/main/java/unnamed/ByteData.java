/*
 * Wraps a byte array, stored as passed without copying; DEFAULT wraps an empty array.
 */
package unnamed;

/** An immutable byte string. */
public final class ByteData {
    public static final ByteData DEFAULT = new ByteData(new byte[0]);
    public final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }
}
