package unnamed;

/**
 * Stand-in for Flutter's JSONMethodCodec. The messenger stand-in passes values as they are, so the
 * codec only marks that a channel's calls carry JSON values (org.json types).
 */
public final class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec();

    private CallCodec() {
    }
}
