package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx's ShortcutInfoCompat: one launcher shortcut before it is handed to the ShortcutManager. */
public final class ShortcutEntry {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public IconCompat icon;
    public Intent[] intents;
}
