/*
 * Carries the arguments of a silent token request into run. There it reads the shared
 * MsalClientHolder from the handler's state and replies through replyPcaNotInitialized when the
 * holder reports no application. Otherwise it resolves an account and starts MSAL's asynchronous
 * silent acquisition, whose outcome arrives through the holder's authenticationCallback wrapping
 * the same result.
 */
package unnamed;

import com.microsoft.identity.client.IAccount;

import java.util.List;

/**
 * msal_auth's acquireTokenSilent, run off the calling thread: a token for the current account
 * (single mode) or the account with the identifier (multiple mode).
 */
public final class AcquireTokenSilentTask implements Runnable {
    private final MsalAuthChannelHandler handler;
    private final List scopes;
    private final String identifier;
    private final String authority;
    private final MethodResult result;

    public AcquireTokenSilentTask(MsalAuthChannelHandler handler, List scopes, String identifier, String authority, MethodResult result) {
        this.handler = handler;
        this.scopes = scopes;
        this.identifier = identifier;
        this.authority = authority;
        this.result = result;
    }

    @Override
    public void run() {
        MsalClientHolder plugin = (MsalClientHolder) handler.state;
        if (!plugin.isInitialized()) {
            MsalAuthChannelHandler.replyPcaNotInitialized("acquireTokenSilent", result);
            return;
        }
        // Single mode ignores identifier and asks for the signed-in account; otherwise identifier
        // is looked up in the multiple-account application.
        IAccount account = plugin.singleAccountApp != null ? plugin.singleAccountApp.getCurrentAccount()
            : plugin.multipleAccountApp.getAccount(identifier);
        // The reply is sent later from the callback, not from run.
        plugin.getApplication().acquireTokenSilentAsync(scopes, account, authority, plugin.authenticationCallback(result));
    }
}
