/*
 * Holds the msal_auth plugin's MSAL client and turns MSAL results into what Dart receives.
 * Accounts become maps of id, username and authority, token results become maps that embed the
 * account map, and each MSAL exception becomes an error reply carrying MSAL's error code. Either
 * account-mode application being set counts as initialized, with the single-account one preferred.
 * The callbacks built here each answer the MethodResult they were given, once per outcome.
 */
package unnamed;

import android.content.Context;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The msal_auth plugin: the app context and the public client application it created, in single-
 * or multiple-account mode; its callbacks answer Dart's calls.
 */
public final class MsalClientHolder {
    public final Context context;
    public SingleAccountPublicClientApplication singleAccountApp;
    /**
     * getApplication checks the single-account field first, so it wins when both fields are set.
     */
    public MultipleAccountPublicClientApplication multipleAccountApp;

    public MsalClientHolder(Context context) {
        this.context = context;
    }

    /**
     * True once either account-mode application has been stored.
     */
    public boolean isInitialized() {
        return getApplication() != null;
    }

    public PublicClientApplication getApplication() {
        return singleAccountApp != null ? singleAccountApp : multipleAccountApp;
    }

    /** Answers with the MSAL error code and message. */
    public void setMsalException(MsalException exception, MethodResult result) {
        // Details are always null here, so Dart gets only the MSAL error code and message.
        result.error(exception.getErrorCode(), exception.getMessage(), null);
    }

    /**
     * Null in, null out, so a missing account reaches Dart as null instead of an empty map.
     */
    public static HashMap accountMap(IAccount account) {
        if (account == null) {
            return null;
        }
        HashMap map = new HashMap();
        map.put("id", account.getId());
        map.put("username", account.getUsername());
        map.put("authority", account.getAuthority());
        return map;
    }

    /**
     * Keeps the input order; a null entry becomes a null element through accountMap.
     */
    public static List accountList(List<IAccount> accounts) {
        List list = new ArrayList();
        for (IAccount account : accounts) {
            list.add(accountMap(account));
        }
        return list;
    }

    /** Answers a token request with the token, its expiry (ms), scopes and account. */
    public PublicClientApplication.AuthenticationCallback authenticationCallback(MethodResult result) {
        return new PublicClientApplication.AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authentication) {
                HashMap map = new HashMap();
                map.put("accessToken", authentication.getAccessToken());
                map.put("expiresOn", authentication.getExpiresOn().getTime());
                // The scope array is wrapped as a list so the codec sends it as a Dart list.
                map.put("scopes", Arrays.asList(authentication.getScope()));
                map.put("account", accountMap(authentication.getAccount()));
                result.success(map);
            }

            @Override
            public void onError(MsalException exception) {
                setMsalException(exception, result);
            }
        };
    }

    public MultipleAccountPublicClientApplication.RemoveAccountCallback removeAccountCallback(MethodResult result) {
        return new MultipleAccountPublicClientApplication.RemoveAccountCallback() {
            @Override
            public void onRemoved() {
                // Dart receives true on removal; a failure is answered through setMsalException
                // instead.
                result.success(true);
            }

            @Override
            public void onError(MsalException exception) {
                setMsalException(exception, result);
            }
        };
    }
}
