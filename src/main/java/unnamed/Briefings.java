/*
 * Fetches the briefing synchronously with HttpURLConnection, so it must be called off Android's
 * main thread. A non-200 status becomes an IOException. A 200 body is read fully as UTF-8 and
 * parsed into a Briefing, and any JSONException reaches the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/** The briefing from the app's backend. */
public final class Briefings {
    private Briefings() {
    }

    /** GET {apiBaseUrl}/briefing with the session token as bearer; any answer but 200 fails. Blocks. */
    public static Briefing fetch(String apiBaseUrl, String token) throws IOException, JSONException {
        // Dropping one trailing slash keeps a base ending in "/api/" from producing
        // "/api//briefing"; only a single slash is removed.
        String base = apiBaseUrl.endsWith("/") ? apiBaseUrl.substring(0, apiBaseUrl.length() - 1) : apiBaseUrl;
        HttpURLConnection connection = (HttpURLConnection) URI.create(base + "/briefing").toURL().openConnection();
        // Connecting and reading each wait at most 15 seconds, after which a timeout reaches the
        // caller as an IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("Briefing request failed with HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new Briefing(new JSONObject(new String(kotlin.io.ByteStreamsKt.readBytes(in), kotlin.text.Charsets.UTF_8)));
            }
        } finally {
            // The finally block disconnects on every path, including the non-200 throw and parse
            // failures.
            connection.disconnect();
        }
    }
}
