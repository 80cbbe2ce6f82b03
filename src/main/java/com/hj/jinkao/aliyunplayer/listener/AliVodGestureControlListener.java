/*
 * Turns touches on the player view into gestures. A second touch-down within 500 ms is a double
 * click, and a horizontal drag steps a pending seek time. A vertical drag steps window brightness
 * on the left half of the view or music volume on the right half. downX and downY hold the origin
 * of each step and are reset after each applied step, so every step measures a fresh distance. The
 * seek is committed only on release, through stopSeekTime, and while the lock view is selected
 * each touch is consumed and ignored.
 */
package com.hj.jinkao.aliyunplayer.listener;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hj.jinkao.aliyunplayer.view.AliVodBaseControl;

public class AliVodGestureControlListener implements View.OnTouchListener {

    private static Handler handler = new Handler();
    private AudioManager audioManager = null;
    private int maxVolume = 10;
    private AliVodBaseControl aliVodBaseControl;
    private int maxScreenBrightness = 10;
    private float downX;
    private float downY;
    /**
     * Both the view width and the video duration are split into 20 fragments, so one width
     * fragment of horizontal drag moves the seek time by one duration fragment.
     */
    private int seekMaxFragment = 20;
    /**
     * This is set on touch-down and kept for the whole gesture, so a drag that crosses the middle
     * still controls the side it started on.
     */
    private boolean isLeftTouch;
    private long laseClickTime;
    private static final String TAG = AliVodPlayerListener.class.getName();

    public AliVodGestureControlListener(AliVodBaseControl aliVodBaseControl) {
        this.aliVodBaseControl = aliVodBaseControl;
        audioManager = (AudioManager) aliVodBaseControl.getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        aliVodBaseControl.lockView.setVisibility(View.VISIBLE);
        // 是否锁定屏幕
        if (aliVodBaseControl.lockView.isSelected()){
            return true;
        }
        int screenWidth = v.getWidth();
        int volumePaper = v.getHeight() / maxVolume;
        int seekPaper = v.getWidth() / seekMaxFragment; //进度片段
        int liangduPaper = v.getHeight() / maxScreenBrightness; //亮度片段
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long laseClickCurrentTime = System.currentTimeMillis();
                // A touch-down within 500 ms of the last recorded one counts as a double click.
                // laseClickTime is not updated then, so a third quick tap is timed from the first.
                if (laseClickCurrentTime - laseClickTime < 500){ // 双击
                    aliVodBaseControl.doubleClick();
                    return false;
                }
                laseClickTime = laseClickCurrentTime;
                downX = event.getX();
                isLeftTouch = downX < (screenWidth / 2);// 是否是在左边屏幕滑动
                downY = event.getY();
                aliVodBaseControl.showToolsAnimation();//显示，包括工具栏
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY() - downY;
                float moveX = event.getX() - downX;
                Log.d(TAG,"onTouch: " + event.getX() + "-------------"+ event.getY());
                boolean isLeft = moveX > 0;
                // Horizontal movement beyond one seek fragment takes priority over vertical
                // adjustment. The first such move copies the played time into the seek time, each
                // further fragment steps it, and downX is reset so the next step needs another
                // full fragment. For example, a 1000 px wide view gives 50 px fragments.
                if (seekPaper < Math.abs(moveX)) {
                    // seek
                    if (!aliVodBaseControl.isSeek()) {
                        aliVodBaseControl.setSeekTime(aliVodBaseControl.getPlayedTime());
                    }
                    aliVodBaseControl.setSeek(true);
                    setVideoSeek(isLeft);
                    downX = event.getX();
                    return false;
                }

                // Vertical adjustment runs only while horizontal drift stays under half a fragment
                // and isSeek() is false; moves between half a fragment and one fragment change
                // nothing.
                if (Math.abs(moveX) < seekPaper / 2) {
                    if (!aliVodBaseControl.isSeek()) {
                        if (isLeftTouch) {
                            if (liangduPaper < Math.abs(moveY)){
                                setScreenBrightness(moveY < 0);
                                downY = event.getY();
                            }
                        }else {
                            if (volumePaper < Math.abs(moveY)){
                                setVolume(moveY < 0);
                                downY = event.getY();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (aliVodBaseControl.isSeek()) {
                    Log.d(this.getClass().getCanonicalName(), "videoPlayerTouch: stopSeekTime");
                    aliVodBaseControl.stopSeekTime(aliVodBaseControl.getSeekTime());
                }
                aliVodBaseControl.startToolsAnimationTimer();
                break;
        }

        return false;
    }

    /**
     * 设置音量
     */
    private void setVolume(boolean b) {
        // Steps the music stream volume by one unit, clamped to 0..maxVolume; FLAG_SHOW_UI shows
        // the system volume panel.
        int mPercent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (b) { // 判断是否是增加volume
            mPercent += 1;

            if (mPercent > maxVolume) {
                mPercent = maxVolume;
            }
        } else {
            mPercent -= 1;
            if (mPercent < 0) {
                mPercent = 0;
            }
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mPercent, AudioManager.FLAG_SHOW_UI);
    }
    /**
     * 设置屏幕亮度
     */
    private void setScreenBrightness(boolean b) {
        Activity activity = (Activity) aliVodBaseControl.getContext();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        float screenBrightness = attributes.screenBrightness;
        // A negative value means the window follows the system brightness (range 0..255).
        if (screenBrightness < 0) {
            // Converts the system setting to the window's 0..1 scale; if the setting is missing,
            // the default of 255 gives full brightness, 1.0.
            screenBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        if (b) { // 判断是否是增加亮度
            screenBrightness += 0.1f;

            if (screenBrightness > 1.f) {
                screenBrightness = 1.f;
            }
        } else {
            screenBrightness -= 0.1f;
            if (screenBrightness < 0) {
                screenBrightness = 0;
            }
        }

        attributes.screenBrightness = screenBrightness;
        activity.getWindow().setAttributes(attributes);
    }
    /**
     * 视频seek
     */
    public void setVideoSeek(boolean b) {
        // One seek step is a twentieth of the duration, in the units getVideoDuration returns. A
        // duration below 20 makes the step 0, and the seek is skipped; a duration of 600000 gives
        // steps of 30000.
        int i = aliVodBaseControl.getVideoDuration() / seekMaxFragment;
        if (i == 0) {
            return;
        }
        if (b) {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() + i);
        } else {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() - i);
        }
        aliVodBaseControl.updateSeekTipView(aliVodBaseControl.getSeekTime());
    }
}
