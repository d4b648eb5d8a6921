package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

/**
 * Stand-in for Play services' identity (authorization) client. A call runs at once on this
 * device: with no Play services package installed it fails as SERVICE_MISSING (status 1).
 */
public final class IdentityClient {
    public final Context context;
    public final String sessionId = UUID.randomUUID().toString();

    public IdentityClient(Context context) {
        this.context = context;
    }

    public PendingTask execute(int method, ApiCallBuilder call) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PendingTask(null, new ApiCallException(new Status(1, "Google Play services is missing")));
        }
        return call.call.run();
    }
}
