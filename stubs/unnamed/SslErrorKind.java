package unnamed;

/** Stand-in for webview_flutter's pigeon SslErrorType enum, in its Dart order. */
public enum SslErrorKind {
    DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN
}
