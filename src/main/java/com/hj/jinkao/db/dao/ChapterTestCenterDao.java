/*
 * Keeps a local SQLite copy of chapters and their test points, with each test point's video
 * download data held in the testCenter table. Each method that runs SQL itself takes
 * DBHelper.dbLock, calls openDB, runs one statement or query and calls closeDB, so the database is
 * opened and closed per call and such calls from different threads run one at a time. Inserts and
 * updates are built as SQL strings with quote escaping every value. Queries map cursor rows back
 * onto CourseSubjectChapterBean and CourseSubjectChapterVideosBean, filling only the fields each
 * query reads. updateOrStoreVideo joins the lookup, insert, update and delete paths, keyed first
 * by ccId and then by testId.
 */
package com.hj.jinkao.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.hj.jinkao.aliyunplayer.utils.ToastUtils;
import com.hj.jinkao.db.DBHelper;
import com.hj.jinkao.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterTestCenterDao extends DaoBese {

    private Context mContext;

    public ChapterTestCenterDao(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds an INSERT for the chapter table. The bean's chapterSortNo goes into the chapterCode
     * column, which findAllChapterBySubjectId later sorts by. Every value, numbers included, is
     * written as a quoted string literal through quote.
     */
    public String getAddChpterSQL(CourseSubjectChapterBean bean) {
        return "INSERT INTO chapter (" +
                "chapterId," +
                "chapterName," +
                "chapterCode," +
                "subjectId," +
                "subjectName) VALUES(" +
                quote(bean.getChapterId()) + "," +
                quote(bean.getChapterName()) + "," +
                quote(bean.getChapterSortNo()) + "," +
                quote(bean.getSubjectId()) + "," +
                quote(bean.getSubjectName()) +
                ")";
    }


    /**
     * Builds an UPDATE that rewrites subject, name and code of the row whose chapterId equals the
     * bean's. chapterId itself is never changed, and no row changes when none matches.
     */
    public String getUpdateChpterSQL(CourseSubjectChapterBean bean) {
        String sql = "UPDATE chapter SET " +
                "subjectId=" + quote(bean.getSubjectId()) +
                ",chapterName=" + quote(bean.getChapterName()) +
                ",chapterCode=" + quote(bean.getChapterSortNo()) +
                ",subjectName=" + quote(bean.getSubjectName()) +
                " where chapterId =" + quote(bean.getChapterId());
        // Logs the full statement at info level under tag fzg12 before returning it.
        Log.i("fzg12","sql=" + sql);
        return sql;
    }


    /**
     * Builds a twelve-column INSERT for testCenter from a video bean: exampointId becomes testId,
     * orderNo becomes testCode, seetime becomes laseStudentTime, downLoadState becomes state,
     * downPress becomes loadSize and alivid becomes ccId. testAdress, studentTime and totalSize
     * start as empty strings; the uptestAdress methods fill testAdress later.
     */
    public String getAddTestCenterSQL(CourseSubjectChapterVideosBean bean) {
        return "INSERT INTO testCenter (" +
                "testId," +
                "testName," +
                "testCode," +
                "testAdress," +
                "totalTime," +
                "laseStudentTime," +
                "studentTime," +
                "state," +
                "loadSize," +
                "totalSize," +
                "ccId," +
                "chapterId) VALUES (" +
                quote(bean.getExampointId()) + "," +
                quote(bean.getExampointName()) + "," +
                quote(bean.getOrderNo()) + "," +
                "''" + "," +
                quote(bean.getVideototaltime()) + "," +
                quote(bean.getSeetime()) + "," +
                "''" + "," +
                quote(bean.getDownLoadState()) + "," +
                quote(bean.getDownPress()) + "," +
                "''" + "," +
                quote(bean.getAlivid()) + "," +
                quote(bean.getChapterId()) + ")";
    }

    /**
     * A null bean does nothing and never opens the database.
     */
    public void addChapter(CourseSubjectChapterBean bean) {
        synchronized (DBHelper.dbLock) {
            if (bean != null) {
                openDB();
                try {
                    // Any exception from the insert is dropped, so a failing insert leaves the
                    // table unchanged and closeDB on the next line still runs.
                    db.execSQL(getAddChpterSQL(bean));
                } catch (Exception e) {
                }
                closeDB();
            }
        }
    }

    /**
     * Inserts each chapter with its own statement and no transaction. One failing insert is
     * skipped while the rest still run, and rows already inserted stay. A null or empty list
     * returns without opening the database.
     */
    public void addChapterList(List<CourseSubjectChapterBean> chapterBeanList) {
        synchronized (DBHelper.dbLock) {
            if (chapterBeanList != null && chapterBeanList.size() > 0) {
                openDB();
                for (CourseSubjectChapterBean bean : chapterBeanList) {
                    try {
                        db.execSQL(getAddChpterSQL(bean));
                    } catch (Exception e) {
                    }
                }
                closeDB();
            }
        }
    }

    /**
     * Unlike addChapter, this has no null check and no catch. bean must be non-null, and an error
     * from execSQL reaches the caller.
     */
    public void updateChapterRecord(CourseSubjectChapterBean bean) {
        synchronized (DBHelper.dbLock) {
            openDB();
            db.execSQL(getUpdateChpterSQL(bean));
            closeDB();
        }
    }


    /**
     * Returns the first chapter row with this chapterId, or null when none matches. chapterCode is
     * read with getInt and stored back as chapterSortNo, the reverse of getAddChpterSQL.
     */
    public CourseSubjectChapterBean getChapterBeanById(String chapterId) {
        synchronized (DBHelper.dbLock) {
            CourseSubjectChapterBean bean = null;
            // A null chapterId becomes the text 'null', so it matches only a row whose chapterId
            // is that text, not a SQL NULL.
            String sql = "SELECT * FROM chapter WHERE chapterId = " + quote(chapterId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                if (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterBean();
                    bean.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
                    bean.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
                    bean.setChapterName(cursor.getString(cursor.getColumnIndex("chapterName")));
                    bean.setChapterSortNo(cursor.getInt(cursor.getColumnIndex("chapterCode")));
                    bean.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                }
                cursor.close();
            }
            closeDB();
            return bean;
        }
    }

    /**
     * An existing row is looked for first by ccId, then by testId; a new row is inserted only when
     * neither finds one. For an existing row, state "0" removes every row with the matched ccId or
     * testId, and any other state is written to those rows.
     */
    public void updateOrStoreVideo(CourseSubjectChapterVideosBean bean) {
        // Each helper called here takes DBHelper.dbLock on its own, so the lookup and the write
        // that follows are separate locked steps. Because ccId is checked first, a bean whose
        // alivid is already stored is handled by ccId even when its exampointId differs. An alivid
        // of "" matches rows stored with ccId '', but deleteRecord then shows a toast and deletes
        // nothing.
        if (getVideoByAlivid(bean.getAlivid()).size() > 0) {
            if ("0".equals(bean.getDownLoadState())) {
                deleteRecord(bean.getAlivid());
            } else {
                updateStateByCcID(bean.getAlivid(), bean.getDownLoadState());
            }
        } else if (getVideoByExampointId(bean.getExampointId()).size() > 0) {
            if ("0".equals(bean.getDownLoadState())) {
                deleteRecordByTestId(bean.getExampointId());
            } else {
                updateStateByTestId(bean.getExampointId(), bean.getDownLoadState());
            }
        } else {
            // insertVideo skips a bean whose exampointId is empty, so such a bean is never stored
            // by this path.
            insertVideo(bean);
        }
    }

    /**
     * Unlike addTestCenterList, an exception from this insert is not caught and reaches the
     * caller.
     */
    public void insertVideo(CourseSubjectChapterVideosBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getExampointId())) {
            return;
        }
        synchronized (DBHelper.dbLock) {
            openDB();
            db.execSQL(getAddTestCenterSQL(bean));
            closeDB();
        }
    }

    /**
     * Removes every testCenter row with this ccId. A null or empty ccId shows a toast and deletes
     * nothing.
     */
    private void deleteRecord(String ccId) {
        if (TextUtils.isEmpty(ccId)) {
            ToastUtils.show("视频ID不存在,无法删除");
            return;
        }
        synchronized (DBHelper.dbLock) {
            String sql = "DELETE FROM testCenter WHERE ccId = " + quote(ccId);
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * Uses a bound argument instead of quote. String.valueOf turns a null testId into "null", the
     * same text that getVideoByExampointId matched through quote.
     */
    private void deleteRecordByTestId(String testId) {
        synchronized (DBHelper.dbLock) {
            String sql = "DELETE FROM testCenter WHERE testId = ?";
            openDB();
            db.execSQL(sql, new Object[]{String.valueOf(testId)});
            closeDB();
        }
    }


    /**
     * Returns all rows with this testId, filling only testId, testName, state and ccId. An empty
     * list means no match, and updateOrStoreVideo uses only the list's size.
     */
    private List<CourseSubjectChapterVideosBean> getVideoByExampointId(String testId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT * FROM testCenter WHERE testId = " + quote(testId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();
                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }

    /**
     * Same mapping as getVideoByExampointId, keyed by ccId.
     */
    private List<CourseSubjectChapterVideosBean> getVideoByAlivid(String ccId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT * FROM testCenter WHERE ccId = " + quote(ccId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();
                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));
                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }


    /**
     * Returns every testCenter row in the order the query yields, with the same four fields
     * filled.
     */
    public List<CourseSubjectChapterVideosBean> getAllVideos() {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();

        synchronized (DBHelper.dbLock) {
            openDB();
            Cursor cursor = db.rawQuery("SELECT * FROM testCenter", null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();
                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));

                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }


    /**
     * Follows the same per-row insert and ignore-on-error pattern as addChapterList. A null or
     * empty list does nothing, and one failed insert does not stop the others.
     */
    public void addTestCenterList(List<CourseSubjectChapterVideosBean> testCenterList) {
        if (testCenterList == null || testCenterList.size() <= 0) {
            return;
        }
        synchronized (DBHelper.dbLock) {

            openDB();
            for (CourseSubjectChapterVideosBean bean : testCenterList) {
                try {
                    db.execSQL(getAddTestCenterSQL(bean));
                } catch (Exception e) {
                }
            }
            closeDB();
        }

    }

    /**
     * count(*) yields exactly one row even when nothing matches, so moveToFirst succeeds and an
     * unknown subject gives 0.
     */
    public int getChapterCountBySubjectId(String subjectId) {
        int count = 0;
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT count(*) FROM chapter WHERE subjectId = " + quote(subjectId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                cursor.moveToFirst();
                count = cursor.getInt(0);

                cursor.close();
            }
            closeDB();
        }
        return count;
    }

    /**
     * Counts the testCenter rows of one chapter in the same way.
     */
    public int getTestCenterCountByChapterId(String chapterId) {
        int count = 0;
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT count(*) FROM testCenter WHERE chapterId = " + quote(chapterId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
                cursor.close();
            }
            closeDB();
        }
        return count;
    }



    /**
     * Only chapterId and chapterName are filled. Rows come sorted by chapterCode, so the list
     * follows the stored sort numbers.
     */
    public List<CourseSubjectChapterBean> findAllChapterBySubjectId(String subjectId) {
        List<CourseSubjectChapterBean> beansList = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT * FROM chapter WHERE subjectId = " + quote(subjectId) + " ORDER BY " + "chapterCode";
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterBean bean = null;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterBean();
                    bean.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                    bean.setChapterName(cursor.getString(cursor.getColumnIndex("chapterName")));
                    beansList.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return beansList;
    }


    /**
     * Returns the rows of one chapter sorted by testCode, filling testId, testName, totalTime,
     * orderNo and ccId but not the download state. getDownLoadStateByChapterID gives the states in
     * the same order.
     */
    public List<CourseSubjectChapterVideosBean> getTestCenterByChapterId(String chapterId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT * FROM testCenter WHERE chapterId = " + quote(chapterId) + " ORDER BY " + "testCode";
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean = null;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();
                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setVideototaltime(cursor.getString(cursor.getColumnIndex("totalTime")));
                    bean.setOrderNo(cursor.getString(cursor.getColumnIndex("testCode")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));

                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }


    /**
     * 通过TestId查找视频当前下载状态
     */
    public String getStateByTestId(String testId) {
        // Returned when no row has this testId. With several matching rows, only the first one's
        // state is used.
        String state = "0";
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT state FROM testCenter WHERE testId = " + quote(testId);
            openDB();
            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    state = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }
        return state;

    }

    /**
     * Selects only the four columns it maps, in testCode order.
     */
    public List<CourseSubjectChapterVideosBean> getDownLoadStateByChapterID(String chapterId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            String sql = "SELECT testId,testName,state ,ccId FROM testCenter WHERE chapterId = " + quote(chapterId) + " ORDER BY " + "testCode";
            openDB();

            Cursor cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();
                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));

                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }

    /**
     * 更新视频下载状态
     */
    public void updateStateByTestId(String testId, String state) {
        synchronized (DBHelper.dbLock) {

            // Changes every row with this testId; when none matches, nothing changes.
            String sql = "UPDATE testCenter SET state = " + quote(state) + " WHERE testId = " + quote(testId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * 更新视频下载状态
     */
    public void updateStateByCcID(String ccId, String state) {
        synchronized (DBHelper.dbLock) {

            String sql = "UPDATE testCenter SET state = " + quote(state) + " WHERE ccId = " + quote(ccId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * 更新视频已下载大小
     */
    public void updateLoadSizeByTestID(String testId, String loadSize) {
        synchronized (DBHelper.dbLock) {

            // loadSize is written through quote as text, and getLoadSizeByTestId reads it back as
            // that same string.
            String sql = "UPDATE testCenter SET loadSize = " + quote(loadSize) + " WHERE testId = " + quote(testId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }


    /**
     * 查询视频缓存进度
     */
    public String getLoadSizeByTestId(String testId) {
        // Returned when no row has this testId.
        String Size = "0";
        synchronized (DBHelper.dbLock) {

            String sql = "SELECT loadSize FROM testCenter WHERE testId = " + quote(testId);
            openDB();

            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {

                if (cursor.moveToFirst()) {
                    Size = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }
        return Size;
    }

    /**
     * 更新视频下载地址
     */
    public void uptestAdress(String testId, String path) {
        synchronized (DBHelper.dbLock) {

            // Sets the path on every row with this testId.
            String sql = "UPDATE testCenter SET testAdress = " + quote(path) + " WHERE testId = " + quote(testId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * 更新视频下载地址
     */
    public void uptestAdressByCcId(String ccId, String path) {
        synchronized (DBHelper.dbLock) {

            String sql = "UPDATE testCenter SET testAdress = " + quote(path) + " WHERE ccId = " + quote(ccId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }


    /**
     * 更新视频下载地址
     */
    public void uptestAdressByCcid(String ccId, String path) {
        // Runs the same UPDATE as uptestAdressByCcId.
        synchronized (DBHelper.dbLock) {

            String sql = "UPDATE testCenter SET testAdress = " + quote(path) + " WHERE ccId = " + quote(ccId);
            openDB();

            db.execSQL(sql);
            closeDB();
        }
    }


    /**
     * 查询视频下载地址
     */
    public String getTestPathByTestId(String testId) {
        // Stays empty when no row matches. testAdress is also inserted as '', so an empty result
        // does not tell a missing row from one whose path was never set.
        String path = "";
        synchronized (DBHelper.dbLock) {

            String sql = "SELECT testAdress FROM testCenter WHERE testId = " + quote(testId);
            openDB();

            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }
        return path;
    }

    /**
     * 查询视频下载地址
     */
    public String getTestPathByCCId(String ccID) {
        // Same as getTestPathByTestId but keyed by ccId, using moveToFirst to detect an empty
        // result.
        String path = "";
        synchronized (DBHelper.dbLock) {

            String sql = "SELECT testAdress FROM testCenter WHERE ccId = " + quote(ccID);
            openDB();

            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }
        return path;
    }


    /**
     * 通过subjectID查找已下载视频
     */
    public List<CourseSubjectChapterVideosBean> getTestBySubjectId(String subjectId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            // The WHERE test on c.subjectId drops test points whose chapterId has no chapter row,
            // since c.subjectId is then NULL, so only joined rows come back. chapterId and
            // chapterName are selected but not copied into the bean. Only rows with state '3' or
            // '1' are returned.
            String sql = "select testId,testName,ccId,state,t.chapterId,c.chapterName FROM testCenter as t LEFT JOIN chapter as c ON\n" +
                    " t.chapterId = c.chapterId WHERE c.subjectId = " + quote(subjectId) + " AND (t.state = '3' OR t.state = '1')";
            openDB();

            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();

                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));

                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }


    /**
     * 通过subjectID查找等待下载的视频
     */
    public List<CourseSubjectChapterVideosBean> getWaiyDownloadBySubjectId(String subjectId) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        synchronized (DBHelper.dbLock) {
            // Uses the same join and subject filter as getTestBySubjectId, but keeps only rows
            // whose state is '5'.
            String sql = "select testId,testName,ccId,state,t.chapterId,c.chapterName FROM testCenter as t LEFT JOIN chapter as c ON\n" +
                    " t.chapterId = c.chapterId WHERE c.subjectId = " + quote(subjectId) + " AND (t.state = '5')";
            openDB();

            Cursor cursor = db.rawQuery(sql, null);

            if (null != cursor) {
                CourseSubjectChapterVideosBean bean;
                while (cursor.moveToNext()) {
                    bean = new CourseSubjectChapterVideosBean();

                    bean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    bean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    bean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    bean.setAlivid(cursor.getString(cursor.getColumnIndex("ccId")));

                    list.add(bean);
                }
                cursor.close();
            }
            closeDB();
        }
        return list;
    }

    /**
     * Clears every testCenter row and leaves the chapter table untouched.
     */
    public void deleteSql() {
        synchronized (DBHelper.dbLock) {

            openDB();

            db.execSQL("DELETE FROM testCenter");
            closeDB();
        }
    }
}
