package unnamed;

/** A pigeon list-form success value. */
public final class ReplyEntry {
}
