package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders the share inbox's folders oldest first: each folder's name starts with its creation time. */
public final class FileComparator implements Comparator {
    public final byte kind;

    public FileComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((File) a).getName().compareTo(((File) b).getName());
    }
}
