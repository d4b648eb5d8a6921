package unnamed;

import android.content.Context;

/** Stand-in for a media plugin's renderers factory: the defaults plus its own renderer (see MultiTypeHandler). */
public final class ExtendedRenderersFactory {
    public final Context context;

    public ExtendedRenderersFactory(Context context) {
        this.context = context;
    }
}
