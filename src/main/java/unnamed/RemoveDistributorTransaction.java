package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * removeDistributor's body: deletes the distributor and the connector tokens of it and of those
 * that fell back from it, handing those tokens back. An unknown distributor sets the flag.
 */
public final class RemoveDistributorTransaction implements Function0 {
    private final String distributor;
    private final FlagRef result;
    private final SQLiteDatabase db;
    private final ValueHolder connectorTokens;

    public RemoveDistributorTransaction(String distributor, FlagRef result, SQLiteDatabase db, ValueHolder connectorTokens,
            NotificationParams store) {
        this.distributor = distributor;
        this.result = result;
        this.db = db;
        this.connectorTokens = connectorTokens;
    }

    @Override
    public Object invoke() {
        String[] byDistributor = {distributor};
        Set<TokenRecord> tokens = NotificationParams.queryConnectorTokens("distributor = ?", byDistributor, db);
        if (db.delete("distributors", "distributor = ?", byDistributor) == 0) {
            result.value = true;
            return Unit.INSTANCE;
        }
        for (TokenRecord token : tokens) {
            db.delete("tokens", "distributor = ? AND connectorToken = ?", new String[]{token.distributor, token.connectorToken});
        }
        connectorTokens.value = tokens;
        return Unit.INSTANCE;
    }
}
