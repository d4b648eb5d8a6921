/*
 * Static setup that loads ByteData.DEFAULT and passes the standard and URL-safe Base64 alphabets
 * to CommonUtils.encodeString; DEFAULT_VALUE is zero.
 */
package unnamed;

public abstract class Base64Alphabets {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ByteData defaults = ByteData.DEFAULT;
        // Standard and URL-safe Base64 alphabets
        CommonUtils.encodeString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        CommonUtils.encodeString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
