/*
 * Fixed-size list over a copy of the items; AbstractList's defaults refuse add, set and remove.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list of the given items. */
public final class FixedList extends AbstractList {
    private final Object[] items;

    public FixedList(Object... items) {
        // Copied so later writes to the caller's array do not show through this list.
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
