package unnamed;

import android.accounts.AccountManager;

import com.google.android.gms.auth.api.identity.ClearTokenRequest;

/** Stand-in for the clear-token call body: drops the token from the device's Google account cache. */
public final class ClearTokenCall {
    public final IdentityClient client;
    public final ClearTokenRequest request;

    public ClearTokenCall(IdentityClient client, ClearTokenRequest request) {
        this.client = client;
        this.request = request;
    }

    public PendingTask run() {
        AccountManager.get(client.context).invalidateAuthToken("com.google", request.token);
        return new PendingTask(null, null);
    }
}
