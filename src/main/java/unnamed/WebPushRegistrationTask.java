/*
 * Runs one registration for a push instance and returns the distributor registrations that result.
 * It inserts or updates the instance's message and vapid in the registrations table, syncs each
 * distributor that loadDistributors returns, generates and stores encrypted web push keys when
 * they or the keystore secret are missing, upserts the given tokens, and builds the result from
 * tokens read back from the database. Any throwable, checked or not, is rethrown unchanged.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class WebPushRegistrationTask implements Function0 {
    public final String instance;
    public final SQLiteDatabase database;
    public final DistributorDatabase store;
    /**
     * When null, key checking and generation are skipped.
     */
    public final ValueHolder keyStoreHolder;
    /**
     * Token records to store, each written as an instance, distributor and connectorToken row.
     */
    public final Set tokens;
    public final String message;
    public final String vapid;

    public WebPushRegistrationTask(String instance, SQLiteDatabase database, DistributorDatabase store, ValueHolder keyStoreHolder, Set tokens, String message, String vapid, TokenTable tokenTable) {
        this.instance = instance;
        this.database = database;
        this.store = store;
        this.keyStoreHolder = keyStoreHolder;
        this.tokens = tokens;
        this.message = message;
        this.vapid = vapid;
    }

    @Override
    public final Object invoke() {
        try {
            String instance = this.instance;
            String[] selectionArgs = {instance};
            SQLiteDatabase db = this.database;
            // The query only tests whether a row exists; the cursor is closed right after.
            Cursor cursor = db.query("registrations", null, "instance = ?", selectionArgs, null, null, null);
            boolean registered;
            try {
                registered = cursor.moveToFirst();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            cursor.close();
            String message = this.message;
            String vapid = this.vapid;
            // An existing row has only message and vapid rewritten, and null values are written as
            // SQL NULL rather than left as they were.
            if (registered) {
                ContentValues contentValues = new ContentValues();
                TokenTable companion = DistributorDatabase.Companion;
                if (message != null) {
                    contentValues.put("message", message);
                } else {
                    contentValues.putNull("message");
                }
                if (vapid != null) {
                    contentValues.put("vapid", vapid);
                } else {
                    contentValues.putNull("vapid");
                }
                db.update("registrations", contentValues, "instance = ?", selectionArgs);
            } else {
                // A new row also carries the instance column.
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("instance", instance);
                TokenTable companion2 = DistributorDatabase.Companion;
                if (message != null) {
                    contentValues2.put("message", message);
                } else {
                    contentValues2.putNull("message");
                }
                if (vapid != null) {
                    contentValues2.put("vapid", vapid);
                } else {
                    contentValues2.putNull("vapid");
                }
                // CONFLICT_REPLACE means a row clashing on a unique key is replaced rather than
                // failing the insert.
                db.insertWithOnConflict("registrations", null, contentValues2, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Each distributor is synced for this instance after the registration row exists.
            Iterator iterator = NotificationParams.loadDistributors(this.store.context).iterator();
            while (iterator.hasNext()) {
                TokenTable.syncDistributor(instance, ((DistributorEntry) iterator.next()).packageName, db);
            }
            ValueHolder holder = this.keyStoreHolder;
            if (holder != null) {
                WebPushKeyStore keyStore = (WebPushKeyStore) holder.value;
                KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) initializes the Android keystore so its alias and entry can be
                // checked.
                androidKeyStore.load(null);
                WebPushKeys existingKeys = keyStore.findKeys(instance);
                // regenerate when the stored keys or the keystore entry are missing
                if ((existingKeys != null ? existingKeys.privateKey : null) == null || !androidKeyStore.containsAlias("UnifiedPush")
                        || (KeyStore.SecretKeyEntry) androidKeyStore.getEntry("UnifiedPush", null) == null) {
                    Log.d("UnifiedPush", "Generating WebPushKeys");
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
                    keyPairGenerator.initialize(new ECGenParameterSpec("secp256r1"));
                    KeyPair keyPair = keyPairGenerator.generateKeyPair();
                    // Sixteen random bytes form the web push auth secret.
                    byte[] authSecret = new byte[16];
                    new SecureRandom().nextBytes(authSecret);
                    SecretKey secretKey = WebPushKeyStore.loadSecretKey();
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    // The private key's encoded bytes are encrypted with the keystore secret; the
                    // IV chosen at init is stored next to them so the key can be decrypted later.
                    byte[] encryptedPrivateKey = cipher.doFinal(keyPair.getPrivate().getEncoded());
                    // The auth secret, encrypted key and IV are all encoded with the same flag
                    // value, 11.
                    String encodedAuth = Base64.encodeToString(authSecret, 11);
                    PublicKey publicKey = keyPair.getPublic();
                    String encodedPublicKey = NativeUtils.encodePublicKey((ECPublicKey) publicKey);
                    String encodedPrivateKey = Base64.encodeToString(encryptedPrivateKey, 11);
                    byte[] iv = cipher.getIV();
                    String encodedIv = Base64.encodeToString(iv, 11);
                    SQLiteDatabase writableDatabase = keyStore.dbHelper.getWritableDatabase();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("instance", instance);
                    contentValues3.put("auth", encodedAuth);
                    contentValues3.put("pubkey", encodedPublicKey);
                    contentValues3.put("privkey", encodedPrivateKey);
                    contentValues3.put("iv", encodedIv);
                    // Replace-on-conflict overwrites any keys row that clashes on a unique key.
                    writableDatabase.insertWithOnConflict("keys", null, contentValues3, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // Tokens are inserted with replace-on-conflict, so one sent again overwrites its row
            // instead of failing.
            for (TokenRecord token : (Set<TokenRecord>) this.tokens) {
                String distributor = token.distributor;
                String connectorToken = token.connectorToken;
                ContentValues contentValues4 = new ContentValues();
                contentValues4.put("instance", instance);
                contentValues4.put("distributor", distributor);
                contentValues4.put("connectorToken", connectorToken);
                db.insertWithOnConflict("tokens", null, contentValues4, SQLiteDatabase.CONFLICT_REPLACE);
            }
            RegistrationInfo registrationInfo = new RegistrationInfo(instance, message, vapid);
            // The result comes from the tokens readTokens returns from the database, not from the
            // input set.
            Iterable storedTokens = TokenTable.readTokens(instance, db);
            // Presizes the list to the iterable's size when it is known, else to 10.
            ArrayList registrations = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedTokens, 10));
            for (TokenRecord token : (Iterable<TokenRecord>) storedTokens) {
                registrations.add(new DistributorRegistration(token.distributor, token.connectorToken, registrationInfo));
            }
            return CollectionsKt.toSet(registrations);
        } catch (Throwable thrown) {
            // Callers get keystore, cipher and database exceptions as they were thrown, without a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the declared return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
