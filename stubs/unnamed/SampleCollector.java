package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's SubtitleExtractor: keeps samples and writes those it outputs to its track. */
public final class SampleCollector {
    public final List samples = new ArrayList();
    public final List<TimedSample> track = new ArrayList<>();
    public long startTimeUs;

    public SampleCollector(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void output(TimedSample sample) {
        track.add(sample);
    }
}
