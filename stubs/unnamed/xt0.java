package unnamed;

/** Stand-in for Flutter's FlutterFragment: e is its delegate, whose g tells that the engine came from the host. */
public class xt0 {
    public final Delegate e = new Delegate();

    public static final class Delegate {
        public boolean g;
    }
}
