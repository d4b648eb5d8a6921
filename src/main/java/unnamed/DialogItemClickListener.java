/*
 * Forwards a list item tap to the dialog's click listener with the tapped position, then dismisses
 * the dialog unless the spec keeps it open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
   public final DialogSpec dialog;
   public final DialogHolder holder;

   public DialogItemClickListener(DialogSpec dialog, DialogHolder holder) {
      this.dialog = dialog;
      this.holder = holder;
   }

   @Override
   public final void onItemClick(AdapterView
    parent, View
     view, int
      position, long
    id) {
       DialogInterface.OnClickListener listener = 
     dialog.onClickListener;
       listener.onClick(holder.dialog, position);
       // Dismissal comes after the listener, so the listener still sees the dialog open.
       if (!dialog.keepsOpen) {
          holder.dialog.dismiss();
       }
   }
}
