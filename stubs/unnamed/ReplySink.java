package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger.BinaryReply: takes an encoded reply (null for none). */
public interface ReplySink {
    void reply(ByteBuffer reply);
}
