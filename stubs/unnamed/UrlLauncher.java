package unnamed;

import android.content.Context;

/** Stand-in for url_launcher_android's UrlLauncher: the API's implementation on the app context. */
public final class UrlLauncher implements UrlLauncherApi {
    public final Context context;

    public UrlLauncher(Context context) {
        this.context = context;
    }
}
