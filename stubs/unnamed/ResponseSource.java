package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media3's MediaSourceHolder: a child source's key, its first window index in the
 * playlist, and the periods (ResponseFactory) active in it.
 */
public final class ResponseSource {
    public final Object sourceKey;
    public int indexOffset;
    public final List factories = new ArrayList();

    public ResponseSource(Object sourceKey) {
        this.sourceKey = sourceKey;
    }
}
