/*
 * Builds and parses tag-length-value elements in a BER-like layout. The constructor writes the tag
 * bytes, a short or long form length and the payload into one encoded array, and parse reads the
 * same layout from a ByteBuffer. headerLength marks where the payload starts, so getValue can
 * slice the payload back out. getBytes and getValue both return copies.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public final class TlvElement {

    public final int tag;
    public final int headerLength;
    public final int length;
    public final byte[] encoded;

    public TlvElement(int id, byte[] payload) {
        tag = id;
        int offset = 1;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] bytes = BigInteger.valueOf(id).toByteArray();
        // BigInteger adds a leading zero byte when the top bit is set, and that byte is skipped.
        // For example, tag 0x9F gives bytes 00 9F, and only 9F is written.
        int i = bytes[0] == 0 ? 1 : 0;
        output.write(bytes, i, bytes.length - i);
        length = payload == null ? 0 : payload.length;
        // Short form: a length from 0 to 127 takes a single byte.
        if (length < 128) {
            output.write(length);
        } else {
            // Long form: 0x80 | number of length bytes, then the length bytes
            byte[] lengthBytes = BigInteger.valueOf(length).toByteArray();
            // For example, length 200 gives bytes 00 C8; the zero is skipped and 81 C8 is written.
            // Length 300 gives 01 2C, written as 82 01 2C.
            if (lengthBytes[0] != 0) {
                offset = 0;
            }
            output.write(128 | (lengthBytes.length - offset));
            output.write(lengthBytes, offset, lengthBytes.length - offset);
        }
        // The header size is taken before the payload is appended.
        headerLength = output.size();
        if (payload != null) {
            output.write(payload, 0, length);
        }
        encoded = output.toByteArray();
    }

    public static TlvElement parse(ByteBuffer buffer) {
        int tag = buffer.get() & 0xFF;
        // If the low five bits are all set, the tag continues. The next byte is appended, and
        // further bytes follow while the last byte appended has its top bit set.
        if ((tag & 31) == 31) {
            tag = (tag << 8) | (buffer.get() & 0xFF);
            while ((tag & 128) == 128) {
                tag = (tag << 8) | (buffer.get() & 0xFF);
            }
        }
        int length = buffer.get() & 0xFF;
        // 0x80 on its own means indefinite length, which is rejected with null.
        if (length == 128) {
            ErrorReporter.report("Indefinite length not supported");
            return null;
        }
        // Long form: the low bits give the number of length bytes, read big-endian. For example,
        // 82 01 2C gives 300.
        if (length > 128) {
            length -= 128;
            int decodedLength = 0;
            for (int lengthOffset = 0; lengthOffset < length; lengthOffset++) {
                decodedLength = (decodedLength << 8) | (buffer.get() & 0xFF);
            }
            length = decodedLength;
        }
        // A negative value comes from int overflow when there are many length bytes. If either
        // check fails, the method reports it and returns null, with the buffer already advanced
        // past the header.
        if (length < 0 || length > buffer.remaining()) {
            ErrorReporter.report("Length exceeds remaining data");
            return null;
        }
        byte[] payload = new byte[length];
        buffer.get(payload);
        // The tag and length are encoded again, so encoded can differ from the input. For example,
        // a long-form length below 128 comes back in short form.
        return new TlvElement(tag, payload);
    }

    public byte[] getBytes() {
        return Arrays.copyOf(encoded, encoded.length);
    }

    public byte[] getValue() {
        return Arrays.copyOfRange(encoded, headerLength, headerLength + length);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Tlv(0x%x, %d, %s)", Integer.valueOf(tag), Integer.valueOf(length), ByteFormatter.format(getValue(), 0, getValue().length));
    }
}
