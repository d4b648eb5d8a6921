/*
 * Receives MSAL's single-account current-account callbacks for one currentAccount call. A loaded
 * account is recorded in the shared ValueHolder and answers the method result through accountMap.
 * Account changes only update the holder, and errors go with the result to setMsalException.
 */
package unnamed;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/** msal_auth's currentAccount answer: the loaded account (or null) once; holder keeps the latest account. */
public final class CurrentAccountCallback implements SingleAccountPublicClientApplication.CurrentAccountCallback {
    private final ValueHolder holder;
    private final MsalClientHolder plugin;
    private final MethodResult result;

    public CurrentAccountCallback(ValueHolder holder, MsalClientHolder plugin, MethodResult result) {
        this.holder = holder;
        this.plugin = plugin;
        this.result = result;
    }

    @Override
    public void onAccountLoaded(IAccount activeAccount) {
        holder.value = activeAccount;
        result.success(MsalClientHolder.accountMap(activeAccount));
    }

    @Override
    public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
        // Nothing is sent here, so the method result is answered only from onAccountLoaded or
        // onError.
        holder.value = currentAccount;
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
