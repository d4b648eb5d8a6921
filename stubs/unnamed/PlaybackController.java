package unnamed;

/** Stand-in for media3's ExoPlayerImpl: holds the current playback info. */
public final class PlaybackController {
    /** Stand-in for media3's PlaybackInfo. */
    public static final class Info {
        public final int state;

        public Info(int state) {
            this.state = state;
        }
    }

    public Info playbackInfo;

    public PlaybackController(Info playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
