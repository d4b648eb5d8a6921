package unnamed;

/** Stand-in for Flutter's PlatformViewCreationRequest: the id of the platform view Dart created. */
public final class PlatformViewEntry {
    public final int viewId;

    public PlatformViewEntry(int viewId) {
        this.viewId = viewId;
    }
}
