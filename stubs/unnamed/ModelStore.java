package unnamed;

import java.util.HashMap;

/** Stand-in for androidx's ViewModelStore: an activity's view models by key. */
public final class ModelStore extends HashMap<String, Object> {
}
