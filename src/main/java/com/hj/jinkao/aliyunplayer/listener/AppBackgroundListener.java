/*
 * Keeps one process-wide OnAppBackgroundListener that receives an activity count; each setter call
 * replaces the previous listener.
 */
package com.hj.jinkao.aliyunplayer.listener;

public class AppBackgroundListener {

    private static AppBackgroundListener mInstance;
    private OnAppBackgroundListener onAppBackgroundListener;

    private AppBackgroundListener() {

    }

    /**
     * Creates the instance on first call, taking the class lock only while it is still null.
     */
    public static AppBackgroundListener getInstance() {
        if (mInstance == null) {
            synchronized (AppBackgroundListener.class) {
                if (mInstance == null) {
                    mInstance = new AppBackgroundListener();
                }
            }
        }
        return mInstance;
    }

    public OnAppBackgroundListener getOnAppBackgroundListener() {
        return onAppBackgroundListener;
    }

    public void setOnAppBackgroundListener(OnAppBackgroundListener onAppBackgroundListener) {
        this.onAppBackgroundListener = onAppBackgroundListener;
    }

    /**
     * getOnAppBackgroundListener returns null until a listener has been set.
     */
    public interface OnAppBackgroundListener {
        void activityCount(int count);
    }


}
