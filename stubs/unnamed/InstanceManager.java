package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for webview_flutter's pigeon instance manager: the native objects Dart created, by their id. */
public final class InstanceManager {
    public final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(long identifier, Object instance) {
        instances.put(identifier, instance);
    }
}
