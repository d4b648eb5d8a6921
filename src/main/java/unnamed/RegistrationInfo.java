package unnamed;

/** An instance's registration: its message and VAPID key. */
public final class RegistrationInfo {
    public final String instance;
    public final String message;
    public final String vapid;

    public RegistrationInfo(String instance, String message, String vapid) {
        this.instance = instance;
        this.message = message;
        this.vapid = vapid;
    }
}
