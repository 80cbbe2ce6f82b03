/*
 * Declares the same download callbacks as AliVodDownloaderListener, keyed by VideoListVideosBean
 * instead of CourseSubjectChapterVideosBean.
 */
package com.hj.jinkao.aliyunplayer.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;

/**
 * The prepared, processing progress, downloading progress, completion and error callbacks each
 * name the video they concern.
 */
public interface CfaAliVodDownloaderListener {
    // 准备完成
    void onAliVodDownloaderPrepared(VideoListVideosBean videosBean, MediaInfo mediaInfo);

    // 开始下载进度
    void onAliVodDownloaderProcessingProgress(VideoListVideosBean videosBean, int progress);

    // 下载进度百分比
    void onAliVodDownloaderDownloadingProgress(VideoListVideosBean videosBean, int progress);

    // 下载完成
    void onAliVodDownloaderCompletion(VideoListVideosBean videosBean);

    // 下载错误
    void onAliVodDownloaderError(VideoListVideosBean videosBean, ErrorInfo errorInfo);
}
