package unnamed;

/** Stand-in for a media pipeline's track format. */
public class TrackFormat {
}
