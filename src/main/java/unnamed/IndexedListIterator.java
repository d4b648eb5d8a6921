/*
 * Read-only ListIterator over a FixedList, moving a cursor between 0 and a size captured at
 * construction; add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
    public final FixedList list;
    public int cursor;
    public final int size;

    public IndexedListIterator(FixedList list, int start) {
        super((byte) 0);
        int size = list.size();
        // Start may equal size, which places the cursor after the last element.
        IndexChecks.checkPositionIndex(start, size);
        this.size = size;
        this.cursor = start;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.cursor;
            // Returns the element at the old cursor and advances; with three elements and cursor 2
            // it returns index 2 and leaves cursor at 3, so hasNext turns false.
            this.cursor = index + 1;
            return elementAt(index);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Moves back first, then reads, so previous right after next returns the same element.
            int index = this.cursor - 1;
            this.cursor = index;
            return elementAt(index);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
