package unnamed;

/** Stand-in for Flutter's FlutterFragment: its delegate tells that the engine came from the host. */
public class FlutterFragment {
    public final Delegate delegate = new Delegate();

    public static final class Delegate {
        public boolean isFlutterEngineFromHost;
    }
}
