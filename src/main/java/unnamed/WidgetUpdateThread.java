package unnamed;

/** The worker thread that runs one widget update job. */
public final class WidgetUpdateThread extends Thread {
    public WidgetUpdateThread(WidgetUpdateJob job) {
        super(job);
    }
}
