package unnamed;

import java.io.IOException;

/** Stand-in for media3's ParserException: input a reader cannot parse. */
public class ReaderException extends IOException {
}
