package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

/** Steps a cursor for generateSequence: the cursor on its next row, or null past the last. */
public final class CursorStepFunction implements Function0 {
    private final Cursor cursor;

    public CursorStepFunction(Cursor cursor, byte kind) {
        this.cursor = cursor;
    }

    @Override
    public Object invoke() {
        return cursor.moveToNext() ? cursor : null;
    }
}
