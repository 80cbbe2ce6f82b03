/*
 * Caches text content in the text_cache table, keyed by the pair of quuid and type. Each method
 * takes DBHelper.dbLock, opens the database, runs one statement with quote-escaped values, and
 * closes it.
 */
package com.hj.jinkao.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.hj.jinkao.db.DBHelper;

public class TextCacheDao extends DaoBese {
    private Context mContext;

    public TextCacheDao(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Inserts without looking for an existing row with the same pair. upTextChahe is the method
     * that rewrites the content of existing rows.
     */
    public void addTextCache(String quuid,String content,String wrongItemType){
        synchronized (DBHelper.dbLock) {
            String executeSql = "INSERT INTO text_cache (quuid,content,type) VALUES ("+quote(quuid)+","+quote(content)+","+quote(wrongItemType)+")";
            openDB();
            db.execSQL(executeSql);
            closeDB();
        }

    }

    public String findTextCache(String quuid,String wrongItemType)
    {
        // Returned when no row matches. With several matches, only the first row's content is
        // used.
        String result = "";
        synchronized (DBHelper.dbLock) {
            String quertSql = "SELECT content FROM text_cache WHERE quuid = "+quote(quuid) +" and type = " + quote(wrongItemType);
            openDB();
            Cursor cursor = db.rawQuery(quertSql, null);

            if(null != cursor)
            {
                if (cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex("content"));
                }
                cursor.close();
            }
            closeDB();
        }
        return result;
    }
    /**
     * Changes every row with this quuid and type. When none matches, it changes nothing and
     * inserts nothing.
     */
    public void upTextChahe(String quuid,String content,String wrongItemType){
        synchronized (DBHelper.dbLock) {
            String executeSql = "UPDATE text_cache SET " + "content = " + quote(content) + " WHERE quuid = " + quote(quuid) + " and type = " + quote(wrongItemType);
            openDB();
            db.execSQL(executeSql);
            closeDB();
        }
    }

    public void deleteTextChahe(String quuid,String wrongItemType){
        synchronized (DBHelper.dbLock) {
            String executeSql = "DELETE FROM text_cache WHERE quuid = " + quote(quuid) + " and type = " + quote(wrongItemType);
            openDB();
            db.execSQL(executeSql);
            closeDB();
        }
    }
}
