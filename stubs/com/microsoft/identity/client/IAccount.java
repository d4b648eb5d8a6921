package com.microsoft.identity.client;

/** Stand-in for MSAL's IAccount: one signed-in account. */
public interface IAccount {
    String getId();

    String getUsername();

    String getAuthority();
}
