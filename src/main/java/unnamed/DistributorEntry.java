package unnamed;

/** One saved distributor: its package name and whether it has acknowledged. */
public final class DistributorEntry {
    public final String packageName;
    public final boolean ack;

    public DistributorEntry(String packageName, boolean ack) {
        this.packageName = packageName;
        this.ack = ack;
    }
}
