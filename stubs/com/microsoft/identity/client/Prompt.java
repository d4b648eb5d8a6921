package com.microsoft.identity.client;

/** Stand-in for MSAL's Prompt: how the interactive sign-in asks the user. */
public enum Prompt {
    SELECT_ACCOUNT, LOGIN, CONSENT, WHEN_REQUIRED, CREATE
}
