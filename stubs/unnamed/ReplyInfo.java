package unnamed;

/** Stand-in for media3's MediaLoadData: what a load was for, handed on to listeners as it is. */
public final class ReplyInfo {
}
