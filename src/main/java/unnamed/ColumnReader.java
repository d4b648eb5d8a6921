package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** Reads one column of a row as a string. */
public final class ColumnReader implements Function1 {
    private final int columnIndex;

    public ColumnReader(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override
    public Object invoke(Object cursor) {
        return ((Cursor) cursor).getString(columnIndex);
    }
}
