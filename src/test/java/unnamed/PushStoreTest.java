/*
 * Covers NotificationParams as a store of distributors and tokens over DistributorDatabase, and
 * the web-push registration and cleanup tasks that run inside database transactions. Each test
 * opens a new database after the device key store is installed. tearDown closes the database, and
 * also the database of any static instance the test created, then clears that instance so the next
 * test starts without it. The registration test decodes the stored keys and checks by ECDH that
 * the stored public key belongs to the sealed private key.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyAgreement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push connector's store, registration with web-push keys, and unregistration. */
@RunWith(RobolectricTestRunner.class)
public class PushStoreTest {
    private DistributorDatabase db;
    private NotificationParams store;

    @Before
    public void setUp() {
        DeviceKeyStore.install();
        db = new DistributorDatabase(RuntimeEnvironment.getApplication());
        store = new NotificationParams(db, (byte) 0);
    }

    @After
    public void tearDown() {
        // loadDistributors can leave a static instance behind; its database is closed and the
        // reference cleared so the next test builds its own.
        if (NotificationParams.instance != null) {
            ((DistributorDatabase) NotificationParams.instance.delegate).close();
            NotificationParams.instance = null;
        }
        db.close();
    }

    @Test
    public void savesListsAndRemovesDistributorsWithTheirFallbacks() {
        // The first save of a pair returns true together with that distributor's token records;
        // saving the same pair again returns false.
        KeyValuePair first = store.saveToken("t1", "org.d1");
        assertEquals(true, first.first);
        assertEquals(Set.of(new TokenRecord("org.d1", "t1")), first.second);
        assertEquals(false, store.saveToken("t1", "org.d1").first);
        store.saveToken("t2", "org.d2");
        store.saveToken("t3", "org.d3");
        // d2 gets a second token and is saved last, so it is reported as the latest distributor,
        // with ack set.
        store.saveToken("t2b", "org.d2");
        assertEquals("org.d2", store.getLatestDistributor().packageName);
        assertTrue(store.getLatestDistributor().ack);

        ContentValues fallback = new ContentValues();
        fallback.put("fallback_from", "org.d2");
        // d3 is marked in the table as falling back from d2, so queries and removals of d2 also
        // cover d3.
        db.getWritableDatabase().update("distributors", fallback, "distributor = ?", new String[]{"org.d3"});
        Set<TokenRecord> chain = Set.of(new TokenRecord("org.d2", "t2"), new TokenRecord("org.d2", "t2b"),
            new TokenRecord("org.d3", "t3"));
        // The chain holds both of d2's tokens and d3's token.
        assertEquals(chain, store.queryDistributors("org.d2"));
        // The removal returns true with the whole chain; removing d2 again returns false, and d3
        // has no tokens left.
        assertEquals(new KeyValuePair(true, chain), store.removeDistributor("org.d2"));
        assertEquals(false, store.removeDistributor("org.d2").first);
        assertEquals(Set.of(), store.queryDistributors("org.d3"));
        NotificationParams.instance = null;
        // The static instance is cleared first so the loader reads the distributor rows from the
        // application's database.
        assertEquals(2, NotificationParams.loadDistributors(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void registersWithWebPushKeysThenUnregisters() throws Exception {
        // Only d1's token records are passed to the registration.
        Set tokens = (Set) store.saveToken("t1", "org.d1").second;
        store.saveToken("t2", "org.d2");
        SQLiteDatabase w = db.getWritableDatabase();
        WebPushKeyStore keys = new WebPushKeyStore(db);
        // The task runs inside a transaction and returns one registration per distributor.
        Set<DistributorRegistration> regs = register(w, "inst", tokens, new ValueHolder(keys));
        Map<String, String> byDistributor = new HashMap<>();
        for (DistributorRegistration reg : regs) {
            byDistributor.put(reg.distributor, reg.connectorToken);
            assertEquals("vapid", reg.registration.vapid);
        }
        // d1 keeps its stored token t1, and d2 still receives a non-null connector token.
        assertEquals("t1", byDistributor.get("org.d1"));
        assertEquals(2, byDistributor.size());
        assertNotNull(byDistributor.get("org.d2"));

        PrivateKey privateKey = keys.findKeys("inst").privateKey;
        assertTrue(privateKey instanceof ECPrivateKey);
        String[] row = readKeys(w, "inst");
        // The auth value decodes to 16 bytes.
        assertEquals(16, Base64.decode(row[0], 11).length);
        byte[] point = Base64.decode(row[1], 11);
        // A leading byte of 4 marks an uncompressed point, so X is bytes 1 to 33 and Y is bytes 33
        // to 65, 32 bytes each.
        assertEquals(4, point[0]);
        // The stored public key pairs with the sealed private key.
        PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(
            new BigInteger(1, Arrays.copyOfRange(point, 1, 33)), new BigInteger(1, Arrays.copyOfRange(point, 33, 65))),
            ((ECPrivateKey) privateKey).getParams()));
        // A fresh P-256 peer: both sides reach the same ECDH secret only if the stored public key
        // matches the private key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair peer = generator.generateKeyPair();
        assertArrayEquals(agree(privateKey, peer.getPublic()), agree(peer.getPrivate(), publicKey));

        register(w, "inst", Set.of(), new ValueHolder(keys));
        // Registering "inst" again keeps its key row unchanged, string for string.
        assertArrayEquals(row, readKeys(w, "inst"));
        // With no key holder, "other" is still registered as an instance, as the cleanup result
        // shows.
        register(w, "other", Set.of(), null);

        // Cleaning up "inst" returns the instances that remain, only "other", and deletes the keys
        // of "inst".
        Object remaining = DistributorDatabase.runInTransaction(w, new RegistrationCleaner("inst", w, new RegistryHolder(keys), null));
        assertEquals(Set.of("other"), remaining);
        assertNull(keys.findKeys("inst"));
    }

    /**
     * Runs the registration task in a transaction and returns its result; "vapid" comes back on
     * each registration.
     */
    private Set register(SQLiteDatabase w, String instance, Set tokens, ValueHolder keys) {
        return (Set) DistributorDatabase.runInTransaction(w,
            new WebPushRegistrationTask(instance, w, db, keys, tokens, "msg", "vapid", DistributorDatabase.Companion));
    }

    private static String[] readKeys(SQLiteDatabase w, String instance) {
        // try-with-resources closes the cursor; moveToFirst asserts that a key row exists for the
        // instance.
        try (android.database.Cursor c = w.query("keys", new String[]{"auth", "pubkey", "privkey", "iv"},
                "instance = ?", new String[]{instance}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
        }
    }

    /**
     * One ECDH phase with this side's private key and the other side's public key gives the shared
     * secret bytes.
     */
    private static byte[] agree(PrivateKey own, PublicKey other) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(own);
        agreement.doPhase(other, true);
        return agreement.generateSecret();
    }
}
