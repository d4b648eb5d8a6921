package unnamed;

/** Where a forwarded packet came from; PacketForwarder hands it on with the packet. */
public interface PacketChannel {
}
