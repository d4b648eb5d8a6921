package com.microsoft.identity.client.exception;

/** Stand-in for MSAL's MsalException: a failed MSAL call, with MSAL's error code. */
public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
