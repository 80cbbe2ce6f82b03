/*
 * Keeps a process-wide registry of listeners that are told which course and courseware are
 * playing, or that playback paused, together with a small-window flag.
 */
package com.hj.jinkao.aliyunplayer.listener;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoPlayListener {
    private static AudioVideoPlayListener mInstance;
    private List<OnCurrentPlayPositionListener> listeners = new ArrayList<>();

    private AudioVideoPlayListener() {

    }

    public static AudioVideoPlayListener getInstance() {
        if (mInstance == null) {
            synchronized (AudioVideoPlayListener.class) {
                if (mInstance == null) {
                    mInstance = new AudioVideoPlayListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the live list rather than a copy, so a caller sees later additions and can remove
     * entries through it.
     */
    public List<OnCurrentPlayPositionListener> getOnCurrentPlayPositionListener() {
        return listeners;
    }

    /**
     * There is no duplicate check: adding the same listener twice puts it in the list twice.
     */
    public void addOnCurrentPlayPositionListener(OnCurrentPlayPositionListener listener) {
        this.listeners.add(listener);
    }

    public interface OnCurrentPlayPositionListener {
        /**
         *
         * @param isSmallAudio  是否是小窗口
         * @param courseId   课程id
         * @param courseWareId  课件id
         */
        void playCourseWareId(boolean isSmallAudio,String courseId, String courseWareId);
        void pauseCourseWareId(boolean isSmallAudio);
    }
}
