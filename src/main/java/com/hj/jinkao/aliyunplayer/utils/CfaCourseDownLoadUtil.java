/*
 * Static helpers for CFA course video downloads: a registry of CfaCourseDownloader objects kept in
 * the map returned by Myapplication and keyed by video id, plus queries and deletions of stored
 * categories and resources. getDownloader creates or reuses a downloader for an id, and
 * starSingleDown attaches a listener and starts it. Each query or delete helper builds a fresh
 * AliVodDownloader on a default AliVodDownloaderConfig, so they share no state with one another.
 * doDeleteResource removes stored resources first, then drops the same ids from the registry. Only
 * starSingleDown needs the singleton; every other method is static.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;

import com.aliyun.player.source.VidSts;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.aliyunplayer.listener.CfaAliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadCategory;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;

import java.util.List;
import java.util.Map;

/**
 * 类描述：视频下载工具类
 */
public class CfaCourseDownLoadUtil {
    private static final String TAG = CfaCourseDownLoadUtil.class.getSimpleName();


    private static CfaCourseDownLoadUtil instance;

    private CfaCourseDownLoadUtil() {

    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static CfaCourseDownLoadUtil getInstance() {
        if (instance == null) {
            synchronized (CfaCourseDownLoadUtil.class) {
                if (instance == null) {
                    instance = new CfaCourseDownLoadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 单个视频开始下载
     * @param cfaCourseDownloader
     * @param vidSts
     * @param videoListVideosBean
     * @param listener
     */
    public void starSingleDown(CfaCourseDownloader cfaCourseDownloader, VidSts vidSts, VideoListVideosBean videoListVideosBean, CfaAliVodDownloaderListener listener) {
        // The listener is added before download so it also gets the immediate completion callback
        // that download fires when the database already marks the video as "2". Calling this again
        // on the same downloader appends another listener rather than replacing the first.
        cfaCourseDownloader.addAliVodDownloaderListener(listener);
        cfaCourseDownloader.download(vidSts, videoListVideosBean);
    }


    /**
     * 获取所有分类目录
     *
     * @param context 上下文
     * @return
     */
    public static List<AliVodDownloadCategory> getDownLoadCategory(Context context) {
        // A new downloader with default settings is built on every call, so nothing is cached
        // between queries.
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
        // Categories are deleted one at a time in list order; an empty list does nothing.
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
        // Returns before any downloader is built, so a null or empty list touches neither storage
        // nor the registry.
        if (list == null || list.size() == 0) {
            return;
        }

        AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, aliVodDownloaderConfig);
        for (int i = 0; i < list.size(); i++) {
            aliVodDownloader.doDeleteResource(list.get(i));
        }
        // The same ids are used as registry keys, so once the files are deleted the next
        // getDownloader call for one of these ids builds a new downloader.
        doDeleteDownLoader(list);
    }

    public static void doDeleteDownLoader(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        Map<String, CfaCourseDownloader> downloaderMap = Myapplication.getInstance().getCfaCourseDownloaderMap();
        for (int i = 0; i < list.size(); i++) {
            // Ids with no registered downloader are skipped.
            CfaCourseDownloader downloader = downloaderMap.get(list.get(i));
            if (null != downloader) {
                downloaderMap.remove(list.get(i));
            }
        }
    }

    /**
     * Returns the downloader registered for ccId, or creates and registers one. context and config
     * are used only on creation, so a second call for the same id with a different config gets the
     * existing object. It stays registered until completion, error or doDeleteDownLoader removes
     * it, after which a new one is made.
     */
    public static CfaCourseDownloader getDownloader(String ccId, Context context, AliVodDownloaderConfig config) {
        Map<String, CfaCourseDownloader> downloaderMap = Myapplication.getInstance().getCfaCourseDownloaderMap();
        CfaCourseDownloader downloader = downloaderMap.get(ccId);
        if (null == downloader) {
            downloader = new CfaCourseDownloader(context, config);
            downloaderMap.put(ccId, downloader);
        }
        return downloader;
    }
}
