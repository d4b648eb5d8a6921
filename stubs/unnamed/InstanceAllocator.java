package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** gson's UnsafeAllocator under the name MultiTypeHandler calls. */
public final class InstanceAllocator {
    public static final UnsafeAllocator INSTANCE = UnsafeAllocator.INSTANCE;

    private InstanceAllocator() {
    }
}
