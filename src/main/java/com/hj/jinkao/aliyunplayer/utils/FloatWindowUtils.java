/*
 * Keeps a process-wide list of float window listeners behind a lazily created singleton, so
 * callers can register, unregister and fetch the listeners they need to notify.
 */
package com.hj.jinkao.aliyunplayer.utils;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowUtils {
    private List<OnFloatWindowListener> onFloatWindowListeners=new ArrayList<>();
    private static FloatWindowUtils mInstance;
    public static FloatWindowUtils getInstance(){
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if(mInstance==null){
            synchronized (FloatWindowUtils.class){
                if(mInstance==null){
                    mInstance=new FloatWindowUtils();
                }
            }
        }
        return mInstance;
    }
    private FloatWindowUtils(){

    }

    public List<OnFloatWindowListener> getOnFloatWindowListener() {
        // Returns the live list itself, so callers iterating it see later adds and removes.
        return onFloatWindowListeners;
    }

    public void addOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener){
        // There is no duplicate or null check, so the same listener added twice is held twice.
        onFloatWindowListeners.add(onFloatWindowListener);
    }

    public void removeOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener){
        if(onFloatWindowListeners!=null) {
            if(onFloatWindowListener!=null){
                // Drops only the first match, so a listener added twice stays registered once. A
                // null argument is ignored.
                if(onFloatWindowListeners.contains(onFloatWindowListener)){
                    onFloatWindowListeners.remove(onFloatWindowListener);
                }
            }
        }
    }


    public interface OnFloatWindowListener{
        void floatWindow(boolean isFloat, String type);
    }
}
