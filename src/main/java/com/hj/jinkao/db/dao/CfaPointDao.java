/*
 * Stores and reads CFA video download records in the cfa_down_load table, mapping each
 * VideoListVideosBean's alivid to the ccId column. Each method that touches the database takes
 * DBHelper.dbLock, opens the database through the inherited openDB, runs its statement and calls
 * closeDB before releasing the lock. updateOrStoreVideo is built from the other methods: a lookup
 * decides between insert, state update and delete. Reads fill alivid, path, readingId and state
 * but not progress, which only getLoadSizeByTestId returns.
 */
package com.hj.jinkao.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class CfaPointDao extends DaoBese {
    private Context mContext;

    public CfaPointDao(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Plain INSERT: if this ccId already has a row, it adds a second row with the same ccId.
     */
    public void addPiont(VideoListVideosBean entity) {
        synchronized (DBHelper.dbLock) {
            openDB();
            String sql = getAddPiontSql(entity);
            // openDB must run before db is used and closeDB after it, both inside the lock, as in
            // each method here that uses db.
            db.execSQL(sql, getPiontArgs(entity));
            closeDB();
        }
    }

    /**
     * 存或更新记录
     */
    public void updateOrStoreVideo(VideoListVideosBean videoBean) {
        // Example: a bean with state "0" and an existing row removes every row for that alivid,
        // and state "2" rewrites their state; with no row the bean is inserted whatever its state,
        // including "0".
        List<VideoListVideosBean> beans = getVideoByAlivid(videoBean.getAlivid());
        if(beans.size() > 0) {
            if("0".equals(videoBean.getDownLoadState())) {
                deleteRecord(videoBean.getAlivid());
            }else {
                updateStateByCcId(videoBean.getAlivid(), videoBean.getDownLoadState());
            }
        }else {
            addPiont(videoBean);
        }
    }

    /**
     * 根据ccId数据库中删除记录
     */
    public void deleteRecord(String alivid) {
        synchronized (DBHelper.dbLock) {
            String sql = "DELETE  FROM cfa_down_load WHERE ccId = ?";
            openDB();
            // String.valueOf turns a null alivid into the text "null", which matches rows stored
            // from a bean whose alivid was null.
            db.execSQL(sql, new Object[]{String.valueOf(alivid)});
            closeDB();
        }
    }

    /**
     * 查询ccId对应的详情
     */
    public List<VideoListVideosBean> getVideoByAlivid(String ccId) {
        String sql = "SELECT * FROM cfa_down_load WHERE ccId = ?";
        Cursor cursor = null;
        List<VideoListVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            openDB();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(ccId)});
            // Each row becomes a new bean; with no match the list is empty, never null.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    VideoListVideosBean piont = new VideoListVideosBean();
                    // Columns are looked up by name, so this mapping does not depend on column
                    // order; progress is not read.
                    piont.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    piont.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    piont.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    piont.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    list.add(piont);
                }
                cursor.close();
            }
            closeDB();
            return list;
        }
    }

    /**
     * 使用REPLACE INTO插入记录
     */
    public void replacePoint(VideoListVideosBean entity) {
        synchronized (DBHelper.dbLock) {
            openDB();
            // REPLACE only overwrites on a unique-key conflict and ccId has none, so the explicit
            // DELETE is what keeps one row per ccId; both statements run under the same lock.
            db.execSQL("DELETE FROM cfa_down_load WHERE ccId = ?", new Object[]{String.valueOf(entity.getAlivid())});
            db.execSQL(replacePiontSql(entity), getPiontArgs(entity));
            closeDB();
        }
    }


    private String getAddPiontSql(VideoListVideosBean video) {
        // Five placeholders, in the order in which getPiontArgs supplies the values.
        return "INSERT INTO cfa_down_load (ccId,path,readingId,progress,state)" +
                "VALUES (?,?,?,?,?)";
    }

    private String replacePiontSql(VideoListVideosBean video) {
        return "REPLACE INTO cfa_down_load (ccId,path,readingId,progress,state)" +
                "VALUES (?,?,?,?,?)";
    }

    // 与插入语句中的列顺序一致，null 按字符串 "null" 写入
    private Object[] getPiontArgs(VideoListVideosBean video) {
        return new Object[]{String.valueOf(video.getAlivid()), String.valueOf(video.getPath()),
                String.valueOf(video.getReadingid()), String.valueOf(video.getDownPress()),
                String.valueOf(video.getDownLoadState())};
    }


    public void addPiontList(List<VideoListVideosBean> list) {
        synchronized (DBHelper.dbLock) {
            // A null or empty list returns without opening the database; otherwise all rows are
            // written in one open-close span, one INSERT each.
            if (null != list && list.size() > 0) {
                openDB();
                for (VideoListVideosBean entity : list) {
                    String sql = getAddPiontSql(entity);
                    db.execSQL(sql, getPiontArgs(entity));
                }
                closeDB();
            }
        }
    }


    /**
     * 通过readingId 查询详细
     */
    public List<VideoListVideosBean> getPiontsByReading(String readingId) {
        String sql = "SELECT * FROM cfa_down_load WHERE readingId = ?";
        Cursor cursor = null;
        List<VideoListVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            openDB();
            // readingId is matched exactly; a null argument searches for the text "null".
            cursor = db.rawQuery(sql, new String[]{String.valueOf(readingId)});
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    VideoListVideosBean piont = new VideoListVideosBean();
                    piont.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    piont.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    piont.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    piont.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    list.add(piont);
                }
                cursor.close();
            }
            closeDB();
            return list;
        }
    }

    public List<VideoListVideosBean> getAllPionts() {
        // There is no WHERE clause, so every download record is returned, including records that
        // share a ccId.
        String sql = "SELECT * FROM cfa_down_load";
        Cursor cursor = null;
        List<VideoListVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            openDB();
            cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    VideoListVideosBean piont = new VideoListVideosBean();
                    piont.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    piont.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    piont.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    piont.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    list.add(piont);
                }
                cursor.close();
            }
            closeDB();
            return list;
        }
    }

    public void updateStateByCcId(String ccId, String state) {
        synchronized (DBHelper.dbLock) {
            // Updates every row with this ccId; no matching row is not an error.
            String sql = "UPDATE cfa_down_load set state = ? WHERE ccId = ?";
            openDB();
            db.execSQL(sql, new Object[]{String.valueOf(state), String.valueOf(ccId)});
            closeDB();
        }
    }

    /**
     * 更新数据库中下载量
     * @param ccId
     * @param size 当前下载量
     */
    public void updateLoadSizeByTestID(String ccId, String size) {
        synchronized (DBHelper.dbLock) {
            // The column is text, so the size is stored exactly as the string passed in.
            String sql = "UPDATE cfa_down_load SET progress = ? WHERE ccId = ?";
            openDB();
            db.execSQL(sql, new Object[]{String.valueOf(size), String.valueOf(ccId)});
            closeDB();
        }
    }

    /**
     * 根据ccId查询下载量
     */
    public String getLoadSizeByTestId(String testID) {
        synchronized (DBHelper.dbLock) {
            // Defaults to "0" when no row matches; with several rows, only the first row's
            // progress is returned.
            String loadSize = "0";
            String sql = "SELECT progress FROM cfa_down_load WHERE ccId = ?";
            openDB();
            // Selecting the single progress column lets getString(0) read it by position.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(testID)});
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    loadSize = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
            return loadSize;
        }

    }

    /**
     * 判断对应的ccId 是否有下载记录
     */
    public VideoListVideosBean isHasPiontByCCid(String ccId) {
        String sql = "SELECT * FROM cfa_down_load WHERE ccId = ?";
        // Returns null when there is no row, otherwise a bean from the first matching row, so
        // callers test the result against null.
        VideoListVideosBean piont = null;
        synchronized (DBHelper.dbLock) {
            openDB();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(ccId)});
            if (null != cursor) {
                if (cursor.moveToNext()) {
                    piont = new VideoListVideosBean();
                    piont.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    piont.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    piont.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    piont.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                }
                cursor.close();
            }
            closeDB();
            return piont;
        }
    }

    public void updatePathByCCid(String ccId, String path) {
        synchronized (DBHelper.dbLock) {
            // Only path changes; state and progress stay as they were.
            String sql = "UPDATE cfa_down_load SET path = ? WHERE ccId = ?";
            openDB();
            db.execSQL(sql, new Object[]{String.valueOf(path), String.valueOf(ccId)});
            closeDB();
        }

    }


    public void deleteSql() {
        synchronized (DBHelper.dbLock) {
            // Clears every download record but keeps the table itself.
            String sql = "DELETE FROM cfa_down_load";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }
}
