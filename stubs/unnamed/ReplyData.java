package unnamed;

/** Stand-in for media3's LoadEventInfo: a load's details, handed on to listeners as they are. */
public final class ReplyData {
}
