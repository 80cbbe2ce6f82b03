/*
 * Provides a do-nothing implementation of AliVodPlayerListener for playback end, episode change,
 * init, error, speed, buffering, info, state, trial end, timer, network and definition events.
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
 * Each override is empty, so an instance ignores every event; extend it and override only the
 * events of interest instead of writing all seventeen methods.
 */
public class AliVodDefaultPlayerListener implements AliVodPlayerListener{
    @Override
    public void onAliVodPlayerAllPlayEnd() {

    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long position, MediaInfo mediaInfo) {

    }

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView surfaceView) {

    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {

    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {

    }

    @Override
    public void onAliVodPlayerLoadingBegin() {

    }

    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {

    }

    @Override
    public void onAliVodPlayerLoadingEnd() {

    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {

    }

    @Override
    public void onAliVodPlayerStateChangedListener(int state) {

    }

    /**
     * This is separate from onAliVodPlayerAllPlayEnd above, and overriding one does not cover the
     * other.
     */
    @Override
    public void onAliVodPlayerPlayEnd() {

    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {

    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {

    }

    @Override
    public void onAliVodPlayerTimerEnd() {

    }

    @Override
    public void onAliVodPlayerTimerChange(int time) {

    }

    @Override
    public void onNetWorkError(NetworkInfo networkInfo) {

    }

    /**
     * Left empty, definition changes are dropped whether isAuto is true or false.
     */
    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isAuto) {
    }
}
