/*
 * Keeps pending analytics events in a local SQLite table so they survive until uploaded. A
 * writable handle is opened on construction and reopened by each operation when closed; each
 * statement catches and logs its exceptions, so a failure changes no rows or yields an empty list.
 * EventDispatcher stores events before sending, deletes them after a successful upload and peeks
 * at them to retry.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsStore {
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    public AnalyticsStore(Context context) {
        dbHelper = new DbHelper(context.getApplicationContext());
        if (database == null || !database.isOpen()) {
            openDatabase();
        }
    }

    synchronized public SQLiteDatabase openDatabase() {
        // A failure keeps the previous handle, possibly null; the callers' own catch blocks then
        // absorb the resulting exception.
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
        }

        return database;
    }

    public void storeEvent(AnalyticsEvent event) {
        ContentValues values = new ContentValues();
        values.put("event_id", event.eventId);
        values.put("event_info", event.eventInfo);

        if (database == null || !database.isOpen()) {
            openDatabase();
        }

        try {
            database.insert("analytics_v3", null, values);
        } catch (Exception e) {
            Log.e("AnalyticsStore", "storeEvent:" + e);
        }
    }

    public void deleteEvent(AnalyticsEvent event) {
        if (database == null || !database.isOpen()) {
            openDatabase();
        }

        try {
            // Deletes by event_id, so every row sharing that id goes, not only one.
            database.delete("analytics_v3", "event_id = ?",
                    new String[]{event.eventId});
        } catch (Exception e) {
            Log.e("AnalyticsStore", "deleteEvent:" + e);
        }
    }

    public List<AnalyticsEvent> peekEvents(int limit) {
        List<AnalyticsEvent> list = new ArrayList<>();

        if (database == null || !database.isOpen()) {
            openDatabase();
        }

        try {
            // The offset is always 0, so the oldest rows in table order come back, e.g. limit 2
            // reads at most two; rows stay until deleted.
            Cursor cursor = database.rawQuery("select * from analytics_v3 limit 0,"
                    + limit, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.eventId = cursor.getString(cursor.getColumnIndex("event_id"));
                    event.eventInfo = cursor.getString(cursor.getColumnIndex("event_info"));
                    // Marking the event stored stops the dispatcher from inserting the row a
                    // second time.
                    event.stored = true;
                    list.add(event);
                }

                cursor.close();
            }
        } catch (Exception e) {
            Log.e("AnalyticsStore", "peekEventsError: " + e);
        }

        return list;
    }

    public void closeDatabase() {
        // Needs an open handle; after it is cleared, the next store operation reopens the
        // database.
        database.close();
        database = null;
    }

    class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Schema version 1 with an empty onUpgrade, so raising the version keeps the old table
            // as it is.
            super(context, "dopool_analytics.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table analytics_v3 (_id integer primary key autoincrement, "
                    + "event_id text not null, "
                    + "event_info text not null);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
