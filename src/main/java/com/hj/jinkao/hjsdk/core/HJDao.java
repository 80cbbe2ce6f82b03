/*
 * Stores queued analytics events as JSON text rows in a single SQLite table, with operations to
 * insert, read the oldest batch, delete through an id and count rows. Each method gets a database
 * from the helper and closes the helper in finally, so no connection is kept between calls. On
 * some write failures the helper closes and deletes the database file, discarding all queued
 * events. The next open then recreates the table through onCreate.
 */
package com.hj.jinkao.hjsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.hj.jinkao.hjsdk.utils.HJLogger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class HJDao {

    private final DbHelper dbHelper;

    HJDao(Context context) {
        dbHelper = new DbHelper(context, "huajinsdk");
    }

    /**
     * 插入事件信息到数据库。
     *
     * @param jsonObject 事件信息。不可为null
     * @return 数据库的事件总数。如果为-1，说明插入事件失败。
     */
    int insertEvent(JSONObject jsonObject) {

        Cursor cursor = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("data", jsonObject.toString());
            values.put("created_at", System.currentTimeMillis());

            // The row gets an auto-increment _id and a creation time used for batch ordering.
            database.insert("events", null, values);
            // The return is the total row count after the insert, not the new row's id.
            cursor = database.rawQuery("SELECT COUNT(*) FROM events", null);
            cursor.moveToFirst();

            return cursor.getInt(0);

        } catch (Exception e) {
            HJLogger.logError("HuajinSDK.Database", "向huajinsdk数据库中写入数据时出错，重新初始化huajinsdk数据库。", e);
            // Closes and deletes the database file, so all stored events are lost; -1 is returned.
            dbHelper.closze();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }

        return -1;
    }

    String[] selectEvent() {
        String last = null;
        String event = null;
        int count = 0;
        Cursor cursor = null;

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // A batch is at most the 50 oldest rows by creation time.
            cursor = database.rawQuery("SELECT * FROM events ORDER BY created_at ASC LIMIT 50", null);

            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {
                // The final row's _id becomes the boundary later passed to deleteEvent.
                if (cursor.isLast()) {
                    last = cursor.getString(cursor.getColumnIndex("_id"));
                }

                String data = cursor.getString(cursor.getColumnIndex("data"));
                // A row whose data is not valid JSON throws, so the whole read yields null.
                jsonArray.put(new JSONObject(data));
                count++;
            }
            if (jsonArray.length() > 0) {
                event = jsonArray.toString();
            }
        } catch (Exception e) {
            HJLogger.logError("HuajinSDK.Database", "无法从huajinsdk数据库中读取数据。", e);
        } finally {
            dbHelper.close();
            if (cursor != null) {
                cursor.close();
            }
        }

        // Null when the table is empty or the read failed.
        if (event != null && last != null) {
            return new String[]{last, event, String.valueOf(count)};
        } else {
            return null;
        }
    }

    void deleteEvent(String last) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("events", "_id <= " + last, null);
        } catch (SQLiteException e) {
            HJLogger.logError("HuajinSDK.Database", "无法从huajinsdk数据库中删除数据，重新初始化数据库。", e);
            dbHelper.closze();
        } finally {
            dbHelper.close();
        }
    }

    long getCount() {
        SQLiteStatement statement = null;

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String select = "SELECT COUNT(*) FROM events";
            statement = database.compileStatement(select);
            // Any SQLite error makes this return 0.
            return statement.simpleQueryForLong();

        } catch (SQLiteException e) {
            HJLogger.logError("HuajinSDK.Database", "查询事件数时出错。", e);
        } finally {
            if (statement != null) {
                statement.close();
            }
            dbHelper.close();
        }

        return 0;
    }

    /**
     * Schema version 1; keeps the database file path so closze can delete it.
     */
    private static class DbHelper extends SQLiteOpenHelper {
        private final File file;

        public DbHelper(Context context, String name) {
            super(context, name, null, 1);
            file = context.getDatabasePath("huajinsdk");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String create = "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL);";
            db.execSQL(create);
            create = "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);";
            db.execSQL(create);
            HJLogger.logMessage("HuajinSDK.Database", "create huajinsdk database");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade, like a downgrade, drops and recreates the table, discarding queued
            // events.
            db.execSQL("DROP TABLE IF EXISTS events");
            String create = "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL);";
            db.execSQL(create);
            create = "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);";
            db.execSQL(create);
            HJLogger.logMessage("HuajinSDK.Database", "upgrade huajinsdk database");
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS events");
            String create = "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL);";
            db.execSQL(create);
            create = "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);";
            db.execSQL(create);
            HJLogger.logMessage("HuajinSDK.Database", "downgrade huajinsdk database");

        }

        /**
         * Closes the helper, then removes the database file from disk.
         */
        void closze() {
            this.close();
            file.delete();
        }


    }
}
