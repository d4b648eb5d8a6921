package unnamed;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController: the dialog it controls. */
public final class DialogHolder {
    public final DialogInterface dialog;

    public DialogHolder(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
