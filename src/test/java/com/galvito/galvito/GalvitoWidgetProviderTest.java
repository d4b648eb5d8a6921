/*
 * Tests that the home-screen widget bound to id 7 shows the stored session's briefing. After an
 * update broadcast with no session stored, the widget shows its signed-out body. A session is then
 * stored through MainActivity's "watch" channel, pointing at a local backend that serves a JSON
 * file. The body must then show the backend's status and queue titles. A session whose token the
 * backend was not started with must show the load error. The text helper drains the main looper
 * and waits for any "galvito-widget" thread, so each read sees the finished render.
 */
package com.galvito.galvito;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import unnamed.BackendServer;
import unnamed.DeviceKeyStore;

@RunWith(RobolectricTestRunner.class)
public class GalvitoWidgetProviderTest {
    private ShadowAppWidgetManager widgets;

    /**
     * Idles the main looper so the posted update runs, then joins each live thread named
     * "galvito-widget" for up to 20 seconds, so rendering done off the main thread finishes before
     * the view is read. It reads widget id 7, so widgets must be set first.
     */
    private String text(int viewId) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("galvito-widget")) {
                thread.join(20000);
            }
        }
        return ((TextView) widgets.getViewFor(7).findViewById(viewId)).getText().toString();
    }

    @Test
    public void widgetRendersTheStoredSession() throws Exception {
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, GalvitoWidgetProvider.class));
        app.sendBroadcast(new Intent(app, GalvitoWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        assertEquals("Your briefing", text(R.id.widget_title));
        assertEquals("Sign in on your phone to see your briefing", text(R.id.widget_body));

        Path data = Files.createTempFile("briefing", ".json");
        Files.writeString(data, "{\"status\":\"Two things today\",\"queue\":[{\"title\":\"Call Ana\"},{\"title\":\"\"}]}");
        BackendServer backend = BackendServer.start(0, data, "tok-1");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivityTest.call(activity, "watch", "session", Map.of("apiBaseUrl", backend.baseUrl(), "token", "tok-1", "expiresAt", ""));
            assertEquals("Two things today\nCall Ana\nUntitled", text(R.id.widget_body));
            // Same backend, but "old" is not the token the backend was started with, so the widget
            // must switch to its error text.
            MainActivityTest.call(activity, "watch", "session", Map.of("apiBaseUrl", backend.baseUrl(), "token", "old", "expiresAt", ""));
            assertEquals("Couldn't load your briefing", text(R.id.widget_body));
        } finally {
            backend.stop();
        }
    }
}
