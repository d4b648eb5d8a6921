package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Wraps each outcome, together with the channel and payload, in a PendingPacket and enqueues it.
 */
public final class PacketForwarder implements ResultHandler {
    public final byte[] payload;
    public final PacketChannel webView;
    public final ArrayBlockingQueue queue;

    public PacketForwarder(PacketChannel channel, ArrayBlockingQueue queue, byte[] payload) {
        this.webView = channel;
        this.queue = queue;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object value) {
        Outcome outcome = (Outcome) value;
        Outcome wrapped = Outcome.of(new PendingPacket(this.webView, outcome, this.payload));
        // ArrayBlockingQueue.add throws IllegalStateException when the bounded queue is full. It
        // does not block.
        this.queue.add(wrapped);
    }
}
