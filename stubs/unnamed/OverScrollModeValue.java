package unnamed;

/** Stand-in for webview_flutter's pigeon OverScrollMode enum, in its Dart order. */
public enum OverScrollModeValue {
    ALWAYS, IF_CONTENT_SCROLLS, NEVER, UNKNOWN
}
