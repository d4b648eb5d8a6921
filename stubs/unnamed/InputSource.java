package unnamed;

/** Stand-in for media3's ExtractorInput: the input a reader reads from. */
public interface InputSource {
}
