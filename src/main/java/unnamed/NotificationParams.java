/*
 * One class used in several roles. The constructor and the kind byte pick the role, and the
 * untyped delegate holds that role's state. It reads notification bundles with fallback between
 * gcm.n. and gcm.notification. keys, and builds localized strings. It also stores push
 * distributors and connector tokens in a DistributorDatabase through a process-wide instance,
 * wraps a Flutter SurfaceProducer, holds an event sink for a stream handler and keeps a stack of
 * reader scopes. Each method casts delegate to the type its role expects, so calling a method of
 * another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.MissingFormatArgumentException;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationParams implements ValueLookup, EventStreamHandler, SurfaceProducerHandle {

    /**
     * Created lazily by loadDistributors with double-checked locking. Volatile, so other threads
     * see a fully built store.
     */
    public static volatile NotificationParams instance;
    /**
     * Holds a Bundle, DistributorDatabase, SurfaceProducer, ValueStore, ChannelEventSink,
     * ArrayDeque, HashSet or label String, depending on which constructor ran. release and
     * onCancel set it to null.
     */
    public Object delegate;
    public final byte kind;
    /**
     * Both constants use kind 1, so toString returns their label string.
     */
    public static final NotificationParams FOLD_TYPE = new NotificationParams("FOLD", (byte) 1);
    public static final NotificationParams HINGE_TYPE = new NotificationParams("HINGE", (byte) 1);

    /**
     * Runs DistributorQueryTransaction on the writable database inside a transaction. The
     * transaction stores its set in the holder, and the result stays empty if it stores none.
     */
    public Set queryDistributors(String tableName) {
        SQLiteDatabase writableDb = ((DistributorDatabase) delegate).getWritableDatabase();
        ValueHolder result = new ValueHolder();
        result.value = EmptySet.INSTANCE;
        DistributorDatabase.runInTransaction(writableDb, new DistributorQueryTransaction(tableName, writableDb, result, this));
        return (Set) result.value;
    }

    public DistributorEntry getLatestDistributor() {
        // Reads the newest row by date_insertion, limited to 1. Returns null when the table is
        // empty or that row has no distributor value.
        Cursor cursor = ((DistributorDatabase) this.delegate).getReadableDatabase()
                .query("distributors", null, null, null, null, null, "date_insertion DESC", "1");
        // The cursor is closed on both the normal path and the throwing path.
        try {
            DistributorEntry entry = !cursor.moveToFirst() ? null : tokenFromCursor(cursor);
            cursor.close();
            return entry;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    /**
     * The transaction records a flag in result and any connector tokens in the holder. The
     * returned pair holds the negated flag and those tokens, which stay empty if none were set.
     */
    public KeyValuePair saveToken(String token, String distributor) {
        SQLiteDatabase writableDb = ((DistributorDatabase) delegate).getWritableDatabase();
        ValueHolder connectorTokens = new ValueHolder();
        connectorTokens.value = EmptySet.INSTANCE;
        FlagRef result = new FlagRef();
        DistributorDatabase.runInTransaction(writableDb, new SaveTokenTransaction(distributor, this, writableDb, token, result, connectorTokens));
        return new KeyValuePair(!result.value, connectorTokens.value);
    }

    /**
     * Same pattern as saveToken, using RemoveDistributorTransaction.
     */
    public KeyValuePair removeDistributor(String distributor) {
        SQLiteDatabase writableDb = ((DistributorDatabase) delegate).getWritableDatabase();
        ValueHolder connectorTokens = new ValueHolder();
        connectorTokens.value = EmptySet.INSTANCE;
        FlagRef result = new FlagRef();
        DistributorDatabase.runInTransaction(writableDb, new RemoveDistributorTransaction(distributor, result, writableDb, connectorTokens, this));
        return new KeyValuePair(!result.value, connectorTokens.value);
    }

    public static Set getDistributors(NotificationParams store) {
        SQLiteDatabase readableDb = ((DistributorDatabase) store.delegate).getReadableDatabase();
        Cursor cursor = readableDb.query(
                "distributors",
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            // Steps the cursor row by row and maps each row with DistributorRowMapper.
            // FilteringSequence with sendWhen false keeps only the rows that SelectorFunction kind
            // 2 rejects. Collecting into a set merges equal entries.
            Sequence rows = SequencesKt.generateSequence(new CursorStepFunction(cursor, (byte) 1));
            DistributorRowMapper tokenFromCursor = new DistributorRowMapper(store);
            TransformingSequence mapped = new TransformingSequence(rows, tokenFromCursor);
            SelectorFunction filterNotNull = new SelectorFunction((byte) 2);
            Set set = SequencesKt.toSet(new FilteringSequence(mapped, false, filterNotNull));
            cursor.close();
            return set;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    /** The saved distributors, read through the one store that this process keeps. */
    public static Set loadDistributors(Context context) {
        // Inside the lock the field is read a second time, so two threads cannot both build a
        // store. The database is opened with the application context, not the given context.
        NotificationParams store = instance;
        if (store == null) {
            synchronized (NotificationParams.class) {
                store = instance;
                if (store == null) {
                    instance = store = new NotificationParams(new DistributorDatabase(context.getApplicationContext()), (byte) 0);
                }
            }
        }
        return getDistributors(store);
    }

    public static DistributorEntry tokenFromCursor(Cursor cursor) {
        int distributorIdx = cursor.getColumnIndex("distributor");
        int ackIdx = cursor.getColumnIndex("ack");
        // A missing distributor column or a null distributor value yields null. A missing ack
        // column counts as false; otherwise any non-zero ack is true.
        if (distributorIdx < 0 || cursor.getString(distributorIdx) == null) {
            return null;
        }
        return new DistributorEntry(cursor.getString(distributorIdx), ackIdx < 0 ? false : cursor.getInt(ackIdx) != 0);
    }

    public static Set queryConnectorTokens(
            String whereClause, String[] fallbacks, SQLiteDatabase database) {
        Object[] objArr = {whereClause};
        // The recursive query starts from the rows that match whereClause, then keeps adding
        // distributors whose fallback_from names one already found, and joins them all to their
        // tokens. For example, if A matches, B falls back from A and C falls back from B, the
        // tokens of A, B and C are returned. whereClause is inserted as text, while fallbacks
        // binds its ? placeholders.
        String format =
                String.format("WITH RECURSIVE " + "rec(distributor)" + " AS (" + "SELECT distributor FROM distributors" + " WHERE %s" + " UNION ALL " + "SELECT t.distributor FROM distributors t" + " JOIN rec ON t.fallback_from = rec.distributor" + ") " + " SELECT rec.distributor, t.connectorToken" + " FROM rec INNER JOIN tokens t ON rec.distributor = t.distributor", Arrays.copyOf(objArr, objArr.length));
        Cursor cursor = database.rawQuery(format, fallbacks);
        try {
            int distributorIdx = cursor.getColumnIndex("distributor");
            int tokenIdx = cursor.getColumnIndex("connectorToken");
            // If the result lacks either column, an empty set is returned without reading any
            // rows.
            if (distributorIdx < 0 || tokenIdx < 0) {
                cursor.close();
                return EmptySet.INSTANCE;
            }
            Sequence rows = SequencesKt.generateSequence(new CursorStepFunction(cursor, (byte) 0));
            // Each row is mapped by TokenColumnMapper using the two column indexes, and equal
            // results merge in the set.
            TokenColumnMapper mapper = new TokenColumnMapper(distributorIdx, tokenIdx);
            Set result = SequencesKt.toSet(new TransformingSequence(rows, mapper));
            cursor.close();
            return result;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    /**
     * Releases the wrapped producer, then drops the reference, so any later producer call on this
     * object throws NullPointerException.
     */
    @Override // unnamed.SurfaceProducerHandle
    public void release() {
        ((TextureRegistry.SurfaceProducer) delegate).release();
        (this)
        .delegate
        =
        null;
    }

    @Override // unnamed.SurfaceProducerHandle
    public Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer) delegate).getSurface();
    }

    @Override // unnamed.SurfaceProducerHandle
    public long getId() {
        return ((TextureRegistry.SurfaceProducer) delegate).id();
    }

    @Override // unnamed.SurfaceProducerHandle
    public int getWidth() {
        return ((TextureRegistry.SurfaceProducer) delegate).getWidth();
    }

    @Override // unnamed.SurfaceProducerHandle
    public int getHeight() {
        return ((TextureRegistry.SurfaceProducer) delegate).getHeight();
    }

    @Override // unnamed.SurfaceProducerHandle
    public void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer) delegate).scheduleFrame();
    }

    /**
     * Reads namedArg from the ValueStore delegate, with null as the default.
     */
    @Override // unnamed.ValueLookup
    public Object lookup(String namedArg) {
        return ((ValueStore) this.delegate).get(namedArg, null);
    }

    /**
     * General constructor in which kind picks the role and obj becomes the delegate. For example,
     * loadDistributors passes kind 0 with a DistributorDatabase, and the fold and hinge constants
     * pass kind 1 with a label.
     */
    public NotificationParams(Object obj, byte b) {
        kind = b;
        delegate = obj;
    }

    /**
     * Only kind is set; delegate stays null.
     */
    public NotificationParams(byte b, boolean z) {
        kind = b;
    }

    /**
     * Copies the bundle, so later changes to the caller's bundle are not seen here.
     */
    public NotificationParams(Bundle bundle) {
        kind = 4;
        delegate = new Bundle(bundle);
    }

    /**
     * True when gcm.n.e, or its gcm.notification.e form, holds exactly "1".
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public boolean getBoolean(String str) {
        String string = getString(str);
        // "1" or a case-insensitive "true" gives true. A missing value or any other text gives
        // false.
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    public Integer getInteger(String str) {
        String string = getString(str);
        // A missing or empty value returns null. Text that is not an int is logged under the key
        // without its gcm.n. prefix, and also returns null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException unused) {
            String valueOf = String.valueOf(string);
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + valueOf + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArray(String str) {
        String string = getString(str);
        // A missing or empty value returns null. Malformed JSON is logged and also returns null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONArray(string);
        } catch (JSONException unused) {
            String valueOf = String.valueOf(string);
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + valueOf + ", falling back to default");
            return null;
        }
    }

    public static String stripGcmPrefix(String str) {
        // For example, gcm.n.title becomes title; any other key is returned unchanged.
        if (str.startsWith("gcm.n.")) {
            return str.substring("gcm.n.".length());
        }
        return str;
    }

    /**
     * Returns the direct value if present. Otherwise it uses the _loc_key resource in package packageName,
     * formatted with _loc_args. It gives null if the key or resource is missing or the arguments
     * don't fit the format.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String string = getString(key);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        // For example, key gcm.n.body reads gcm.n.body_loc_key to get the resource name.
        String resourceName = getString(String.valueOf(key).concat("_loc_key"));
        if (TextUtils.isEmpty(resourceName)) {
            return null;
        }
        int identifier = resources.getIdentifier(
                resourceName,
                "string",
                packageName);
        // getIdentifier returns 0 when the package has no string resource of that name.
        if (identifier == 0) {
            String locKeyName = stripGcmPrefix(String.valueOf(key).concat("_loc_key"));
            Log.w("NotificationParams",
                    new StringBuilder(locKeyName).append(" resource not found: ").append(resourceName).append(" Default value will be used.").toString());
            return null;
        }
        JSONArray jSONArray = getJsonArray(String.valueOf(key).concat("_loc_args"));
        String[] strArr;
        // Missing, empty or malformed _loc_args return the resource string unformatted. Otherwise
        // optString turns each JSON element into a string argument.
        if (jSONArray == null) {
            strArr = null;
        } else {
            int length = jSONArray.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                strArr[i] = jSONArray.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            // Too few arguments for the format's placeholders throw
            // MissingFormatArgumentException, which is logged below.
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            String argsText = Arrays.toString(strArr);
            String keyName = stripGcmPrefix(key);
            // The builder size is only a capacity hint and does not affect the message.
            Log.w("NotificationParams", new StringBuilder((keyName.length() + 58) + String.valueOf(argsText).length()).append("Missing format argument for ").append(keyName).append(": ").append(argsText).append(" Default value will be used.").toString(), e);
            return null;
        }
    }

    /**
     * Drops the sink stored by onListen.
     */
    @Override
    public void onCancel(Object obj) {
        (this)
        .delegate
        =
        null;
    }

    /**
     * Keeps the sink given when listening starts; the cast throws if it is not a ChannelEventSink.
     */
    @Override
    public void onListen(Object obj, EventSinkHandle sink) {
        (this)
        .delegate
        =
        (ChannelEventSink) sink;
    }

    public NotificationParams(byte b) {
        kind = b;
        // Kind 7 gets an ArrayDeque used as the scope stack by currentScope, expectScope and
        // checkScopeComplete. Every other kind gets an empty HashSet.
        switch (b) {
            case 7:
                delegate = new ArrayDeque(16);
                break;
            default:
                delegate = new HashSet();
                break;
        }
    }

    public long currentScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        // An empty stack reports scope 0. Otherwise the head of the deque is returned, and it must
        // be a Long.
        if (arrayDeque.isEmpty()) {
            return 0;
        }
        return (Long) arrayDeque.peek();
    }

    @Override
    public String toString() {
        // Kind 1 instances hold their label as the delegate, for example "FOLD". All other kinds
        // use Object.toString.
        switch (kind) {
            case 1:
                return (String) delegate;
            default:
                return super.toString();
        }
    }

    /**
     * Passes when the top scope equals expected or is neither -1 nor -2. e.g. expecting 5 with top 3
     * returns, while top -1 throws.
     */
    public void expectScope(long expected) throws IOException {
        long scope = currentScope();
        if (scope != expected) {
            // A mismatch fails only for the scopes -1 and -2. For example, expecting 4 with -2 on
            // top throws "expected non-string scope or scope 4 but found -2".
            if (scope != -1) {
                if (scope != -2) {
                    return;
                }
                scope = -2;
            }
            throw new IOException("expected non-string scope or scope " + expected + " but found " + scope);
        }
    }

    @Override
    public void setSize(int width, int height) {
        ((TextureRegistry.SurfaceProducer) this.delegate).setSize(
                width, height);
    }

    public String getString(String str) {
        Bundle bundle = (Bundle) this.delegate;
        // The gcm.notification. form is tried only when the exact key is absent and starts with
        // gcm.n. For example, gcm.n.title falls back to gcm.notification.title. If neither key
        // exists, the original key is read and gives null.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String notificationKey;
            if (!str.startsWith("gcm.n.")) {
                notificationKey = str;
            } else {
                notificationKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(notificationKey)) {
                str = notificationKey;
            }
        }
        return bundle.getString(str);
    }

    public Bundle copyFilteredBundle() {
        Bundle bundle = new Bundle((Bundle) delegate);
        // Loops over the original bundle's keys while removing from the copy, so the loop is not
        // disturbed. Only keys starting with google.c.a. and the key from survive.
        for (String key : ((Bundle) delegate).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public void checkScopeComplete() throws IOException {
        ArrayDeque s = (ArrayDeque) this.delegate;
        // An empty stack passes. Otherwise the method throws, reporting the stack size and the top
        // scope.
        if (s.isEmpty()) {
            return;
        }
        throw new IOException("data item not completed, stackSize: " + (s.size()) + " scope: " + currentScope());
    }
}
