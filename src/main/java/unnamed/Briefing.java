package unnamed;

import java.time.OffsetDateTime;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A briefing as the backend serves it: {"status": text, "queue": [item...], "schedule": [item...]},
 * each item {"title", "subtitle", "details", "start", "end"} with ISO-8601 times with offsets.
 */
public final class Briefing {
    public final String status;
    /** The queue, in order. */
    public final ArrayList items;
    public final ArrayList schedule;
    /** Queued items past the 6 that the car screen lists. */
    public final int extraCount;

    public Briefing(JSONObject json) throws JSONException {
        this.status = json.isNull("status") ? null : json.optString("status", null);
        this.items = items(json.optJSONArray("queue"));
        this.schedule = items(json.optJSONArray("schedule"));
        this.extraCount = Math.max(0, items.size() - 6);
    }

    private static ArrayList items(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new BriefingItem(array.getJSONObject(i)));
        }
        return list;
    }

    /** The first scheduled item running at that time, or null. */
    public BriefingItem itemAt(OffsetDateTime now) {
        for (Object item : schedule) {
            if (((BriefingItem) item).isAt(now)) {
                return (BriefingItem) item;
            }
        }
        return null;
    }
}
