package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for Flutter's MotionEventTracker.MotionEventId: the id counter. */
public final class EventIds {
    public static final AtomicLong counter = new AtomicLong(0);

    private EventIds() {
    }
}
