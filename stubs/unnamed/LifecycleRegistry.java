package unnamed;

import java.util.ArrayList;

/** Stands in for androidx.lifecycle's LifecycleRegistry: a screen's state, moved by the host one step at a time. */
public final class LifecycleRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    /** Each step sets the new state first, then tells every observer of the event. */
    public void moveTo(LifecycleState target) {
        while (state != target) {
            boolean up = state.compareTo(target) < 0;
            state = up ? LifecycleState.values()[state.ordinal() + 1]
                    : state == LifecycleState.CREATED ? LifecycleState.DESTROYED : LifecycleState.values()[state.ordinal() - 1];
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                switch (state) {
                    case CREATED -> { if (up) observer.onCreate(); else observer.onStop(); }
                    case STARTED -> { if (up) observer.onStart(); else observer.onPause(); }
                    case RESUMED -> observer.onResume();
                    default -> observer.onDestroy();
                }
            }
        }
    }
}
