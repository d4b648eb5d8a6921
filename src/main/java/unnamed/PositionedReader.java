/*
 * A reader that pulls bytes from an InputSource, exposes a SeekTimeline and can seek to an offset.
 */
package unnamed;

import java.io.EOFException;

public interface PositionedReader {

    long readBytes(InputSource buffer) throws EOFException, ReaderException;

    SeekTimeline getTimeline();

    void seekTo(long offset);
}
