/*
 * Watches for content changes and, when the owning adapter has auto-requery on and its cursor is
 * still open, requeries that cursor and stores the requery result in the adapter's dataValid flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorRefreshObserver extends ContentObserver {
    public final CursorListAdapter owner;

    public CursorRefreshObserver(CursorListAdapter adapter) {
        // The Handler is bound to the constructing thread's looper, so onChange runs on that
        // thread.
        super(new Handler());
        this.owner = adapter;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        CursorListAdapter adapter = this.owner;
        if (adapter.autoRequery) {
            Cursor cursor = adapter.cursor;
            if (cursor == null || cursor.isClosed()) {
                return;
            }
            adapter.dataValid = adapter.cursor.requery();
        }
    }
}
