package unnamed;

import android.content.Context;

/**
 * Stand-in for the Flutter engine: it holds the app context and the Dart executor c, whose
 * messenger c.p routes channel messages in this process. a() destroys it.
 */
public class bt0 {
    public final Context context;
    public final DartExecutor c = new DartExecutor();
    public boolean destroyed;

    public bt0(Context context) {
        this.context = context.getApplicationContext();
    }

    public void a() {
        destroyed = true;
    }
}
