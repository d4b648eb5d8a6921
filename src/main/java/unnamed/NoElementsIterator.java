package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over nothing: next throws, and remove, with nothing returned by next, is refused. */
public enum NoElementsIterator implements Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
