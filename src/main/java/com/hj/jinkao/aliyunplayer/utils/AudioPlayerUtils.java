package com.hj.jinkao.aliyunplayer.utils;

import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;

/**
 * Keeps the audio courseware being played and its progress, as VideoPlayerUtils does for video.
 */
public class AudioPlayerUtils {
    private static AudioPlayerUtils mInstance;
    private VideoProgressBean videoProgressBean;

    private AudioPlayerUtils() {
    }

    public static synchronized AudioPlayerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new AudioPlayerUtils();
        }
        return mInstance;
    }

    public void setVideoProgressBean(VideoProgressBean videoProgressBean) {
        this.videoProgressBean = videoProgressBean;
    }

    public VideoProgressBean getVideoProgressBean() {
        if (videoProgressBean == null) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }

    /** Forgets the audio being played. */
    public void onDestroy() {
        videoProgressBean = null;
    }
}
