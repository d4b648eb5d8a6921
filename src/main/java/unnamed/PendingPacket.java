package unnamed;

/** A packet waiting in a queue: its channel, its outcome and its payload. */
public final class PendingPacket {
    public final PacketChannel channel;
    public final Outcome outcome;
    public final byte[] payload;

    public PendingPacket(PacketChannel channel, Outcome outcome, byte[] payload) {
        this.channel = channel;
        this.outcome = outcome;
        this.payload = payload;
    }
}
