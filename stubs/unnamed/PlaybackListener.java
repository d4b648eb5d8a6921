package unnamed;

/** Stand-in for media3's Player.Listener: told the playback state. */
public interface PlaybackListener {
    void onStateChanged(int state);
}
