/*
 * Exercises small UI adapters directly, without a screen: a dialog item-click listener, the
 * overflow menu popup's anchor and dismiss handling, a cursor adapter's validity flag under
 * observer callbacks, and the conversion of window insets to view padding. Each test records
 * outcomes in the seen list, which is fresh for every test instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void dialogClickDismissesUnlessKeptOpen() {
        Dialog dialog = new Dialog(context);
        dialog.show();
        DialogSpec spec = new DialogSpec();
        // Records which only if the listener receives the shown dialog while it is still open, and
        // -1 otherwise. This proves the dismissal happens after the listener runs.
        spec.onClickListener = (d, which) -> seen.add(d == dialog && dialog.isShowing() ? which : -1);
        spec.keepsOpen = true;
        // keepsOpen leaves the dialog showing after item 2 is clicked. Without it, clicking item 3
        // dismisses the dialog.
        new DialogItemClickListener(spec, new DialogHolder(dialog)).onItemClick(null, null, 2, 2);
        seen.add(dialog.isShowing());
        spec.keepsOpen = false;
        new DialogItemClickListener(spec, new DialogHolder(dialog)).onItemClick(null, null, 3, 3);
        seen.add(dialog.isShowing());
        assertEquals(List.of(2, true, 3, false), seen);
    }

    @Test
    public void overflowPopupAnchorAndDismiss() {
        ActionMenuHost host = new ActionMenuHost();
        host.overflowButton = new View(context);
        View anchor = new View(context);
        SubMenuModel sub = new SubMenuModel();
        OverflowMenuPopup popup = new OverflowMenuPopup(host, context, sub, anchor);
        // The host's overflow button is used as the anchor. With flag 0x20 set on the submenu's
        // item, the passed anchor is used instead.
        assertSame(host.overflowButton, popup.anchorView);
        sub.item.flags = 0x20;
        assertSame(anchor, new OverflowMenuPopup(host, context, sub, anchor).anchorView);
        host.activePopup = popup;
        // Dismissing clears the host's reference to its active popup.
        popup.onDismiss();
        assertNull(host.activePopup);
    }

    @Test
    public void cursorObserversTrackDataValidity() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
        // Only the abstract members are stubbed, and the second constructor argument is true.
        CursorListAdapter adapter = new CursorListAdapter(cursor, true) {
            public int getCount() { return 0; }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View v, ViewGroup g) { return v; }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { seen.add(adapter.dataValid); }
            public void onInvalidated() { seen.add(adapter.dataValid); }
        });
        // Deactivating the cursor invalidates the adapter, which then reports dataValid false. The
        // refresh observer's change afterwards brings a change notice with dataValid true.
        cursor.deactivate();
        new CursorRefreshObserver(adapter).onChange(false);
        assertEquals(List.of(false, true), seen);
    }

    @Test
    public void insetsBecomePadding() {
        View view = new View(context);
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 30, 0, 0))
            .setInsets(WindowInsets.Type.ime(), Insets.of(1, 0, 2, 200)).build();
        assertSame(WindowInsetsState.CONSUMED, new FlutterPigeonHandler((byte) 0).onApplyWindowInsets(view, new WindowInsetsState(insets)));
        // Each side takes the larger of the status bar and keyboard insets: left 1, top 30, right
        // 2, bottom 200. The handler returns CONSUMED.
        assertEquals(List.of(1, 30, 2, 200), List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }
}
