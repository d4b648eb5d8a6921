/*
 * Takes the created single-account MSAL application, stores it on the holder in place of any
 * multiple-account one, and replies true. On failure the exception and the pending result go to
 * setMsalException.
 */
package com.example.msal_auth;

import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.MethodResult;
import unnamed.MsalClientHolder;

/** msal_auth's createSingleAccountPca answer: keeps the new application and answers true. */
public final class MsalAuthSingleAccountApplicationCreatedListener implements PublicClientApplication.ISingleAccountApplicationCreatedListener {
    private final MethodResult result;
    private final MsalClientHolder plugin;

    public MsalAuthSingleAccountApplicationCreatedListener(MethodResult result, MsalClientHolder plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public void onCreated(SingleAccountPublicClientApplication application) {
        plugin.singleAccountApp = application;
        // The other mode must be nulled because AcquireTokenSilentTask picks its account source by
        // which field is non-null; with singleAccountApp set, it uses getCurrentAccount and
        // ignores the identifier.
        plugin.multipleAccountApp = null;
        result.success(true);
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
