package unnamed;

/** Fetches the briefing off the main thread (kind 5, the only one) and posts the result. */
public final class BackgroundTask implements Runnable {
    private final BriefingScreen screen;
    private final KeyValuePair config;
    public final byte kind;

    public BackgroundTask(BriefingScreen screen, KeyValuePair config, byte kind) {
        this.screen = screen;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        BriefingScreen.fetchAndPost(screen, config);
    }
}
