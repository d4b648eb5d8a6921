/*
 * Answers a single-account sign-out with true on success. On failure it hands the exception and
 * the pending result to the holder's setMsalException; no account data is returned.
 */
package com.example.msal_auth;

import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.MethodResult;
import unnamed.MsalClientHolder;

/** msal_auth's signOut answer: true once the account is signed out. */
public final class MsalAuthSignOutCallback implements SingleAccountPublicClientApplication.SignOutCallback {
    private final MethodResult result;
    private final MsalClientHolder plugin;

    public MsalAuthSignOutCallback(MethodResult result, MsalClientHolder plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public void onSignOut() {
        result.success(true);
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
