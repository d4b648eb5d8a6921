package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.functions.Function0;

/** The push connector's SQLite store: distributors, their connector tokens, registered instances and their keys. */
public final class DistributorDatabase extends SQLiteOpenHelper {
    public static final TokenTable Companion = new TokenTable();
    public final Context context;

    public DistributorDatabase(Context context) {
        super(context, "unifiedpush-connector.db", null, 1);
        this.context = context;
        // Helpers opened on this file elsewhere in the process read while a registration writes.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE distributors (distributor TEXT UNIQUE NOT NULL, ack INTEGER NOT NULL DEFAULT 0,"
            + " date_insertion INTEGER NOT NULL, fallback_from TEXT)");
        db.execSQL("CREATE TABLE tokens (instance TEXT, distributor TEXT NOT NULL, connectorToken TEXT NOT NULL,"
            + " UNIQUE (instance, distributor))");
        db.execSQL("CREATE TABLE registrations (instance TEXT UNIQUE NOT NULL, message TEXT, vapid TEXT)");
        db.execSQL("CREATE TABLE keys (instance TEXT UNIQUE NOT NULL, auth TEXT, pubkey TEXT, privkey TEXT, iv TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs block in one transaction, committed only when it returns; gives back what block returned. */
    public static Object runInTransaction(SQLiteDatabase db, Function0 block) {
        db.beginTransaction();
        try {
            Object result = block.invoke();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
