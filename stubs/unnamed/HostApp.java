package unnamed;

/** Stand-in for FirebaseApp: its name and app id make the key its stored data is kept under. */
public final class HostApp {
    public final String name;
    public final String appId;

    public HostApp(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    public String identifier() {
        return name + "+" + appId;
    }
}
