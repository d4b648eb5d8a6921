package com.microsoft.identity.client;

import java.util.Date;

/** Stand-in for MSAL's IAuthenticationResult: a token for an account and scopes. */
public interface IAuthenticationResult {
    String getAccessToken();

    Date getExpiresOn();

    String[] getScope();

    IAccount getAccount();
}
