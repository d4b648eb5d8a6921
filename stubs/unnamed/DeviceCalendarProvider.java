/*
 * Keeps all three tables in memory with one shared column set, unlike the platform calendar
 * provider, whose tables each differ.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for the device's calendar provider (CalendarContract's authority): calendars, events and
 * reminders kept in an in-memory database, for the launcher and the tests to register.
 */
public final class DeviceCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[] {"calendars", "events", "reminders"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, account_name, account_type, name,"
                    + " calendar_displayName, calendar_color, calendar_access_level, ownerAccount, visible, sync_events,"
                    + " calendar_id INTEGER, title, description, eventLocation, dtstart, dtend, eventTimezone, allDay, hasAlarm,"
                    + " event_id, minutes, method)");
        }
        // as on a device, a calendar's events and an event's reminders go with it
        db.execSQL("CREATE TRIGGER calendar_events AFTER DELETE ON calendars BEGIN DELETE FROM events WHERE calendar_id = old._id; END");
        db.execSQL("CREATE TRIGGER event_reminders AFTER DELETE ON events BEGIN DELETE FROM reminders WHERE event_id = old._id; END");
        return true;
    }

    private static String[] where(Uri uri, String selection, String[] args, StringBuilder out) {
        if (uri.getPathSegments().size() > 1) {
            out.append("_id=?");
            return new String[] {uri.getLastPathSegment()};
        }
        if (selection != null) {
            out.append(selection);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        StringBuilder sql = new StringBuilder();
        String[] values = where(uri, selection, args, sql);
        // Rows always come sorted by _id here, while the platform provider honours the caller's
        // sort order.
        return db.query(uri.getPathSegments().get(0), projection, sql.length() > 0 ? sql.toString() : null, values, null, null, "_id");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        StringBuilder sql = new StringBuilder();
        String[] values = where(uri, selection, args, sql);
        return db.delete(uri.getPathSegments().get(0), sql.length() > 0 ? sql.toString() : null, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates change nothing here and report 0, whereas the platform provider writes them.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
