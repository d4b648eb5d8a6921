/*
 * Connects the Android side of the app to its Flutter code over one platform channel for system
 * features. Incoming intents are sorted into shared files, explicit routes or web links. Shared
 * files are copied into the cache and announced, and routes are filtered before they are sent to
 * Flutter. Until flutterReady is set, an accepted route is held in pendingRoute and file copies
 * happen without an announcement. insertCalendarEvents keeps one local calendar, caches its ID in
 * shared preferences and rewrites the calendar's whole event list on each call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.CalendarContract;

import com.galvito.galvito.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class SystemChannelHandler {

    public final MainActivity activity;
    public final PlatformChannel channel;
    /**
     * Gates every invokeMethod call in this class. It is only read here, so whoever owns this
     * object must set it once Flutter can receive calls.
     */
    public boolean flutterReady;
    /**
     * Holds only the most recent accepted route while Flutter is not ready; a later route
     * overwrites it.
     */
    public String pendingRoute;
    public Function0 sharedData;
    public Function0 pendingEvent;
    public final char allowedAuthenticators;

    public SystemChannelHandler(MainActivity activity, ChannelMessenger messenger) {
        this.activity = activity;
        this.channel = new PlatformChannel(messenger, "com.galvito.galvito/system");
        // Registers the call handler at construction, so incoming method calls reach this object
        // from the start.
        this.channel.setCallHandler(new ChannelHandler(this, (byte) 14));
        this.allowedAuthenticators = '\u80ff';
    }

    // Marks the request as coming from the local calendar account's sync adapter.
    public static Uri withSyncAdapterParams(Uri uri) {
        return uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", "Galvito").appendQueryParameter("account_type", "LOCAL").build();
    }

    /**
     * Intents are handled in a fixed order with early returns: share actions first, then the route
     * extra, then an https link. An intent that matches several is handled only by the first.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("android.intent.action.SEND".equals(action) || "android.intent.action.SEND_MULTIPLE".equals(action)) {
            Context context = this.activity;
            // Starts empty, so a share intent with no stream extra copies nothing and sends no
            // notice.
            List uris = kotlin.collections.EmptyList.INSTANCE;
            if ("android.intent.action.SEND".equals(intent.getAction())) {
                Parcelable stream = intent.getParcelableExtra("android.intent.extra.STREAM");
                if (stream != null) {
                    uris = Lists.listOf(stream);
                }
            } else {
                List streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (streams != null) {
                    uris = streams;
                }
            }

            // Each shared file is copied into its own folder of the cache inbox; failures skip the file.
            int copied = 0;
            for (Iterator iterator = uris.iterator(); iterator.hasNext(); ) {
                Uri uri = (Uri) iterator.next();
                try {
                    String name = null;
                    // The provider's display name is preferred. The last URI path segment and then
                    // a fixed name are the fallbacks.
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                name = cursor.getString(0);
                            }
                        } catch (Throwable t) {
                            // closeFinally closes the cursor while keeping the original exception,
                            // which is then rethrown to the per-file catch.
                            kotlin.io.CloseableKt.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    }
                    if (name == null) {
                        name = uri.getLastPathSegment();
                    }
                    if (name == null) {
                        name = "archivo";
                    }

                    // Each file gets a fresh folder named from the current time and a random UUID,
                    // so two shared files with the same name cannot overwrite each other.
                    File targetDir = new File(new File(context.getCacheDir(), "ShareInbox"), System.currentTimeMillis() + "-" + UUID.randomUUID());
                    targetDir.mkdirs();
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    if (in == null) {
                        // With no stream, the empty folder stays behind and the file is not
                        // counted.
                        continue;
                    }
                    try {
                        // Slashes are replaced, so a name like a/b.txt becomes a_b.txt and cannot
                        // point into a subfolder.
                        FileOutputStream out = new FileOutputStream(new File(targetDir, name.replace('/', '_')));
                        try {
                            StreamUtils.copy(in, out, 8192);
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(out, t);
                            throw t;
                        }
                        out.close();
                        // Counted only after the output stream has closed without error.
                        copied++;
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(in, t);
                        throw t;
                    }
                    in.close();
                } catch (Exception ignored) {
                }
            }

            // Flutter is told only that files exist, not which ones. If Flutter is not ready, no
            // notice is sent and nothing here records one.
            if (copied > 0 && this.flutterReady) {
                this.channel.invokeMethod("sharedFilesAvailable", null, null);
            }
            return;
        }

        String route = intent.getStringExtra("com.galvito.galvito.route");
        if (route != null) {
            this.routeTo(route);
            return;
        }

        Uri data = intent.getData();
        if (data != null) {
            String rawHost = data.getHost();
            if (rawHost != null) {
                // The host is compared in lower case, while the scheme must equal https exactly.
                String host = rawHost.toLowerCase(Locale.ROOT);
                if (kotlin.jvm.internal.Intrinsics.areEqual(data.getScheme(), "https") && (host.equals("sampleapp.example") || host.equals("www.sampleapp.example"))) {
                    String encodedPath = data.getEncodedPath();
                    if (encodedPath != null) {
                        // Path and query stay in encoded form, so a link with path /s/abc and
                        // query x=1 yields the route /s/abc?x=1.
                        this.routeTo(data.getEncodedQuery() != null ? TextJoiner.concat(encodedPath, "?", data.getEncodedQuery()) : encodedPath);
                    }
                }
            }
        }
    }

    // Only known app routes without parent references are forwarded or kept for later.
    public final void routeTo(String route) {
        // The prefix checks include the slash, so /dashboardx is rejected while /dashboard/x
        // passes. Any ".." anywhere, as in /s/../x, drops the route.
        if (route.equals("/dashboard")
                || route.startsWith("/dashboard/")
                || route.startsWith("/s/")
                || route.startsWith("/meet/")) {
            if (!StringSearch.contains(route, "..", false)) {
                if (this.flutterReady) {
                    this.channel.invokeMethod("openRoute", route, null);
                } else {
                    this.pendingRoute = route;
                }
            }
        }
    }

    // Replaces all events of the app calendar with the given ones and returns how many were inserted.
    public final int insertCalendarEvents(String calendarName, List events) throws IOException {
        Context context = this.activity;
        SharedPreferences prefs = context.getSharedPreferences("galvito.system", Context.MODE_PRIVATE);
        // A stored ID below zero means no calendar has been made yet. A stored ID is still checked
        // against the provider, in case that row no longer exists.
        long calendarId = prefs.getLong("calendarId", -1L);
        boolean calendarExists = false;
        if (calendarId >= 0L) {
            Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId), new String[]{"_id"}, null, null, null);
            if (cursor != null) {
                try {
                    // The calendar counts as present only if the query returns a row; a null
                    // cursor also counts as missing.
                    calendarExists = cursor.moveToFirst();
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
        }

        if (!calendarExists) {
            ContentValues values = new ContentValues();
            values.put("account_name", "Galvito");
            values.put("account_type", "LOCAL");
            values.put("name", calendarName);
            values.put("calendar_displayName", calendarName);
            values.put("calendar_color", Color.rgb(37, 99, 235));
            values.put("calendar_access_level", 700);
            values.put("ownerAccount", "Galvito");
            values.put("visible", 1);
            values.put("sync_events", 1);
            // The new calendar goes through the sync-adapter URI. Its ID, parsed from the returned
            // URI, is cached so later calls reuse it.
            Uri created = context.getContentResolver().insert(withSyncAdapterParams(CalendarContract.Calendars.CONTENT_URI), values);
            if (created == null) {
                ErrorReporter.report("calendar not created");
                // Nothing has been deleted yet, so returning 0 leaves any existing events
                // untouched.
                return 0;
            }
            calendarId = ContentUris.parseId(created);
            prefs.edit().putLong("calendarId", calendarId).apply();
        }

        ContentResolver resolver = context.getContentResolver();
        // Every event of this calendar is deleted before any insert. Events absent from the list
        // therefore disappear, and a failure later in the loop leaves the calendar partly filled.
        resolver.delete(withSyncAdapterParams(CalendarContract.Events.CONTENT_URI), "calendar_id=?", new String[]{String.valueOf(calendarId)});
        int inserted = 0;
        for (Iterator iterator = events.iterator(); iterator.hasNext(); ) {
            Map event = (Map) iterator.next();
            Object titleValue = event.get("title");
            String title = titleValue instanceof String ? (String) titleValue : null;
            // Entries without a string title or a string start are skipped and not counted.
            if (title == null) {
                continue;
            }
            Object startValue = event.get("start");
            String startIso = startValue instanceof String ? (String) startValue : null;
            if (startIso == null) {
                continue;
            }
            // The start must be ISO-8601 instant text, such as one ending in Z. Text that cannot
            // be parsed throws out of the method and stops the remaining inserts.
            long startMs = Instant.parse(startIso).toEpochMilli();
            Object allDayValue = event.get("allDay");
            Boolean allDayFlag = allDayValue instanceof Boolean ? (Boolean) allDayValue : null;
            boolean allDay = allDayFlag != null ? allDayFlag : false;

            Object endValue = event.get("end");
            String endIso = endValue instanceof String ? (String) endValue : null;
            // Without an end, a timed event lasts one hour (3600000 ms) and an all-day event one
            // day (86400000 ms). A start of 0 gives an end of 3600000.
            long endMs = endIso != null ? Instant.parse(endIso).toEpochMilli()
                    : startMs + (allDay ? 86400000L : 3600000L);

            ContentValues viewEvent = new ContentValues();
            viewEvent.put("calendar_id", calendarId);
            viewEvent.put("title", title);
            Object notesValue = event.get("notes");
            String notes = notesValue instanceof String ? (String) notesValue : null;
            if (notes == null) {
                notes = "";
            }
            viewEvent.put("description", notes);
            Object locationValue = event.get("location");
            String location = locationValue instanceof String ? (String) locationValue : null;
            if (location == null) {
                location = "";
            }
            viewEvent.put("eventLocation", location);

            if (allDay) {
                // All-day events are stored as a UTC day starting at midnight of the local date.
                long startUtcMidnight = Instant.ofEpochMilli(startMs).atZone(ZoneId.systemDefault()).toLocalDate()
                        .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                viewEvent.put("dtstart", startUtcMidnight);
                // The date comes from the device zone. A start at 23:30 UTC seen from UTC+2 is
                // 01:30 local, so the event lands on the next day's UTC midnight and spans exactly
                // 24 hours.
                viewEvent.put("dtend", startUtcMidnight + 86400000L);
                viewEvent.put("eventTimezone", "UTC");
                viewEvent.put("allDay", 1);
            } else {
                viewEvent.put("dtstart", startMs);
                viewEvent.put("dtend", endMs);
                // Timed events keep their exact instants, record the device's zone ID and are
                // flagged as having an alarm for the reminder added below.
                viewEvent.put("eventTimezone", TimeZone.getDefault().getID());
                viewEvent.put("hasAlarm", 1);
            }

            Uri eventUri = resolver.insert(withSyncAdapterParams(CalendarContract.Events.CONTENT_URI), viewEvent);
            if (eventUri == null) {
                // A failed insert is skipped, so that event gets no reminder and is not counted.
                continue;
            }

            if (!allDay) {
                Uri remindersUri = withSyncAdapterParams(CalendarContract.Reminders.CONTENT_URI);
                ContentValues reminder = new ContentValues();
                // The reminder is linked to the new event by the ID parsed from the insert URI and
                // fires 30 minutes before the start. Its insert result is not checked.
                reminder.put("event_id", ContentUris.parseId(eventUri));
                reminder.put("minutes", 30);
                reminder.put("method", 1);
                resolver.insert(remindersUri, reminder);
            }

            ++inserted;
        }
        // The count includes only events whose insert returned a URI.
        return inserted;
    }
}
