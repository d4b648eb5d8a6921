package unnamed;

/** Stand-in for media3's SimpleMetadataDecoder, the base FontEntryReader extends. */
public class EntryDecoderBase {
}
