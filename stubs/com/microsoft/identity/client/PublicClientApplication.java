package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.configuration.AccountMode;
import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for MSAL's public client application. It signs in without a network or a sign-in page:
 * it reads the JSON configuration file it is created from, holds the accounts signed in through it
 * (the interactive sign-in signs in the login hint's user), and issues tokens for the scopes asked.
 */
public class PublicClientApplication {
    public static final String DEFAULT_AUTHORITY = "https://login.microsoftonline.com/common";

    public interface ISingleAccountApplicationCreatedListener {
        void onCreated(SingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    public interface IMultipleAccountApplicationCreatedListener {
        void onCreated(MultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    public interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> accounts);

        void onError(MsalException exception);
    }

    public interface AuthenticationCallback {
        void onSuccess(IAuthenticationResult result);

        void onError(MsalException exception);
    }

    /** The configuration an application was created from. */
    public static final class Configuration {
        final JSONObject json;

        Configuration(JSONObject json) {
            this.json = json;
        }

        public AccountMode getAccountMode() {
            return AccountMode.valueOf(json.optString("account_mode", "MULTIPLE"));
        }
    }

    record Account(String getId, String getUsername, String getAuthority) implements IAccount {
    }

    record Token(String getAccessToken, Date getExpiresOn, String[] getScope, IAccount getAccount)
            implements IAuthenticationResult {
    }

    private final Configuration configuration;
    /** The signed-in accounts, in sign-in order. */
    protected final List<IAccount> accounts = new ArrayList<>();

    PublicClientApplication(Configuration configuration) {
        this.configuration = configuration;
    }

    public static void createSingleAccountPublicClientApplication(Context context, File configFile,
            ISingleAccountApplicationCreatedListener listener) {
        try {
            listener.onCreated(new SingleAccountPublicClientApplication(read(configFile, AccountMode.SINGLE)));
        } catch (MsalException e) {
            listener.onError(e);
        }
    }

    public static void createMultipleAccountPublicClientApplication(Context context, File configFile,
            IMultipleAccountApplicationCreatedListener listener) {
        try {
            listener.onCreated(new MultipleAccountPublicClientApplication(read(configFile, AccountMode.MULTIPLE)));
        } catch (MsalException e) {
            listener.onError(e);
        }
    }

    /** Reads the configuration, which needs a client_id and an account_mode (MULTIPLE when absent) of mode. */
    private static Configuration read(File file, AccountMode mode) throws MsalException {
        Configuration configuration;
        try {
            configuration = new Configuration(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            if (configuration.json.optString("client_id").isEmpty()) {
                throw new MsalException("invalid_parameter", "The configuration has no client_id.");
            }
            if (configuration.getAccountMode() != mode) {
                throw new MsalException("invalid_parameter", "The configuration's account_mode is not " + mode + ".");
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            throw new MsalException("invalid_parameter", "The configuration cannot be read: " + e.getMessage());
        }
        return configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public boolean isSharedDevice() {
        return configuration.json.optBoolean("shared_device_mode_supported");
    }

    /**
     * Interactive sign-in: signs in the login hint's user (a single-account application keeps its
     * current account and refuses another) and issues a token for the scopes.
     */
    public void acquireToken(List<String> scopes, Prompt prompt, String loginHint, String authority,
            AuthenticationCallback callback) {
        IAccount current = this instanceof SingleAccountPublicClientApplication && !accounts.isEmpty() ? accounts.get(0) : null;
        String username = loginHint != null ? loginHint : current != null ? current.getUsername() : null;
        if (username == null) {
            callback.onError(new MsalException("user_cancelled", "No account was entered: give a login hint."));
            return;
        }
        if (current != null && !current.getUsername().equalsIgnoreCase(username)) {
            callback.onError(new MsalException("current_account_mismatch", "Another account is signed in."));
            return;
        }
        IAccount account = find(username);
        if (account == null) {
            String id = UUID.nameUUIDFromBytes(username.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
            account = new Account(id, username, authority != null ? authority : DEFAULT_AUTHORITY);
            accounts.add(account);
        }
        callback.onSuccess(token(account, scopes));
    }

    /** Silent token for an account this application holds. */
    public void acquireTokenSilentAsync(List<String> scopes, IAccount account, String authority,
            AuthenticationCallback callback) {
        if (account == null || !accounts.contains(account)) {
            callback.onError(new MsalException("no_account_found", "The account is not signed in."));
            return;
        }
        callback.onSuccess(token(account, scopes));
    }

    private IAccount find(String username) {
        for (IAccount account : accounts) {
            if (account.getUsername().equalsIgnoreCase(username)) {
                return account;
            }
        }
        return null;
    }

    private static IAuthenticationResult token(IAccount account, List<String> scopes) {
        return new Token(UUID.randomUUID().toString(), new Date(System.currentTimeMillis() + 3600_000L),
            scopes.toArray(new String[0]), account);
    }
}
