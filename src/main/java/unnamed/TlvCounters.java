/*
 * Mutable hit, miss and error counters for one id, all starting at zero.
 */
package unnamed;

public final class TlvCounters {

    public final int id;
    public int hits;
    public int misses;
    public int errors;

    public TlvCounters(int id) {
        this.id = id;
        this.hits = 0;
        this.misses = 0;
        this.errors = 0;
    }
}
