/*
 * Builds the text spoken when the hero row is tapped and hands it to the screen's speak. The parts
 * are the status, then each queued title from BriefingItem.title, which substitutes the untitled
 * wording for empty titles. When the queue is empty, the schedule item running now is added.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

import java.time.OffsetDateTime;
import java.util.ArrayList;

/** Tapping the hero row reads the status aloud, then the queued items' titles, or else the current item's. */
public final class BriefingClickListener implements OnClickListener {
    private final BriefingScreen screen;
    private final Briefing briefing;

    public BriefingClickListener(BriefingScreen screen, Briefing briefing) {
        this.screen = screen;
        this.briefing = briefing;
    }

    @Override
    public void onClick() {
        ArrayList parts = new ArrayList();
        if (briefing.status != null) {
            parts.add(briefing.status);
        }
        for (Object item : briefing.items) {
            parts.add(((BriefingItem) item).title(screen.strings));
        }
        // The schedule is checked only when the queue is empty. For example, status "Ready", no
        // queue, and a 9:00–10:00 item "Standup" tapped at 9:30 speaks "Ready. Standup".
        BriefingItem current = briefing.items.isEmpty() ? briefing.itemAt(OffsetDateTime.now()) : null;
        if (current != null) {
            parts.add(current.title(screen.strings));
        }
        // Bit 0 of mask 62 is clear, so the ". " separator is kept; bits 1, 2 and 5 give an empty
        // prefix, an empty postfix and no transform.
        screen.speak(CollectionUtils.joinToString(parts, ". ", null, null, null, 62));
    }
}
