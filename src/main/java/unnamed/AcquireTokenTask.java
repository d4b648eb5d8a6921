/*
 * Holds the arguments of an interactive token request until run. Run reads the shared
 * MsalClientHolder from the handler's state and answers through replyPcaNotInitialized when no
 * application is set up. Otherwise it starts MSAL's acquireToken on the holder's application, with
 * a callback built around the same result.
 */
package unnamed;

import com.microsoft.identity.client.Prompt;

import java.util.List;

/** msal_auth's acquireToken, run off the calling thread: the interactive sign-in for the scopes. */
public final class AcquireTokenTask implements Runnable {
    private final MsalAuthChannelHandler handler;
    private final List scopes;
    private final Prompt prompt;
    private final String loginHint;
    private final String authority;
    private final MethodResult result;

    public AcquireTokenTask(MsalAuthChannelHandler handler, List scopes, Prompt prompt, String loginHint, String authority, MethodResult result) {
        this.handler = handler;
        this.scopes = scopes;
        this.prompt = prompt;
        this.loginHint = loginHint;
        this.authority = authority;
        this.result = result;
    }

    @Override
    public void run() {
        MsalClientHolder plugin = (MsalClientHolder) handler.state;
        // Returning early means no MSAL call is made and the result gets exactly one reply.
        if (!plugin.isInitialized()) {
            MsalAuthChannelHandler.replyPcaNotInitialized("acquireToken", result);
            return;
        }
        // Prompt, loginHint and authority pass to MSAL unchanged, and the reply comes later from
        // the authentication callback.
        plugin.getApplication().acquireToken(scopes, prompt, loginHint, authority, plugin.authenticationCallback(result));
    }
}
