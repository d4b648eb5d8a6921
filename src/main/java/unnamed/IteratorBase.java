package unnamed;

import java.util.Iterator;

/** A read-only iterator: remove is refused. */
public abstract class IteratorBase implements Iterator {
    public IteratorBase(byte kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
