package unnamed;

/** Fetches when the briefing screen starts; stops its thread and speech engine when it is destroyed. */
public final class BriefingLifecycleObserver implements LifecycleObserver {
    private final BriefingScreen screen;

    public BriefingLifecycleObserver(BriefingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStart() {
        screen.refresh();
    }

    @Override
    public void onDestroy() {
        screen.executor.shutdown();
        if (screen.tts != null) {
            screen.tts.shutdown();
        }
    }
}
