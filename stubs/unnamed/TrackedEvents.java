package unnamed;

import android.util.LongSparseArray;

import java.util.PriorityQueue;

/** Stand-in for Flutter's MotionEventTracker: copies of motion events by id, and the ids not yet used. */
public final class TrackedEvents {
    public static TrackedEvents shared;

    public final LongSparseArray eventsById = new LongSparseArray();
    public final PriorityQueue pendingIds = new PriorityQueue();

    public TrackedEvents(byte kind) {
    }
}
