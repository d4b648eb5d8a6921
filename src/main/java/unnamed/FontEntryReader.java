/*
 * Reads one font entry in a fixed order: family and variant strings (null throws
 * NullPointerException), weight and style longs, then every byte left before the limit as the
 * source tag.
 */
package unnamed;

import java.util.Arrays;

public final class FontEntryReader extends EntryDecoderBase {
    public static FontEntry readEntry(ByteReader reader) {
        String family = reader.readString();
        family.getClass();
        String variant = reader.readString();
        variant.getClass();
        long weight = reader.readLong();
        long style = reader.readLong();
        byte[] sourceTag = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new FontEntry(family, variant, weight, style, sourceTag);
    }
}
