package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadCategory;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.db.dao.CfaPointDao;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The players' view of the downloads. CourseDownloader and CfaCourseDownloader keep their state in
 * the SQLite registry (testCenter: "1" downloading, "2" done, "3" paused; cfa_down_load likewise);
 * this reads and clears that same registry, so a video downloaded from the download screens shows
 * as downloaded in the player. Categories: CATEGORY_COURSE and CATEGORY_CFA; any other id
 * (e.g. an empty course id) covers both. A resource's vod id is the video's Aliyun vid.
 */
public class AliVodDownloader {
    public static final String CATEGORY_COURSE = "course";
    public static final String CATEGORY_CFA = "cfa";

    private final ChapterTestCenterDao chapterDao;
    private final CfaPointDao cfaDao;
    private final AliVodDownloaderConfig config;

    public AliVodDownloader(Context context, AliVodDownloaderConfig config) {
        this.chapterDao = new ChapterTestCenterDao(context);
        this.cfaDao = new CfaPointDao(context);
        this.config = config;
    }

    private static int status(String state) {
        if ("2".equals(state)) {
            return 3;
        } else if ("1".equals(state)) {
            return 1;
        } else if ("3".equals(state)) {
            return 2;
        }
        return 0;
    }

    public List<AliVodDownloadCategory> getDownloadCategories() {
        List<AliVodDownloadCategory> list = new ArrayList<>();
        if (!getDownloadResourcesByCategoryId(CATEGORY_COURSE).isEmpty()) {
            list.add(new AliVodDownloadCategory(CATEGORY_COURSE));
        }
        if (!getDownloadResourcesByCategoryId(CATEGORY_CFA).isEmpty()) {
            list.add(new AliVodDownloadCategory(CATEGORY_CFA));
        }
        return list;
    }

    public List<AliVodDownloadResource> getDownloadResourcesByCategoryId(String categoryId) {
        List<AliVodDownloadResource> list = new ArrayList<>();
        if (!CATEGORY_CFA.equals(categoryId)) {
            for (CourseSubjectChapterVideosBean bean : chapterDao.getAllVideos()) {
                int status = status(bean.getDownLoadState());
                if (status != 0 && !TextUtils.isEmpty(bean.getAlivid())) {
                    list.add(new AliVodDownloadResource(bean.getAlivid(), chapterDao.getTestPathByTestId(bean.getExampointId()), status));
                }
            }
        }
        if (!CATEGORY_COURSE.equals(categoryId)) {
            for (VideoListVideosBean bean : cfaDao.getAllPionts()) {
                int status = status(bean.getDownLoadState());
                if (status != 0 && !TextUtils.isEmpty(bean.getAlivid())) {
                    list.add(new AliVodDownloadResource(bean.getAlivid(), bean.getPath(), status));
                }
            }
        }
        return list;
    }

    public void doDeleteResourceCategory(String categoryId) {
        for (AliVodDownloadResource resource : getDownloadResourcesByCategoryId(categoryId)) {
            doDeleteResource(resource.getVodId());
        }
    }

    /** Deletes the file of the video with this vid and forgets it in the registry. */
    public void doDeleteResource(String vodId) {
        for (AliVodDownloadResource resource : getDownloadResourcesByCategoryId(null)) {
            if (TextUtils.equals(resource.getVodId(), vodId) && !TextUtils.isEmpty(resource.getFilePath())) {
                new File(resource.getFilePath()).delete();
            }
        }
        chapterDao.updateStateByCcID(vodId, "0");
        cfaDao.deleteRecord(vodId);
    }

    /** Stops the downloads that are running. */
    public void stop() {
        for (CourseDownloader downloader : Myapplication.getInstance().getCourseDownloaderMap().values()) {
            downloader.stop();
        }
        for (CfaCourseDownloader downloader : Myapplication.getInstance().getCfaCourseDownloaderMap().values()) {
            downloader.stop();
        }
    }
}
