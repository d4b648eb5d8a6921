package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/** Entries kept in insertion order, with the lock that guards them. */
public final class GuardedEntries {
    public ReentrantLock lock;
    public LinkedHashMap entries;
}
