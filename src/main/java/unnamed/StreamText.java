package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Kotlin's OutputStream.write of a text: the text's bytes in the charset. */
public final class StreamText {
    private StreamText() {
    }

    public static void write(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }
}
