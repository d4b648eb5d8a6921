package unnamed;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController.AlertParams: the list's click listener, and whether a click keeps the dialog open. */
public final class DialogSpec {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepsOpen;
}
