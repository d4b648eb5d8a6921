package unnamed;

import java.util.HashMap;

/** Stand-in for androidx's CreationExtras: values a factory may read when it creates a view model. */
public final class ModelExtras extends HashMap<String, Object> {
}
