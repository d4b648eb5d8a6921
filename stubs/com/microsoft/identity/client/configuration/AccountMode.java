package com.microsoft.identity.client.configuration;

/** Stand-in for MSAL's AccountMode: whether an application holds one account or several. */
public enum AccountMode {
    SINGLE, MULTIPLE
}
