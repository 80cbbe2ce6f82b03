/*
 * Static helpers for general course video downloads, built like CfaCourseDownLoadUtil but for
 * CourseSubjectChapterVideosBean, CourseDownloader and AliVodDownloaderListener. Downloaders are
 * kept in the map returned by Myapplication.getCourseDownloaderMap and keyed by video id.
 * getDownloader creates or reuses one for an id, and starSingleDown hands it a listener and starts
 * it. Category and resource queries and deletions each build a fresh AliVodDownloader on a default
 * AliVodDownloaderConfig, and doDeleteResource also drops the deleted ids from the registry.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;

import com.aliyun.player.source.VidSts;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.aliyunplayer.listener.AliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadCategory;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;

import java.util.List;
import java.util.Map;

/**
 * 类描述：视频下载工具类
 */
public class CourseDownLoadUtil {
    private static final String TAG = CourseDownLoadUtil.class.getSimpleName();


    private static CourseDownLoadUtil instance;

    private CourseDownLoadUtil() {

    }

    /**
     * The second null check inside the class lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static CourseDownLoadUtil getInstance() {
        if (instance == null) {
            synchronized (CourseDownLoadUtil.class) {
                if (instance == null) {
                    instance = new CourseDownLoadUtil();
                }
            }
        }
        return instance;
    }


    public void starSingleDown(CourseDownloader courseDownloader, VidSts vidSts, CourseSubjectChapterVideosBean videos, AliVodDownloaderListener listener) {
        // The listener is set before download so any callback that download fires straight away
        // already reaches it.
        courseDownloader.setAliVodDownloaderListeners(listener);
        courseDownloader.download(vidSts, videos);
    }


    /**
     * 获取所有分类目录
     *
     * @param context 上下文
     * @return
     */
    public static List<AliVodDownloadCategory> getDownLoadCategory(Context context) {
        // A new downloader with default settings is built on every call; nothing is cached between
        // queries.
        AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, aliVodDownloaderConfig);
        List<AliVodDownloadCategory> list = aliVodDownloader.getDownloadCategories();
        return list;
    }

    /**
     * 根据目录id获取指定目录下的视频列表
     *
     * @param context    上下文
     * @param categoryId 目录id
     * @return
     */
    public static List<AliVodDownloadResource> getDownloadByCategoryId(Context context, String categoryId) {
        // The category id is passed through unchanged; the returned list comes straight from
        // AliVodDownloader.
        AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, aliVodDownloaderConfig);
        List<AliVodDownloadResource> list = aliVodDownloader.getDownloadResourcesByCategoryId(categoryId);
        return list;
    }


    /**
     * 根据目录id删除目录下的视频
     *
     * @param context    上下文
     * @param categories 目录
     */
    public static void delCategory(Context context, List<String> categories) {
        AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, aliVodDownloaderConfig);
        // Categories are deleted in list order; an empty list does nothing.
        for (int i = 0; i < categories.size(); i++) {
            aliVodDownloader.doDeleteResourceCategory(categories.get(i));
        }
    }

    /**
     * 删除指定的视频
     *
     * @param context
     * @param list
     */
    public static void doDeleteResource(Context context, List<String> list) {
        // Returns before any downloader is built, so a null or empty list changes neither storage
        // nor the registry.
        if (list == null || list.size() == 0) {
            return;
        }

        AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, aliVodDownloaderConfig);
        for (int i = 0; i < list.size(); i++) {
            aliVodDownloader.doDeleteResource(list.get(i));
        }
        // Deleted ids are also registry keys; dropping them makes the next getDownloader call for
        // such an id build a new CourseDownloader.
        doDeleteDownLoader(list);
    }

    public static void doDeleteDownLoader(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Ids with no registered downloader are skipped.
        Map<String, CourseDownloader> downloaderMap = Myapplication.getInstance().getCourseDownloaderMap();
        for (int i = 0; i < list.size(); i++) {
            CourseDownloader downloader = downloaderMap.get(list.get(i));
            if (null != downloader) {
                downloaderMap.remove(list.get(i));
            }
        }
    }

    /**
     * Returns the registered downloader for ccId or creates and registers one. context and config
     * matter only on creation, so a later call for the same id with another config gets the
     * existing object.
     */
    public static CourseDownloader getDownloader(String ccId, Context context, AliVodDownloaderConfig config) {
        Map<String, CourseDownloader> downloaderMap = Myapplication.getInstance().getCourseDownloaderMap();
        CourseDownloader downloader = downloaderMap.get(ccId);
        if (null == downloader) {
            downloader = new CourseDownloader(context, config);
            downloaderMap.put(ccId, downloader);
        }

        return downloader;
    }
}
