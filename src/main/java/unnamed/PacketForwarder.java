/*
 * Result handler that pairs each incoming Outcome with a fixed channel and payload, wraps the
 * resulting PendingPacket in a new Outcome and queues it.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class PacketForwarder implements ResultHandler {
    public final byte[] payload;
    public final PacketChannel channel;
    public final ArrayBlockingQueue queue;

    public PacketForwarder(PacketChannel channel, ArrayBlockingQueue queue, byte[] payload) {
        this.channel = channel;
        this.queue = queue;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object value) {
        Outcome outcome = (Outcome) value;
        Outcome wrapped = Outcome.of(new PendingPacket(this.channel, outcome, this.payload));
        // add throws IllegalStateException when the bounded queue is full, rather than blocking.
        this.queue.add(wrapped);
    }
}
