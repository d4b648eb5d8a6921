/*
 * Removes one MSAL account by its identifier. The plugin holder must be initialized, else a
 * not-initialized reply is sent; in multiple-account mode the account is looked up and removed,
 * and removeAccountCallback answers Dart later, while single-account mode gets notImplemented.
 */
package unnamed;

import com.microsoft.identity.client.MultipleAccountPublicClientApplication;

/** msal_auth's removeAccount (kind 2), run off the calling thread: signs out one account in multiple mode. */
public final class RemoveAccountTask implements Runnable {
    private final MsalAuthChannelHandler handler;
    private final String identifier;
    private final MethodResult result;
    public final byte kind;

    public RemoveAccountTask(MsalAuthChannelHandler handler, String identifier, MethodResult result, byte kind) {
        this.handler = handler;
        this.identifier = identifier;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        MsalClientHolder plugin = (MsalClientHolder) handler.state;
        if (!plugin.isInitialized()) {
            // Replies once and returns, so no MSAL call runs before initialization.
            MsalAuthChannelHandler.replyPcaNotInitialized("removeAccount", result);
            return;
        }
        MultipleAccountPublicClientApplication app = plugin.multipleAccountApp;
        if (app != null) {
            // The lookup runs on this thread before removal; the reply comes afterwards from the
            // removal callback.
            app.removeAccount(app.getAccount(identifier), plugin.removeAccountCallback(result));
        } else {
            result.notImplemented();
        }
    }
}
