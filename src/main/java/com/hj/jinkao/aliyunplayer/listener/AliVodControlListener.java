/*
 * Declares the callbacks for user actions on the player's controls: play, next, loop, speed, scale
 * or fit, timer, definition, full screen and seek, plus the ask, buy, gift, DanMu, download, live
 * definition, background play, mini back and share buttons.
 */
package com.hj.jinkao.aliyunplayer.listener;

import android.view.View;

import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;

/**
 * Implementers must supply every method; AliVodDefaultPlayerViewListener gives them all empty
 * bodies, so a subclass of it can override only the ones it needs. onControlTimer is overloaded:
 * the no-argument form carries no timer choice, and the other passes the chosen EAliVodTimer.
 */
public interface AliVodControlListener {
    // 播放
    void onControlPlay();
    // 播放下一个
    void onControlPlayNext();
    // 是否循环播放
    void onControlLoop(boolean isLoop);
    // 播放倍速
    void onControlSpeed(EAliVodSpeed speed);
    // 缩放或者填充
    void onControlScaletFit();
    // 播放定时
    void onControlTimer();
    // 播放定时变化
    void onControlTimer(EAliVodTimer timer);
    // 切换清晰度
    void onControlChangeDefinition(AliVodDefinitionModel model);
    // 全屏
    void onControlFullScreen();
    // 跳转到指定播放位置
    void onControlSeekTo(long position);
    // Mini模式下点击分享按钮
    void onMiniControlShare();
    // 问答板
    void onAskClick();
    // 购买课程
    void onClickBuyCourse();
    // 礼物
    void onGiftClick();
    // 是否打开弹幕
    void onDanMuIsOpen(boolean isOpen);
    // 发送弹幕点击
    void onSendDanMuClick();
    // 下载函数
    void onControlDownload(View view);
    // 切换直播清晰度
    void switchLiveDefinition(View view);
    // 后台播放点击
    void onControlMusic();

    // 小窗口返回
    void onMiniControlBack();

    // 全屏分享到朋友圈
    void onFullScreenControlShareWechatSpace();

    // 全屏分享到微信
    void onFullScreenControlShareWechatFriend();
}
