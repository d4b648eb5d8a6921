package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** What the car briefing needs to fetch: the stored session's API base URL and token. */
public final class BriefingConfig {
    private BriefingConfig() {
    }

    /** (apiBaseUrl, token), or null without a stored session or when either is empty. */
    public static KeyValuePair read(Context context) {
        String session = NativeUtils.readSession(context);
        if (session == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(session);
            String apiBaseUrl = json.optString("apiBaseUrl");
            String token = json.optString("token");
            return apiBaseUrl.isEmpty() || token.isEmpty() ? null : new KeyValuePair(apiBaseUrl, token);
        } catch (JSONException e) {
            return null;
        }
    }
}
