package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** queryDistributors' body: the connector tokens of a distributor and of those that fell back from it. */
public final class DistributorQueryTransaction implements Function0 {
    private final String distributor;
    private final SQLiteDatabase db;
    private final ValueHolder result;

    public DistributorQueryTransaction(String distributor, SQLiteDatabase db, ValueHolder result, NotificationParams store) {
        this.distributor = distributor;
        this.db = db;
        this.result = result;
    }

    @Override
    public Object invoke() {
        result.value = NotificationParams.queryConnectorTokens("distributor = ?", new String[]{distributor}, db);
        return Unit.INSTANCE;
    }
}
