package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** Maps a row to the TokenRecord in its distributor and connector-token columns. */
public final class TokenColumnMapper implements Function1 {
    private final int distributorIdx;
    private final int tokenIdx;

    public TokenColumnMapper(int distributorIdx, int tokenIdx) {
        this.distributorIdx = distributorIdx;
        this.tokenIdx = tokenIdx;
    }

    @Override
    public Object invoke(Object cursor) {
        return new TokenRecord(((Cursor) cursor).getString(distributorIdx), ((Cursor) cursor).getString(tokenIdx));
    }
}
