/*
 * Base for the DAOs. It gets a DBHelper, passing the name jinkaoDB and version 4, and exposes a db
 * field that openDB sets and closeDB closes.
 */
package com.hj.jinkao.db.dao;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.hj.jinkao.db.DBHelper;

public class DaoBese {
    private DBHelper dbHelper;
    /**
     * Valid only between openDB and closeDB; each call to openDB replaces it.
     */
    protected SQLiteDatabase db;
    private Context context;

    public DaoBese(Context context) {
        this.context = context;
        dbHelper = DBHelper.getInstance(context, "jinkaoDB", null, 4);
    }

    protected void openDB(){
        db = dbHelper.getWritableDatabase();
    }

    protected void closeDB(){
        db.close();
    }

    /**
     * 将值转为转义后的SQL字符串字面量(null写为'null')
     */
    protected static String quote(Object value){
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
