package unnamed;

import android.media.MediaFormat;

import java.io.IOException;

/** Stand-in for a media pipeline's per-MIME decoder factory. */
public abstract class DecoderFactory {
    public abstract boolean supportsTrack(TrackFormat trackFormat);

    public abstract MediaDecoder createDecoder(MediaFormat mediaFormat, String codecName, DecoderConfig config)
            throws IOException;

    public abstract String getMimeType();
}
