/*
 * Four caching policies, each carrying a byte code from 0 to 3.
 */
package unnamed;

public enum CachePolicy {
    DEFAULT(0),
    NEVER(1),
    ALWAYS(2),
    CACHED(3);
    
    public final byte code;

    private CachePolicy(int code) {
        this.code = (byte) code;
    }
}
