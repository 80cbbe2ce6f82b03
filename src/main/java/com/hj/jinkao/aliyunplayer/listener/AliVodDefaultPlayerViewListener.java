/*
 * Supplies an empty implementation of AliVodPlayerViewListener. That interface joins the player
 * events of AliVodPlayerListener with the control actions of AliVodControlListener and adds
 * onInitAliVodPlayerViewSuccess. The first seventeen overrides mirror AliVodDefaultPlayerListener,
 * and the rest answer the control callbacks. A subclass overrides only the callbacks it cares
 * about and leaves the others silent.
 */
package com.hj.jinkao.aliyunplayer.listener;

import android.net.NetworkInfo;
import android.view.View;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerSurfaceView;

/**
 * This class does not extend AliVodDefaultPlayerListener, so the player-event stubs are repeated
 * here; a change to AliVodPlayerListener must be made in both classes.
 */
public class AliVodDefaultPlayerViewListener implements AliVodPlayerViewListener {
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

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isAuto) {
    }

    /**
     * The control callbacks from AliVodControlListener start here; each body is empty, so any call
     * to one does nothing unless a subclass overrides it.
     */
    @Override
    public void onControlPlay() {

    }

    @Override
    public void onControlPlayNext() {

    }

    @Override
    public void onControlLoop(boolean isLoop) {

    }

    @Override
    public void onControlSpeed(EAliVodSpeed speed) {

    }

    @Override
    public void onControlScaletFit() {

    }

    /**
     * The no-argument onControlTimer and the EAliVodTimer overload below are distinct methods;
     * overriding one leaves the other empty.
     */
    @Override
    public void onControlTimer() {

    }

    @Override
    public void onControlTimer(EAliVodTimer timer) {

    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel model) {

    }

    @Override
    public void onControlFullScreen() {

    }

    @Override
    public void onControlSeekTo(long position) {

    }

    @Override
    public void onMiniControlShare() {

    }

    @Override
    public void onAskClick() {

    }

    @Override
    public void onClickBuyCourse() {

    }

    @Override
    public void onGiftClick() {

    }

    @Override
    public void onDanMuIsOpen(boolean isOpen) {

    }

    @Override
    public void onSendDanMuClick() {

    }

    /**
     * The View argument is ignored here, as it is in switchLiveDefinition.
     */
    @Override
    public void onControlDownload(View view) {

    }

    @Override
    public void switchLiveDefinition(View view) {

    }

    @Override
    public void onControlMusic() {

    }

    /**
     * onInitAliVodPlayerViewSuccess is the only method AliVodPlayerViewListener declares itself,
     * and it takes no arguments.
     */
    @Override
    public void onInitAliVodPlayerViewSuccess() {

    }

    @Override
    public void onMiniControlBack() {

    }

    @Override
    public void onFullScreenControlShareWechatSpace() {

    }

    @Override
    public void onFullScreenControlShareWechatFriend() {

    }
}
