package unnamed;

import java.util.HashMap;

/** A remote message's data: string keys to string values. */
public final class MessageData extends HashMap<String, String> {
}
