/*
 * Keeps a process-wide list of OnSmallAudioVisListener objects, each of which receives an isShow
 * flag.
 */
package com.hj.jinkao.aliyunplayer.listener;

import java.util.ArrayList;
import java.util.List;

public class SmallAudioListener {
    private static SmallAudioListener mInstance;
    private List<OnSmallAudioVisListener> listeners = new ArrayList<>();

    private SmallAudioListener() {

    }

    /**
     * Creates the instance on the first call, and later calls return the same object.
     */
    public static SmallAudioListener getInstance() {
        if (mInstance == null) {
            synchronized (SmallAudioListener.class) {
                mInstance = new SmallAudioListener();
            }
        }
        return mInstance;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<OnSmallAudioVisListener> getOnAppBackgroundListener() {
        return listeners;
    }

    /**
     * Despite the set prefix, this appends to the list, so earlier listeners stay registered and
     * repeats are kept.
     */
    public void setOnSmallAudioVisListener(OnSmallAudioVisListener onAppBackgroundListener) {
        this.listeners.add(onAppBackgroundListener);
    }

    public interface OnSmallAudioVisListener {
        void isShow(boolean isShow);
    }
}
