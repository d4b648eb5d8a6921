package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx's ShortcutManagerCompat on the platform's ShortcutManager (dynamic shortcuts). */
public final class ShortcutsHelper {
    private ShortcutsHelper() {
    }

    public static void removeAll(Context context) {
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }

    public static int maxCount(Context context) {
        return context.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity();
    }

    /**
     * Copies only id, labels, icon and intents, with no API-level check, unlike
     * ShortcutManagerCompat.
     */
    public static boolean setShortcuts(Context context, List entries) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (Object item : entries) {
            ShortcutEntry entry = (ShortcutEntry) item;
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(entry.context, entry.id)
                    .setShortLabel(entry.shortLabel).setIntents(entry.intents);
            if (entry.icon != null) {
                builder.setIcon(entry.icon.toIcon());
            }
            if (!TextUtils.isEmpty(entry.longLabel)) {
                builder.setLongLabel(entry.longLabel);
            }
            shortcuts.add(builder.build());
        }
        return context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
    }
}
