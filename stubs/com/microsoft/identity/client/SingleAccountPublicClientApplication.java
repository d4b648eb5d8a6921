/*
 * Takes the signed-in account from the inherited accounts list, and getCurrentAccountAsync calls
 * onAccountLoaded at once on the caller's thread, unlike MSAL, which loads the account in the
 * background.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Stand-in for MSAL's single-account application: at most one account is signed in. */
public final class SingleAccountPublicClientApplication extends PublicClientApplication {
    public interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    public interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }

    SingleAccountPublicClientApplication(Configuration configuration) {
        super(configuration);
    }

    /** The signed-in account, or null. */
    public IAccount getCurrentAccount() {
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        callback.onAccountLoaded(getCurrentAccount());
    }

    public void signOut(SignOutCallback callback) {
        if (accounts.isEmpty()) {
            callback.onError(new MsalException("no_current_account", "There is no signed-in account."));
            return;
        }
        accounts.clear();
        callback.onSignOut();
    }
}
