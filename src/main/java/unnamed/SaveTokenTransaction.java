package unnamed;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * saveToken's body: stores a connector token for a distributor and makes that distributor the
 * latest, acknowledged one. A token already stored for it sets the flag and changes nothing;
 * otherwise the distributor's tokens (with those of its fallbacks) are handed back.
 */
public final class SaveTokenTransaction implements Function0 {
    private final String distributor;
    private final SQLiteDatabase db;
    private final String token;
    private final FlagRef result;
    private final ValueHolder connectorTokens;

    public SaveTokenTransaction(String distributor, NotificationParams store, SQLiteDatabase db, String token,
            FlagRef result, ValueHolder connectorTokens) {
        this.distributor = distributor;
        this.db = db;
        this.token = token;
        this.result = result;
        this.connectorTokens = connectorTokens;
    }

    @Override
    public Object invoke() {
        String[] byDistributor = {distributor};
        if (DatabaseUtils.queryNumEntries(db, "tokens", "distributor = ? AND connectorToken = ?",
                new String[]{distributor, token}) > 0) {
            result.value = true;
            return Unit.INSTANCE;
        }
        // Later than every stored row, even within the same millisecond.
        long date = Math.max(System.currentTimeMillis(),
            DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(date_insertion), 0) + 1 FROM distributors", null));
        ContentValues row = new ContentValues();
        row.put("distributor", distributor);
        row.put("ack", 1);
        row.put("date_insertion", date);
        if (db.update("distributors", row, "distributor = ?", byDistributor) == 0) {
            db.insert("distributors", null, row);
        }
        ContentValues tokenRow = new ContentValues();
        tokenRow.put("distributor", distributor);
        tokenRow.put("connectorToken", token);
        db.insert("tokens", null, tokenRow);
        connectorTokens.value = NotificationParams.queryConnectorTokens("distributor = ?", byDistributor, db);
        return Unit.INSTANCE;
    }
}
