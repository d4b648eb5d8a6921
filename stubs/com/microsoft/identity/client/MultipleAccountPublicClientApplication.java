package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;

/** Stand-in for MSAL's multiple-account application: any number of accounts are signed in. */
public final class MultipleAccountPublicClientApplication extends PublicClientApplication {
    public interface GetAccountCallback {
        void onTaskCompleted(IAccount account);

        void onError(MsalException exception);
    }

    public interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }

    MultipleAccountPublicClientApplication(Configuration configuration) {
        super(configuration);
    }

    public void getAccounts(LoadAccountsCallback callback) {
        callback.onTaskCompleted(new ArrayList<>(accounts));
    }

    /** The signed-in account with this id, or null. */
    public IAccount getAccount(String identifier) {
        for (IAccount account : accounts) {
            if (account.getId().equals(identifier)) {
                return account;
            }
        }
        return null;
    }

    public void getAccount(String identifier, GetAccountCallback callback) {
        callback.onTaskCompleted(getAccount(identifier));
    }

    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        if (account == null || !accounts.remove(account)) {
            callback.onError(new MsalException("no_account_found", "The account is not signed in."));
            return;
        }
        callback.onRemoved();
    }
}
