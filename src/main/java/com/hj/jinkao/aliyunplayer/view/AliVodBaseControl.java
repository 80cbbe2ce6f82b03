/*
 * Base for player control overlays. The constructor takes the owning player view and reads its
 * config, makes the overlay clickable, attaches a gesture touch listener built with this overlay
 * and adds a lock button. Tapping the lock flips its selected state, hiding the tools when locked
 * and showing them when unlocked. Subclasses supply the show, hide, animation and seek behaviour,
 * and the seek flag, seek time, played time and duration are kept here behind accessors.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.listener.AliVodGestureControlListener;
import com.hj.jinkao.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.fenvera.commonlibrary.utils.DisplayUtil;

public abstract class AliVodBaseControl extends RelativeLayout {

    protected AliVodPlayerView aliVodPlayerView;
    //保存配置
    public AliVodPlayerConfig playerConfig;

    public ImageView lockView;
    //UI是否显示
    protected boolean toolsIsShow;
    //快进
    protected boolean isSeek;

    protected int seekTime;
    protected int playedTime;
    protected int videoDuration;


    protected int dip2px(int dipValue) {
        return DensityUtil.dip2px(getContext(), dipValue);
    }

    protected int sp2px(float spValue) {
        return DensityUtil.sp2px(getContext(), spValue);
    }

    /**
     * The config is read before addLockView, and setClickable(true) makes the overlay take clicks
     * itself.
     */
    public AliVodBaseControl(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        playerConfig = aliVodPlayerView.getPlayerConfig();
        setClickable(true);
        setOnTouchListener(new AliVodGestureControlListener(this));
        addLockView();
    }

    /**
     * A 40dp square with 10dp padding on each side, leaving 20dp for the icon. It sits 25dp from
     * the left edge, centred vertically, and its click handler is wired as soon as it is added.
     */
    private void addLockView() {
        lockView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.leftMargin = DisplayUtil.dip2px(getContext(),25);
        params.width = DisplayUtil.dip2px(getContext(),40);
        params.height= DisplayUtil.dip2px(getContext(),40);
        lockView.setPadding(DisplayUtil.dip2px(getContext(),10),DisplayUtil.dip2px(getContext(),10),DisplayUtil.dip2px(getContext(),10),DisplayUtil.dip2px(getContext(),10));
        lockView.setImageDrawable(getResources().getDrawable(R.drawable.select_video_lock_bg));
        lockView.setBackground(getResources().getDrawable(R.drawable.shape_round_lock_video_bg));
        addView(lockView, params);
        initListener();
    }

    private void initListener(){
        lockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state flips first and then decides the action: newly selected hides
                // the tools, newly unselected shows them.
                lockView.setSelected(!lockView.isSelected());
                if (lockView.isSelected()){
                    hideToolsAnimation();
                }else {
                    showToolsAnimation();
                }
            }
        });
    }

    public boolean isSeek() {
        return isSeek;
    }

    public void setSeek(boolean seek) {
        isSeek = seek;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public int getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(int progress) {
        this.playedTime = progress;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    // 直播模式
    public abstract void liveModel(boolean isLiveModel);

    //设置在观看人数
    public abstract void setLivePeopleNumber(int number);

    //显示
    public abstract void show();

    //隐藏
    public abstract void hide();

    //更新快进提示
    public abstract void updateSeekTipView(int progress);

    //快进滑动结束回调
    public abstract void stopSeekTime(int seekTime);

    //双击
    public abstract void doubleClick();

    //切换图标
    public abstract void onControlMusic();

    // 动画切换伸缩
    public abstract void startToolsAnimationTimer();

    // 暂停动画切换
    public abstract void showToolsAnimation();

    /**
     * Counterpart of showToolsAnimation, called when the lock becomes selected.
     */
    public abstract void hideToolsAnimation();

    public abstract void hideToolsAnimation(Activity activity);
}
