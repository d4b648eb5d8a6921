package unnamed;

/** The step CallService takes before it creates its notification channel on API 26+: nothing to prepare here. */
public final class CallNotifications {
    private CallNotifications() {
    }

    public static void prepareChannels() {
    }
}
