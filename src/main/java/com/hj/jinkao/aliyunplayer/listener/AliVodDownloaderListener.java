/*
 * Declares the download callbacks for one course video: prepared with its MediaInfo, two integer
 * progress reports, completion, and error with its ErrorInfo.
 */
package com.hj.jinkao.aliyunplayer.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;

/**
 * Each callback receives the CourseSubjectChapterVideosBean it concerns, so one listener can tell
 * which video an event belongs to.
 */
public interface AliVodDownloaderListener {
    // 准备完成
    void onAliVodDownloaderPrepared(CourseSubjectChapterVideosBean videosBean, MediaInfo mediaInfo);

    // 开始下载进度
    void onAliVodDownloaderProcessingProgress(CourseSubjectChapterVideosBean videosBean, int progress);

    // 下载进度百分比
    void onAliVodDownloaderDownloadingProgress(CourseSubjectChapterVideosBean videosBean, int progress);

    // 下载完成
    void onAliVodDownloaderCompletion(CourseSubjectChapterVideosBean videosBean);

    // 下载错误
    void onAliVodDownloaderError(CourseSubjectChapterVideosBean videosBean, ErrorInfo errorInfo);
}
