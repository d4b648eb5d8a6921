/*
 * A decoder factory for the audio/raw MIME type that accepts every track format.
 */
package unnamed;

import android.media.MediaFormat;

import java.io.IOException;

public final class RawAudioTrackFactory extends DecoderFactory {

    @Override
    public final boolean supportsTrack(TrackFormat trackFormat) {
        return true;
    }

    @Override
    public final MediaDecoder createDecoder(MediaFormat mediaFormat, String decoderName, DecoderConfig config) throws IOException {
        // A decoder name selects NamedMediaDecoder; a null name falls back to DefaultMediaDecoder
        // built from config.
        return decoderName != null ? new NamedMediaDecoder(decoderName) : new DefaultMediaDecoder(config);
    }

    @Override
    public final String getMimeType() {
        return "audio/raw";
    }
}
