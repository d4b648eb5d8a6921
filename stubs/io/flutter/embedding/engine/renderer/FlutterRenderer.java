package io.flutter.embedding.engine.renderer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flutter's FlutterRenderer: flutterJNI holds the engine's JNI side, which here
 * keeps each pointer-data packet it is given.
 */
public final class FlutterRenderer {
    /** Stand-in for FlutterJNI: the pointer packets dispatched to the engine, in order. */
    public static final class FlutterJNI {
        public final List<ByteBuffer> packets = new ArrayList<>();
        public final List<Integer> lengths = new ArrayList<>();

        public void dispatchPointerDataPacket(ByteBuffer buffer, int position) {
            packets.add(buffer);
            lengths.add(position);
        }
    }

    public final FlutterJNI flutterJNI = new FlutterJNI();
}
