package unnamed;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import org.json.JSONObject;

/** One entry of a briefing: a queued item, or a scheduled one with its start and end. */
public final class BriefingItem {
    public final String title;
    public final String subtitle;
    public final String details;
    /** Null when the item has no time. */
    public final OffsetDateTime start;
    public final OffsetDateTime end;

    public BriefingItem(JSONObject json) {
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        this.details = json.optString("details");
        this.start = time(json, "start");
        this.end = time(json, "end");
    }

    private static OffsetDateTime time(JSONObject json, String key) {
        String value = json.optString(key);
        return value.isEmpty() ? null : OffsetDateTime.parse(value);
    }

    /** The start as a short local time of the device's zone, e.g. "9:30 AM"; empty without a start. */
    public String timeText(BriefingStrings strings) {
        return start == null ? "" : DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(strings.locale)
                .format(start.atZoneSameInstant(ZoneId.systemDefault()));
    }

    public CharSequence title(BriefingStrings strings) {
        return title.isEmpty() ? strings.untitled : title;
    }

    /** Whether now falls between start (included) and end (left out). */
    public boolean isAt(OffsetDateTime now) {
        return start != null && end != null && !now.isBefore(start) && now.isBefore(end);
    }
}
