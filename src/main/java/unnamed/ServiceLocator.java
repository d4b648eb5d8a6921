package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The process-wide provider slot, and the settings an engine is configured with. */
public final class ServiceLocator {
    public static ChainedProvider provider;

    private ServiceLocator() {
    }

    /** The app's settings: its manifest meta-data (empty when it has none). */
    public static Bundle provideSettings(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
