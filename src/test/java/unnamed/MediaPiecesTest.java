/*
 * Checks the media-facing roles of MultiTypeHandler and the types around it under Robolectric.
 * These roles are renderer creation with one extra renderer added at the end, cue samples filtered
 * by a start time, delivery of the playback state, the choice of raw-audio decoder, and stream
 * opening wrapped in a filter. A last test covers forwarding of a routing change. Each test builds
 * its object directly around a small hand-made collaborator and asserts only on what comes back
 * out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media pieces as their library calls them. */
@RunWith(RobolectricTestRunner.class)
public final class MediaPiecesTest {
    @Test
    public void renderersGetTheExtraOneAppended() {
        ExtendedRenderersFactory factory = new ExtendedRenderersFactory(RuntimeEnvironment.getApplication());
        // Only the handler argument is real; the four nulls show that building renderers here
        // needs nothing else, and the test reads just the array length and the last slot.
        MediaRenderer[] renderers = new MultiTypeHandler(factory, (byte) 0)
                .createRenderers(new Handler(Looper.getMainLooper()), null, null, null, null);
        // Five entries with the ExtraRenderer at index 4 means four ordinary renderers come first
        // and the extra one is appended last.
        assertEquals(5, renderers.length);
        assertSame(factory, ((ExtraRenderer) renderers[4]).factory);
    }

    @Test
    public void cueSamplesAreKeptAndOutputFromTheStartTime() {
        // The start time is 2,000,000 µs, and the three cues below sit at 1,000,000, 2,000,000 and
        // 3,000,000 µs.
        SampleCollector collector = new SampleCollector(2_000_000L);
        MultiTypeHandler consumer = new MultiTypeHandler(collector, (byte) 0);
        consumer.accept(new TimedCues(List.of("early"), 1_000_000L, 500_000L));
        consumer.accept(new TimedCues(List.of("at start"), 2_000_000L, 500_000L));
        consumer.accept(new TimedCues(List.of("late"), 3_000_000L, 500_000L));
        // All three cues are kept as samples, but only the ones at or after the start time reach
        // the track: the 2 s and 3 s cues, so the track holds two and begins at 2,000,000.
        assertEquals(3, collector.samples.size());
        assertEquals(2, collector.track.size());
        assertEquals(2_000_000L, collector.track.get(0).timeUs);
        // an unset start time outputs everything
        collector.startTimeUs = -9223372036854775807L;
        // With the start time unset, a cue at time 0 still reaches the track, which grows from two
        // to three.
        consumer.accept(new TimedCues(List.of("any"), 0L, 1L));
        assertEquals(3, collector.track.size());
    }

    @Test
    public void listenerGetsThePlaybackState() {
        List<Integer> states = new ArrayList<>();
        // The controller's state is 3, and the list ends up as exactly [3], so invoke calls the
        // listener once with that state.
        new MultiTypeHandler(new PlaybackController(new PlaybackController.Info(3)), (byte) 0)
                .invoke((PlaybackListener) states::add);
        assertEquals(List.of(3), states);
    }

    @Test
    public void rawAudioDecoderIsNamedOrConfigured() throws IOException {
        RawAudioTrackFactory factory = new RawAudioTrackFactory();
        DecoderConfig config = new DecoderConfig();
        // A decoder name selects a NamedMediaDecoder that carries the name; a null name selects a
        // DefaultMediaDecoder that holds the very same config object.
        assertEquals("c2.raw", ((NamedMediaDecoder) factory.createDecoder(null, "c2.raw", config)).codecName);
        assertSame(config, ((DefaultMediaDecoder) factory.createDecoder(null, null, config)).config);
    }

    @Test
    public void streamFactoryFiltersWhatItOpens() {
        // An empty anonymous source is used only for its identity, so assertSame can tell whether
        // the wrapper kept the inner result.
        StreamSource opened = new StreamSource() { };
        StreamSourceFactory inner = new StreamSourceFactory() {
            @Override
            public StreamSource openStream(StreamSpec spec, StreamState state) {
                return opened;
            }

            @Override
            public StreamSource openDefaultStream() {
                return opened;
            }
        };
        List<Object> keys = List.of("0.1");
        // Both opening paths come back wrapped in FilteredStreamSource, and in each the inner
        // factory's source sits in the source field.
        StreamSourceFactory factory = new MsalAuthChannelHandler(inner, keys, (byte) 0, false);
        FilteredStreamSource source = (FilteredStreamSource) factory.openStream(new StreamSpec(), new StreamState());
        assertSame(opened, source.source);
        assertSame(opened, ((FilteredStreamSource) factory.openDefaultStream()).source);
    }

    @Test
    public void routingChangeIsPassedOn() {
        // A one-element array lets the lambda change a count that a captured local could not.
        int[] calls = new int[1];
        // The route argument is null, and the call is still passed on exactly once.
        new RoutingChangeListener(() -> calls[0]++).onRoutingChanged(null);
        assertEquals(1, calls[0]);
    }
}
