/*
 * Relays cursor data-set notifications to the owning CursorListAdapter, setting its dataValid flag
 * first so listeners reading it during the notification see the new state.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterChangeObserver extends DataSetObserver {
    public final CursorListAdapter adapter;

    public AdapterChangeObserver(CursorListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.dataValid = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        this.adapter.dataValid = false;
        this.adapter.notifyDataSetInvalidated();
    }
}
