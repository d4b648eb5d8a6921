package unnamed;

import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * Stand-in for androidx's CursorAdapter: it watches its cursor's content (requerying when
 * autoRequery is set) and data set, and dataValid tells whether the cursor's data may be read.
 */
public abstract class CursorListAdapter extends BaseAdapter {
    public final boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;

    public CursorListAdapter(Cursor cursor, boolean autoRequery) {
        this.cursor = cursor;
        this.autoRequery = autoRequery;
        this.dataValid = cursor != null;
        if (cursor != null) {
            cursor.registerContentObserver(new CursorRefreshObserver(this));
            cursor.registerDataSetObserver(new AdapterChangeObserver(this));
        }
    }
}
