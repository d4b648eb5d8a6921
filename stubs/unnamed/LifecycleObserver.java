package unnamed;

/** Stands in for androidx.lifecycle's DefaultLifecycleObserver: one callback per lifecycle event. */
public interface LifecycleObserver {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
