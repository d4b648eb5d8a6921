package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.UUID;

/** The tokens table's helpers (the store's companion). */
public final class TokenTable {
    /** Gives the instance a new random connector token for the distributor unless it has one. */
    public static void syncDistributor(String instance, String distributor, SQLiteDatabase db) {
        ContentValues row = new ContentValues();
        row.put("instance", instance);
        row.put("distributor", distributor);
        row.put("connectorToken", UUID.randomUUID().toString());
        db.insertWithOnConflict("tokens", null, row, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** The instance's stored tokens. */
    public static Iterable readTokens(String instance, SQLiteDatabase db) {
        ArrayList<TokenRecord> tokens = new ArrayList<>();
        try (Cursor cursor = db.query("tokens", new String[]{"distributor", "connectorToken"}, "instance = ?",
                new String[]{instance}, null, null, null)) {
            while (cursor.moveToNext()) {
                tokens.add(new TokenRecord(cursor.getString(0), cursor.getString(1)));
            }
        }
        return tokens;
    }
}
