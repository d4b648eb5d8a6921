/*
 * Answers one msal_auth getAccount call: a found account reaches Dart as a map of id, username and
 * authority, and an MSAL failure goes through the plugin holder as an error reply.
 */
package unnamed;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/** msal_auth's getAccount answer: the account with the identifier, or null. */
public final class GetAccountCallback implements MultipleAccountPublicClientApplication.GetAccountCallback {
    private final MethodResult result;
    private final MsalClientHolder plugin;

    public GetAccountCallback(MethodResult result, MsalClientHolder plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public void onTaskCompleted(IAccount account) {
        // accountMap turns a null account into a null success, so Dart sees no account rather than
        // an error.
        result.success(MsalClientHolder.accountMap(account));
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
