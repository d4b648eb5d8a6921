/*
 * Calls "session" on MainActivity's watch channel through its messenger and checks three effects.
 * The session is stored encrypted in SharedPreferences, and readSession decrypts it back to JSON.
 * A listener is told only when the value changes, and home-widget update broadcasts go out once a
 * widget is placed. The listener lives in a static field, so it is reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.galvito.galvito.GalvitoWidgetProvider;
import com.galvito.galvito.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "session" on com.galvito.galvito/watch, as MainActivity registers it. */
@RunWith(RobolectricTestRunner.class)
public final class WatchSessionTest {
    private ChannelMessenger messenger;

    private PlatformChannel.Envelope call(String method, Object arguments) {
        // Replies are collected synchronously, and exactly one must arrive before sendFromDart
        // returns.
        List<Object> replies = new ArrayList<>();
        messenger.sendFromDart("com.galvito.galvito/watch", new MethodCallData(method, arguments), replies::add);
        assertEquals(1, replies.size());
        return (PlatformChannel.Envelope) replies.get(0);
    }

    private static Map<String, Object> session(String apiBaseUrl, Object token, String expiresAt) {
        Map<String, Object> map = new HashMap<>();
        // A null apiBaseUrl or expiresAt is left out of the map rather than stored as null, while
        // token is always put.
        if (apiBaseUrl != null) map.put("apiBaseUrl", apiBaseUrl);
        map.put("token", token);
        if (expiresAt != null) map.put("expiresAt", expiresAt);
        return map;
    }

    private static int widgetUpdates(Context context) {
        int count = 0;
        for (Intent intent : shadowOf((android.app.Application) context).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
                // Every update broadcast must target widget id 7, the only one bound.
                assertArrayEquals(new int[]{7}, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
                count++;
            }
        }
        return count;
    }

    @After
    public void dropListener() {
        NativeUtils.sessionListener = null;
    }

    @Test
    public void storesEncryptedReadsBackClearsAndTellsChangesOnly() throws Exception {
        // The device key store is installed before the activity starts, so encryption has a key.
        DeviceKeyStore.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.engine.dartExecutor.binaryMessenger;
        Context context = activity.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("galvito.native-session", 0);
        List<Object> told = new ArrayList<>();
        NativeUtils.sessionListener = value -> {
            told.add(value);
            return Unit.INSTANCE;
        };

        assertEquals(PlatformChannel.Envelope.SUCCESS, call("session", session("http://localhost:9", "tok-1", "2031-01-01")).kind);
        String json = NativeUtils.readSession(context);
        JSONObject stored0 = new JSONObject(json);
        assertEquals("http://localhost:9|tok-1|2031-01-01",
                stored0.getString("apiBaseUrl") + "|" + stored0.getString("token") + "|" + stored0.getString("expiresAt"));
        String stored = prefs.getString("session", null);
        // The raw preference value must not expose the token as plain text.
        assertFalse(stored.contains("tok"));
        // IV (12 bytes), then the ciphertext of the JSON and its 16-byte tag
        assertEquals(12 + json.length() + 16, Base64.decode(stored, Base64.NO_WRAP).length);
        // The listener gets the stored JSON. No widget is placed yet, so no update is sent.
        assertEquals(List.of(json), told);
        assertEquals(0, widgetUpdates(context));

        // the same value again writes nothing and tells no one
        call("session", session("http://localhost:9", "tok-1", "2031-01-01"));
        assertEquals(stored, prefs.getString("session", null));
        assertEquals(1, told.size());

        // a placed widget is updated on a change; missing or non-string fields are stored empty
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(7, new ComponentName(context, GalvitoWidgetProvider.class));
        // The widget bound as id 7 receives one update. The non-string token 42 and the absent
        // keys are all stored as "".
        call("session", session(null, 42, null));
        assertEquals("{\"apiBaseUrl\":\"\",\"token\":\"\",\"expiresAt\":\"\"}", NativeUtils.readSession(context));
        assertEquals(1, widgetUpdates(context));

        // a non-map clears
        assertEquals(PlatformChannel.Envelope.SUCCESS, call("session", "signed out").kind);
        // Clearing removes the key, sends null to the listener and sends a second widget update.
        assertNull(NativeUtils.readSession(context));
        assertFalse(prefs.contains("session"));
        assertNull(told.get(2));
        assertEquals(2, widgetUpdates(context));
        // A null argument clears again, but nothing changed, so the listener is not called.
        call("session", null);
        assertEquals(3, told.size());

        // Any method other than session answers NOT_IMPLEMENTED.
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, call("token", null).kind);
    }
}
