package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: one encoded message and its reply. */
public interface BinaryMessageReceiver {
    void handleMessage(ByteBuffer message, ReplySink reply);
}
