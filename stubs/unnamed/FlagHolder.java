package unnamed;

/** Stand-in for a webview_flutter native client object with one boolean setting Dart sets. */
public final class FlagHolder {
    public boolean enabled;
}
