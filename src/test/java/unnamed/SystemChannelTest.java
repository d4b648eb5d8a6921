/*
 * Drives MainActivity's system method channel the way Dart does, through the engine's
 * ChannelMessenger. Calls go in with sendFromDart and a reply callback, and calls that native code
 * sends back are read from the messenger's toDart log. The tests cover the share inbox, route
 * delivery held until "ready", capabilities, calendar sync behind a runtime permission request,
 * biometrics and dynamic shortcuts. Some calls answer only later, so call returns null and the
 * reply lands in lastReply once a permission result or prompt outcome arrives. Robolectric shadows
 * supply content streams, permissions, biometric state and shortcut limits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import com.galvito.galvito.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** The system channel as Dart uses it, on MainActivity as the host creates it. */
@RunWith(RobolectricTestRunner.class)
public class SystemChannelTest {
    private static final String CHANNEL = "com.galvito.galvito/system";
    private static final String[] CALENDAR = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    /**
     * Rebuilt by start in each test. call, toDart and share all reach the activity through it, so
     * start must run first.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Overwritten by each reply. A pending call is completed here later, by
     * onRequestPermissionsResult or by a biometric outcome.
     */
    private Object lastReply;

    /** Sends a call as Dart would; answers its reply, or null while the call waits (lastReply gets it later). */
    private PlatformChannel.Envelope call(String method, Object arguments) {
        lastReply = null;
        controller.get().engine.dartExecutor.binaryMessenger.sendFromDart(CHANNEL, new MethodCallData(method, arguments), reply -> lastReply = reply);
        // Idling the main looper runs posted work, so a synchronous answer is already in lastReply
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return (PlatformChannel.Envelope) lastReply;
    }

    /** The calls native code made to Dart on the system channel, as "method argument". */
    private List<String> toDart() {
        List<String> calls = new ArrayList<>();
        // Only calls on the system channel count; entries for other channels in the log are
        // ignored.
        for (ChannelMessenger.Outgoing out : controller.get().engine.dartExecutor.binaryMessenger.toDart) {
            if (out.channel.equals(CHANNEL)) {
                MethodCallData data = (MethodCallData) out.message;
                calls.add(data.method + " " + data.arguments);
            }
        }
        return calls;
    }

    private Intent share(String... paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            Uri uri = Uri.parse("content://test.files/" + path);
            // Each URI streams its own path as content, so a copied file can be matched to its
            // source.
            shadowOf(controller.get().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(path.getBytes()));
            uris.add(uri);
        }
        // one file comes as SEND with a single stream, more as SEND_MULTIPLE
        return uris.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }

    @Test
    public void sharedFilesOfOneNameLandInTheInboxAndDartIsToldOnceReady() {
        start(new Intent(Intent.ACTION_MAIN));
        call("ready", null);
        // Two files both named doc.txt arrive after ready. Each lands in its own folder under
        // ShareInbox, so neither overwrites the other, and Dart gets a single sharedFilesAvailable
        // call.
        controller.newIntent(share("a/doc.txt", "b/doc.txt"));

        assertEquals(Arrays.asList("sharedFilesAvailable null"), toDart());
        File[] folders = new File(controller.get().getCacheDir(), "ShareInbox").listFiles();
        assertEquals(2, folders.length);
        for (File folder : folders) {
            assertEquals("doc.txt", folder.listFiles()[0].getName());
        }
    }

    @Test
    public void takeSharedFilesMovesTheInboxOldestFirst() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // With nothing shared, the reply is Kotlin's empty list.
        assertEquals(kotlin.collections.EmptyList.INSTANCE, call("takeSharedFiles", null).result);
        controller.newIntent(share("x/first.txt"));
        // The pause gives the second share a later arrival, so oldest-first order can be observed.
        Thread.sleep(5);
        controller.newIntent(share("x/second.txt"));

        List<Map> files = (List<Map>) call("takeSharedFiles", null).result;
        assertEquals(2, files.size());
        assertEquals("first.txt", files.get(0).get("name"));
        assertEquals("second.txt", files.get(1).get("name"));
        // The returned path points at a readable copy whose content is the source path, and the
        // move empties the inbox. No notification is sent because ready was never called.
        assertEquals("x/second.txt", new String(Files.readAllBytes(new File((String) files.get(1).get("path")).toPath())));
        assertEquals(0, new File(controller.get().getCacheDir(), "ShareInbox").listFiles().length);
        assertTrue(toDart().isEmpty());
    }

    @Test
    public void routesWaitForReadyAndOnlyTheLatestIsKept() {
        // The launch route and the VIEW link both arrive before ready, and the link replaces the
        // launch route, so ready delivers only /meet/2?x=1. The upper-case host still matches and
        // the query string is kept. After ready, a new route is sent at once.
        start(new Intent().putExtra("com.galvito.galvito.route", "/s/1"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://WWW.sampleapp.example/meet/2?x=1")));
        assertTrue(toDart().isEmpty());

        call("ready", null);
        controller.newIntent(new Intent().putExtra("com.galvito.galvito.route", "/dashboard"));
        assertEquals(Arrays.asList("openRoute /meet/2?x=1", "openRoute /dashboard"), toDart());
    }

    @Test
    public void refusedRoutesAreDropped() {
        // A path containing "..", a path that merely starts with /dashboard, and an http link are
        // all refused, so ready has nothing to send.
        start(new Intent().putExtra("com.galvito.galvito.route", "/dashboard/../admin"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sampleapp.example/dashboardx")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sampleapp.example/s/1")));
        call("ready", null);
        assertTrue(toDart().isEmpty());
    }

    @Test
    public void capabilitiesAndUnknownMethods() {
        start(new Intent(Intent.ACTION_MAIN));
        // The order of the capabilities is asserted. An unknown method answers NOT_IMPLEMENTED
        // rather than an error.
        assertEquals(Arrays.asList("biometrics", "shortcuts", "calendar", "share"), call("capabilities", null).result);
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, call("nothing", null).kind);
    }

    private static Map<String, Object> event(String title, String start, boolean allDay) {
        Map<String, Object> event = new HashMap<>();
        event.put("title", title);
        event.put("start", start);
        event.put("allDay", allDay);
        return event;
    }

    /**
     * The third event has no title, and the sync result of 2 shows that such events are skipped.
     */
    private static final List<Map<String, Object>> EVENTS = Arrays.asList(event("Standup", "2024-03-04T09:00:00Z", false),
            event("Holiday", "2024-03-05T10:00:00Z", true), event(null, "2024-03-06T10:00:00Z", false));

    private PlatformChannel.Envelope syncCalendar(List<Map<String, Object>> events) {
        Map<String, Object> args = new HashMap<>();
        args.put("calendarName", "Work");
        args.put("events", events);
        return call("syncCalendar", args);
    }

    private int count(Uri uri, String selection) {
        try (Cursor cursor = controller.get().getContentResolver().query(uri, null, selection, null, null)) {
            return cursor.getCount();
        }
    }

    private MainActivity startWithCalendar() {
        // Registers the calendar provider under the platform authority, so the activity's
        // ContentResolver writes to it.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        return start(new Intent(Intent.ACTION_MAIN));
    }

    @org.junit.After
    public void restoreTimeZone() {
        // ZONE is read when the class loads, before any test changes the default, so each test
        // leaves the default as it found it.
        java.util.TimeZone.setDefault(ZONE);
    }

    private static final java.util.TimeZone ZONE = java.util.TimeZone.getDefault();

    @Test
    public void syncCalendarAfterAGrantReplacesTheEvents() {
        // all-day events take the device's local date: 10:00Z on the 5th is the 5th in UTC
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        MainActivity activity = startWithCalendar();
        // Without calendar permission, the call waits and requests it with request code 7341.
        assertNull(syncCalendar(EVENTS));
        assertEquals(7341, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(CALENDAR);
        // Delivering the grant resumes the pending sync. It answers with the number of events
        // written and adds one 30-minute reminder.
        activity.onRequestPermissionsResult(7341, CALENDAR, new int[] {0, 0});
        assertEquals(2, ((PlatformChannel.Envelope) lastReply).result);
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI, "minutes=30"));
        // a second sync replaces the events of the same calendar
        assertEquals(2, syncCalendar(EVENTS).result);

        Cursor events = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {"title", "dtstart", "dtend", "eventTimezone", "allDay"}, null, null, null);
        assertEquals(2, events.getCount());
        events.moveToFirst();
        assertEquals("Standup", events.getString(0));
        // Standup starts at 09:00Z on 4 March 2024 (1709542800000) and ends one hour later, so a
        // timed event with no end is given 3600000 ms.
        assertEquals(1709542800000L + 3600000L, events.getLong(2));
        events.moveToNext();
        assertEquals("Holiday", events.getString(0));
        // Holiday at 10:00Z on the 5th becomes midnight UTC on the 5th (1709596800000), ends a day
        // later and uses the UTC zone. Only one calendar exists after two syncs.
        assertEquals(1709596800000L, events.getLong(1));
        assertEquals(1709596800000L + 86400000L, events.getLong(2));
        assertEquals("UTC", events.getString(3));
        events.close();
        assertEquals(1, count(CalendarContract.Calendars.CONTENT_URI, null));
    }

    @Test
    public void syncCalendarDeniedAnswersTheCall() {
        MainActivity activity = startWithCalendar();
        assertNull(syncCalendar(EVENTS));
        // A denial completes the waiting call with a PERMISSION_DENIED error.
        activity.onRequestPermissionsResult(7341, CALENDAR, new int[] {-1, -1});
        assertEquals("PERMISSION_DENIED", ((PlatformChannel.Envelope) lastReply).code);
    }

    @Test
    public void syncCalendarWithAMalformedStartAnswersAnError() {
        startWithCalendar();
        shadowOf(controller.get().getApplication()).grantPermissions(CALENDAR);
        // Permission is granted up front, so the call answers at once. The unparseable start
        // "tomorrow" fails the sync with CALENDAR_ERROR.
        assertEquals("CALENDAR_ERROR", syncCalendar(Arrays.asList(event("Standup", "tomorrow", false))).code);
    }

    @Test
    public void removeCalendarDeletesTheStoredCalendar() {
        MainActivity activity = startWithCalendar();
        shadowOf(activity.getApplication()).grantPermissions(CALENDAR);
        assertEquals(2, syncCalendar(EVENTS).result);

        // Removal deletes the calendar and its events and clears the system preferences that the
        // sync stored.
        assertEquals(PlatformChannel.Envelope.SUCCESS, call("removeCalendar", null).kind);
        assertEquals(0, count(CalendarContract.Calendars.CONTENT_URI, null));
        assertEquals(0, count(CalendarContract.Events.CONTENT_URI, null));
        assertTrue(activity.getSharedPreferences("galvito.system", 0).getAll().isEmpty());
    }

    private void biometrics(boolean enrolled) {
        ((ShadowBiometricManager) Shadow.extract(controller.get().getSystemService(BiometricManager.class))).setCanAuthenticate(enrolled);
    }

    @Test
    public void biometryTypeFollowsTheDevice() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        biometrics(true);
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.fingerprint", true);
        // Enrolled biometrics plus the fingerprint feature give "fingerprint". Without enrollment
        // the answer is "none" even though the feature stays set.
        assertEquals("fingerprint", call("biometryType", null).result);
        biometrics(false);
        assertEquals("none", call("biometryType", null).result);
    }

    @Test
    public void authenticateWithoutAnAuthenticatorAnswersFalseAtOnce() {
        start(new Intent(Intent.ACTION_MAIN));
        biometrics(false);
        // Without an authenticator, no prompt is shown and false comes back synchronously.
        assertEquals(false, call("authenticate", null).result);
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void authenticateAnswersThePromptsOutcome() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        biometrics(true);
        Map<String, Object> args = new HashMap<>();
        args.put("reason", "Sign in");
        // The prompt title comes from "reason", and the call stays open until the prompt finishes.
        assertNull(call("authenticate", args));
        assertEquals("Sign in", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        // Error code 10 with "Cancelled" answers false; idling the looper delivers the callback.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "Cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, ((PlatformChannel.Envelope) lastReply).result);

        // the second prompt reuses the fragment, which answers the new call
        assertNull(call("authenticate", args));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ((PlatformChannel.Envelope) lastReply).result);
    }

    private static Map<String, Object> shortcut(String type, String title, String subtitle, String route) {
        Map<String, Object> item = new HashMap<>();
        item.put("type", type);
        item.put("title", title);
        item.put("subtitle", subtitle);
        item.put("route", route);
        return item;
    }

    @Test
    public void setShortcutsSetsTheCompleteItemsAndAnEmptyListRemovesThem() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        Map<String, Object> args = new HashMap<>();
        args.put("items", Arrays.asList(shortcut("search", "Find", "Search all", "/s/find"),
                shortcut("today", "Today", "", "/dashboard/today"), shortcut("newTask", "New", null, null)));
        // The item with a null subtitle and route is left out. An empty subtitle falls back to the
        // title for the long label.
        assertEquals(PlatformChannel.Envelope.SUCCESS, call("setShortcuts", args).kind);

        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        assertEquals("search", shortcuts.get(0).getId());
        assertEquals("Search all", shortcuts.get(0).getLongLabel());
        assertEquals("Today", shortcuts.get(1).getLongLabel());
        Intent intent = shortcuts.get(1).getIntent();
        // Each shortcut opens MainActivity with its route in the same extra that launch routes
        // use.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/dashboard/today", intent.getStringExtra("com.galvito.galvito.route"));

        // With the per-activity limit set to 1, only the first item is kept.
        shadowOf(manager).setMaxShortcutCountPerActivity(1);
        call("setShortcuts", args);
        assertEquals(1, manager.getDynamicShortcuts().size());

        args.put("items", new ArrayList<>());
        call("setShortcuts", args);
        assertTrue(manager.getDynamicShortcuts().isEmpty());
    }
}
