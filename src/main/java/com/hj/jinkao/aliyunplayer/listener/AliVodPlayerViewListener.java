/*
 * Joins player and control callbacks and adds a view-initialised callback.
 */
package com.hj.jinkao.aliyunplayer.listener;

public interface AliVodPlayerViewListener extends AliVodPlayerListener, AliVodControlListener{
    void onInitAliVodPlayerViewSuccess();
}
