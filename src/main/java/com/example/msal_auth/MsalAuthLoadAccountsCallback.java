/*
 * Turns the MSAL load-accounts outcome into exactly one reply on the Flutter method result. The
 * account list is converted through the static MsalClientHolder.accountList. A failure is handed,
 * together with the same result, to the holder's setMsalException.
 */
package com.example.msal_auth;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

import unnamed.MethodResult;
import unnamed.MsalClientHolder;

/** msal_auth's getAccounts answer: the signed-in accounts as maps. */
public final class MsalAuthLoadAccountsCallback implements PublicClientApplication.LoadAccountsCallback {
    private final MethodResult result;
    private final MsalClientHolder plugin;

    public MsalAuthLoadAccountsCallback(MethodResult result, MsalClientHolder plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public void onTaskCompleted(List<IAccount> accounts) {
        // The conversion is static, so the holder field is used only on the error path.
        result.success(MsalClientHolder.accountList(accounts));
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
