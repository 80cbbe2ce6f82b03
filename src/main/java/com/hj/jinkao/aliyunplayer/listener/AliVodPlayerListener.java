/*
 * Declares the player events a listener receives: both play-end events, episode change with
 * position and MediaInfo, and init success with the surface view. It also covers errors, speed,
 * buffering begin, progress and end, info, int state changes, trial and no-buy play end, timer
 * ticks and end, network errors and definition changes.
 */
package com.hj.jinkao.aliyunplayer.listener;

import android.net.NetworkInfo;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerSurfaceView;

/**
 * AliVodDefaultPlayerListener implements every method here as a no-op, and
 * AliVodPlayerViewListener extends this interface.
 */
public interface AliVodPlayerListener {
    // 播放器播放结束
    void onAliVodPlayerAllPlayEnd();
    // 播放选集变化
    void onAliVodPlayerVideoChangeListener(long position, MediaInfo mediaInfo);
    // 播放初始化成功
    void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView surfaceView);
    // 播放器错误
    void onAliVodPlayerPlayerError(ErrorInfo errorInfo);
    // 播放倍速变化
    void onAliVodPlayerSpeedChange(EAliVodSpeed speed);
    // 缓冲开始
    void onAliVodPlayerLoadingBegin();
    // 缓冲进度变化
    void onAliVodPlayerLoadingProgress(int percent, float kbps);
    // 缓冲结束
    void onAliVodPlayerLoadingEnd();
    // 播放器信息变化
    void onAliVodPlayerInfoListener(InfoBean infoBean);
    // 播放器播放状态变化
    void onAliVodPlayerStateChangedListener(int state);
    // 播放结束
    void onAliVodPlayerPlayEnd();
    // 试看结束
    void onAliVodPlayerTryPlayEnd();
    // 未购买试看结束
    void onAliVodPlayerNoBuyPlayEnd();
    // 定时结束
    void onAliVodPlayerTimerEnd();
    // 定时变化
    void onAliVodPlayerTimerChange(int time);
    // 网络错误
    void onNetWorkError(NetworkInfo info);
    // 清晰度变化
    void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isAuto);
}
