/*
 * Builds a briefing item's spoken text when it is tapped and hands it to the screen to speak.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

import java.util.ArrayList;

/** Tapping an item reads its title, time, subtitle and details aloud, leaving out the empty ones. */
public final class ItemClickListener implements OnClickListener {
    private final BriefingScreen screen;
    private final BriefingItem item;

    public ItemClickListener(BriefingScreen screen, BriefingItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public void onClick() {
        ArrayList parts = new ArrayList();
        // Order is fixed as title, time, subtitle, details; e.g. title "Standup", empty time,
        // subtitle "Room 4" and empty details become "Standup. Room 4".
        for (Object part : Lists.listOf(item.title(screen.strings), item.timeText(screen.strings), item.subtitle, item.details)) {
            if (((CharSequence) part).length() > 0) {
                parts.add(part);
            }
        }
        // Parts are joined with ". " between them and nothing after the last one.
        screen.speak(CollectionUtils.joinToString(parts, ". ", null, null, null, 62));
    }
}
