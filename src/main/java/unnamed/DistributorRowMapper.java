package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** Maps a distributors row to its DistributorEntry (null for a row without distributor). */
public final class DistributorRowMapper implements Function1 {
    public DistributorRowMapper(NotificationParams store) {
    }

    @Override
    public Object invoke(Object cursor) {
        return NotificationParams.tokenFromCursor((Cursor) cursor);
    }
}
