package unnamed;

import android.content.Context;

/** A provider installed over the previous one (null for the first), holding the app context. */
public final class ChainedProvider {
    public final ChainedProvider previous;
    public final Context context;

    public ChainedProvider(ChainedProvider previous, Context context) {
        this.previous = previous;
        this.context = context;
    }
}
