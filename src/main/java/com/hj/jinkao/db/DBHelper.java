/*
 * Creates and upgrades the local SQLite database that holds the chapter, test-center, download and
 * text-cache tables, and hands out one shared helper. onCreate builds all four tables on a new
 * database, while onUpgrade adds only the download and text-cache tables for older versions. The
 * public lock object is what the DAOs synchronize on around each open, query and close.
 */
package com.hj.jinkao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper mDbHelper;
    Context context;
    /**
     * Held by onCreate and by the DAO methods that touch the database, so schema creation and
     * reads or writes do not interleave.
     */
    public static final Object dbLock = new Object();

    private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 单例，第一次调用时进行初始化
     */
    public static synchronized DBHelper getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Only the first call's context, name, factory and version are used; later calls return
        // this same instance whatever they pass.
        if (mDbHelper == null) {
            mDbHelper = new DBHelper(context, name, factory, version);
        }
        return mDbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        synchronized (dbLock) {
            createChapterTable(db);
            createTestCenterTable(db);
            createCfaDownLoad(db);
            createTextCache(db);
        }
    }

    private void createChapterTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run again without failing; chapterId and testId
        // carry UNIQUE, so a second insert of the same id fails.
        String sql = "CREATE TABLE if not EXISTS chapter ( id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "chapterId varchar(50) NOT NULL UNIQUE," +
                "chapterName varchar(100) NOT NULL, " +
                "chapterCode integer NOT NULL," +
                "subjectId varchar(50) NOT NULL," +
                "subjectName varchar(100) NOT NULL " +
                ")";
        db.execSQL(sql);
    }

    /**
     * 创建testCenter表
     */
    private void createTestCenterTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS testCenter( id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "testId varchar(50) not null UNIQUE, " +
                "testName varchar(100) not null," +
                " testCode integer not null," +
                " testAdress varchar(200) ," +
                "totalTime varchar(10)," +
                "laseStudentTime varchar(10)," +
                "studentTime varchar(10), " +
                "  state varchar(5), " +
                "loadSize varchar(10)," +
                "totalSize varchar(10)," +
                "ccId varchar(50)," +
                "chapterId varchar(50))";

        db.execSQL(sql);

    }

    private void createCfaDownLoad(SQLiteDatabase db) {
        // ccId is not unique here, so several rows may share one ccId; progress and state are
        // stored as text.
        String sql = "CREATE TABLE IF NOT EXISTS cfa_down_load (id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "ccId varchar(50) NOT NULL," +
                "path varchar(50) NOT NULL," +
                "readingId varchar(50) NOT NULL," +
                "progress varchar(50) NOT NULL," +
                "state varchar(5) NOT NULL)";
        db.execSQL(sql);
    }

    private void createTextCache(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS text_cache (id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "quuid varchar(50) not null," +
                "content varchar(100) not null," +
                "type varchar(5) not null)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 creates both later tables, version 2 creates only text_cache, and version 3
        // creates nothing; any other old version passes through the switch unchanged.
        switch (oldVersion) {
            case 1: // 继续执行 case 2，补建后续版本的表
                createCfaDownLoad(db);
            case 2:
                createTextCache(db);
                break;
            case 3:
                break;
        }
    }
}
