/*
 * Takes the outcome of creating a multiple-account MSAL application and answers the pending method
 * call. On success the holder switches to that application; on failure the exception and result go
 * to the holder's setMsalException.
 */
package com.example.msal_auth;

import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.MethodResult;
import unnamed.MsalClientHolder;

/** msal_auth's createMultipleAccountPca answer: keeps the new application and answers true. */
public final class MsalAuthMultipleAccountApplicationCreatedListener implements PublicClientApplication.IMultipleAccountApplicationCreatedListener {
    private final MethodResult result;
    private final MsalClientHolder plugin;

    public MsalAuthMultipleAccountApplicationCreatedListener(MethodResult result, MsalClientHolder plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public void onCreated(MultipleAccountPublicClientApplication application) {
        plugin.multipleAccountApp = application;
        // Clearing the single-account field leaves only one mode set. AcquireTokenSilentTask
        // checks singleAccountApp first, so a leftover value would pick the account from the old
        // application.
        plugin.singleAccountApp = null;
        result.success(true);
    }

    @Override
    public void onError(MsalException exception) {
        plugin.setMsalException(exception, result);
    }
}
