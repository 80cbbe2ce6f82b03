/*
 * Shows a full-screen "more" overlay for landscape playback, with a row of feature buttons, a row
 * of speed choices and a row of share buttons. Each button carries an OnItemClick holding a string
 * id; onClick maps that id to an AliVodPlayerView control method and then closes the window. The
 * loop button is the exception: it toggles and relabels itself in place. show() re-reads
 * AliVodPlayerConfig to restyle speed, audio, timer, scale and loop before displaying.
 * resetVideoDownShow and onAliVodPlayerTimerChange let outside code refresh single buttons while
 * the overlay is open.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.utils.TimeFormater;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.aliyunplayer.view.AliVodImageTextView;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AliVodFullScreenMorePopupWindow extends PopupWindow {

    private Context context;
    private RelativeLayout layout;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    /**
     * Keeping the button references as fields lets show(), switchLoopView and the external refresh
     * methods restyle them after construction.
     */
    AliVodImageTextView download;
    AliVodImageTextView music;
    AliVodImageTextView loop;
    AliVodImageTextView timer;
    AliVodImageTextView scaleFit;
    /**
     * This list holds one TextView per EAliVodSpeed constant, in declaration order; show() scans
     * it to highlight the active speed.
     */
    List<TextView> speeds = new ArrayList<TextView>();

    public AliVodFullScreenMorePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        DisplayMetrics display = DensityUtil.getDisplayMetrics((Activity) context);
        // The longer screen side always becomes the width, so the overlay is landscape-shaped in
        // either orientation. For example, a 1080x1920 reading gives a 1920 wide by 1080 high
        // window.
        if (display.heightPixels > display.widthPixels) {
            setWidth(display.heightPixels);
            setHeight(display.widthPixels);
        } else {
            setWidth(display.widthPixels);
            setHeight(display.heightPixels);
        }
        setBackgroundDrawable(null);
        layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.parseColor("#80000000"));
        setContentView(layout);

        LinearLayout column1 = new LinearLayout(this.context);
        column1.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 50 dp side margins keep the centred column clear of the screen edges.
        layoutParams.setMargins(DisplayUtil.dip2px(this.context, 50), 0, DisplayUtil.dip2px(this.context, 50), 0);
        layout.addView(column1, layoutParams);

        LinearLayout row1 = new LinearLayout(this.context);
        row1.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams row1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        column1.addView(row1, row1Params);

        // The status is read once at construction, following the existing 0–3 mapping. Any other
        // value leaves the button without text or an icon until resetVideoDownShow maps a known
        // status.
        int downloadStatus = VideoPlayerUtils.getInstance().getFileDownStatus();
        //下载按钮
        download = new AliVodImageTextView(context);
        // 0 未下载, 1 下载中, 2 已暂停, 3 已下载
        switch (downloadStatus) {
            case 0:
                download.setText("下载");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 1:
                download.setText("下载中");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 2:
                download.setText("已暂停");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 3:
                download.setText("已下载");
                download.setTextColor(this.context.getResources().getColor(R.color.color_EA425A));
                download.setImage(R.drawable.alivod_more_download_selected);
                break;
        }

        download.setImageSize(25, 28);
        download.setOnClickListener(new OnItemClick("download"));
        // A width of 0 with weight 1 makes the five buttons in this row share its width equally.
        LinearLayout.LayoutParams download_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 0), DensityUtil.dip2px(this.context, 50));
        download_params.weight = 1f;
        row1.addView(download, download_params);


        //音乐按钮
        music = new AliVodImageTextView(context);
        music.setText("音频播放");
        music.setImageSize(27, 29);
        music.setImage(R.drawable.alivod_more_music);
        music.setOnClickListener(new OnItemClick("music"));
        LinearLayout.LayoutParams music_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 0), DensityUtil.dip2px(this.context, 50));
        music_params.weight = 1f;
        row1.addView(music, music_params);

        //顺序播放
        loop = new AliVodImageTextView(context);
        loop.setText("顺序播放");
        loop.setImageSize(25, 28);
        loop.setImage(R.drawable.alivod_more_order);
        loop.setOnClickListener(new OnItemClick("loop"));
        LinearLayout.LayoutParams loop_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 0), DensityUtil.dip2px(this.context, 50));
        loop_params.weight = 1f;
        row1.addView(loop, loop_params);

        //定时关闭
        timer = new AliVodImageTextView(context);
        timer.setText("定时关闭");
        timer.setImageSize(28, 28);
        timer.setImage(R.drawable.alivod_more_timer);
        timer.setOnClickListener(new OnItemClick("timer"));
        LinearLayout.LayoutParams timer_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 0), DensityUtil.dip2px(this.context, 50));
        timer_params.weight = 1f;
        row1.addView(timer, timer_params);

        //全屏观影
        scaleFit = new AliVodImageTextView(context);
        scaleFit.setText("全屏观影");
        scaleFit.setImageSize(24, 24);
        scaleFit.setImage(R.drawable.alivod_more_scale_fit);
        scaleFit.setOnClickListener(new OnItemClick("scaleFit"));
        LinearLayout.LayoutParams scaleFit_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 0), DensityUtil.dip2px(this.context, 50));
        scaleFit_params.weight = 1f;
        row1.addView(scaleFit, scaleFit_params);

        LinearLayout row2 = new LinearLayout(this.context);
        LinearLayout.LayoutParams row2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 56 dp top margin separates the speed row from the feature row; row3 uses the same
        // spacing.
        row2Params.topMargin = DensityUtil.dip2px(this.context, 56);
        column1.addView(row2, row2Params);
        row2.setGravity(Gravity.CENTER);
        // This view serves only as the row's label; it has no click listener.
        AliVodImageTextView speedBtn = new AliVodImageTextView(context);
        speedBtn.setText("播放速度");
        speedBtn.setImageSize(24, 25);
        speedBtn.setImage(R.drawable.alivod_more_speed);
        LinearLayout.LayoutParams speedBtn_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 50), DensityUtil.dip2px(this.context, 50));
        speedBtn_params.weight = 1f;
        row2.addView(speedBtn, speedBtn_params);

        EAliVodSpeed[] values = EAliVodSpeed.values();
        for (EAliVodSpeed value : values) {
            TextView textView = new TextView(context);
            textView.setText(value.getDesc());
            textView.setTextSize(22);
            textView.setTextColor(Color.WHITE);
            // The id embeds the enum's float, for example "speed:1.5". onClick strips the prefix
            // and parses the number back to find the constant.
            textView.setOnClickListener(new OnItemClick("speed:" + value.getSpeed()));
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.weight = 1f;
            row2.addView(textView, textViewParams);
            speeds.add(textView);
        }


        LinearLayout row3 = new LinearLayout(this.context);
        row3.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams row3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row3Params.topMargin = DensityUtil.dip2px(this.context, 56);
        column1.addView(row3, row3Params);

        AliVodImageTextView wechatFriend = new AliVodImageTextView(context);
        wechatFriend.setText("微信好友");
        wechatFriend.setImageSize(46, 46);
        wechatFriend.setImage(R.drawable.alivod_more_wechat_friend);
        wechatFriend.setOnClickListener(new OnItemClick("wechatFriend"));
        LinearLayout.LayoutParams wechatFriend_wechatFriend = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row3.addView(wechatFriend, wechatFriend_wechatFriend);

        AliVodImageTextView wechatSpace = new AliVodImageTextView(context);
        wechatSpace.setText("朋友圈");
        wechatSpace.setImage(R.drawable.alivod_more_wechat_space);
        wechatSpace.setImageSize(46, 46);
        wechatSpace.setOnClickListener(new OnItemClick("wechatSpace"));
        LinearLayout.LayoutParams wechatSpace_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 101 dp left margin is the only spacing between the two share buttons, because both
        // are wrap_content in a centred row.
        wechatSpace_params.leftMargin = DensityUtil.dip2px(context, 101);
        row3.addView(wechatSpace, wechatSpace_params);

        initListener();
    }

    /**
     * 重新显示视频的下载按钮的显示
     */
    public void resetVideoDownShow() {
        // This repeats the mapping used in initView, so the label can follow download progress
        // after the window is built.
        int downloadStatus = VideoPlayerUtils.getInstance().getFileDownStatus();
        switch (downloadStatus) {
            case 0:
                download.setText("下载");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 1:
                download.setText("下载中");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 2:
                download.setText("已暂停");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 3:
                download.setText("已下载");
                download.setTextColor(this.context.getResources().getColor(R.color.color_EA425A));
                download.setImage(R.drawable.alivod_more_download_selected);
                break;
        }
    }

    /**
     * This exposes the download button, for example so outside code can anchor to it or restyle
     * it.
     */
    public AliVodImageTextView getDownLoadBtn() {
        return download;
    }

    public void initListener() {
        // Taps on the dimmed backdrop close the overlay; buttons with their own listeners handle
        // their own taps.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliVodFullScreenMorePopupWindow.this.dismiss();
            }
        });
    }

    /**
     * One instance is created per button. The id string selects the action, so a new button needs
     * a matching branch in onClick.
     */
    public class OnItemClick implements View.OnClickListener {

        private String id;

        public OnItemClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(View view) {
            AliVodPlayerView aliVodPlayerView = aliVodFullScreenControlView.getAliVodPlayerView();
            if (id.startsWith("speed:")) {
                try {
                    // A parse failure is swallowed and an unknown speed yields null; in both cases
                    // nothing changes and the window still closes.
                    EAliVodSpeed aliVodSpeed = EAliVodSpeed.getSpeed(Float.parseFloat(id.replace("speed:", "")));
                    if (aliVodSpeed!=null)aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(aliVodSpeed);
                } catch (Exception e) {
                }
            } else if (id.equals("download")) {
                aliVodPlayerView.onControlDownload(view);
            } else if (id.equals("music")) {
                aliVodPlayerView.onControlMusic();
            } else if (id.equals("timer")){
                aliVodPlayerView.onControlTimer();
            } else if (id.equals("loop")) {
                // The inverted current flag is passed on, and switchLoopView then reads the config
                // again. The label therefore shows whatever onControlLoop stored.
                aliVodPlayerView.onControlLoop(!aliVodPlayerView.getPlayerConfig().isLoop());
                AliVodFullScreenMorePopupWindow.this.switchLoopView();
                // The early return keeps the overlay open after a loop toggle, unlike every other
                // action.
                return;
            } else if (id.equals("scaleFit")){
                aliVodPlayerView.onControlScaletFit();
            }else if (id.equals("wechatFriend")){
                aliVodPlayerView.onFullScreenControlShareWechatFriend();
            }else if (id.equals("wechatSpace")){
                aliVodPlayerView.onFullScreenControlShareWechatSpace();
            }

            // This is reached by every id except loop, including ids that match no branch.
            AliVodFullScreenMorePopupWindow.this.dismiss();
        }
    }

    /**
     * 切换循环播放
     */
    private void switchLoopView(){
        AliVodPlayerView aliVodPlayerView = aliVodFullScreenControlView.getAliVodPlayerView();
        // When loop is on, the button shows "循环播放" in the accent colour; when off, it shows "顺序播放"
        // in white.
        if (aliVodPlayerView.getPlayerConfig().isLoop()) {
            loop.setText("循环播放");
            loop.getTextView().setTextColor(Color.parseColor("#E9425A"));
            loop.setImage(R.drawable.alivod_more_loop);
        } else {
            loop.setText("顺序播放");
            loop.getTextView().setTextColor(Color.WHITE);
            loop.setImage(R.drawable.alivod_more_order);
        }
    }

    public void show() {
        //判断速度是否选中
        AliVodPlayerConfig playerConfig = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig();
        for (TextView speed : speeds) {
            // The active speed is found by comparing display text with the config speed's
            // description, so two constants with the same description would both light up.
            if (speed.getText().equals(playerConfig.getAliVodSpeed().getDesc())) {
                speed.setTextColor(Color.parseColor("#E9425A"));
            } else {
                speed.setTextColor(Color.WHITE);
            }
        }

        if (playerConfig.isMusic()) {
            music.setImage(R.drawable.alivod_more_music_seleted);
        } else {
            music.setImage(R.drawable.alivod_more_music);
        }
        
        // CANCEL means no timer is set. Any other timer shows its own description until
        // onAliVodPlayerTimerChange overwrites the text.
        if (playerConfig.getAliVodTimer() != EAliVodTimer.CANCEL) {
            timer.setText(playerConfig.getAliVodTimer().getDesc());
            timer.setImage(R.drawable.alivod_more_timer_selected);
        }else {
            timer.setText("定时关闭");
            timer.setImage(R.drawable.alivod_more_timer);
        }

        // In scale-fit mode the button shows the normal-ratio icon and label; otherwise it shows
        // the full-screen ones.
        if (playerConfig.isScaleFit()){
            scaleFit.setImage(R.drawable.alivod_btn_miniscreen);
            scaleFit.setText("正常比例");
        }else {
            scaleFit.setImage(R.drawable.alivod_btn_fullscreen);
            scaleFit.setText("全屏播放");
        }

        switchLoopView();
        // The window is placed at the left edge, with no offset, in the control view's window.
        showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
    }

    public void onAliVodPlayerTimerChange(int seconds){
        // The value is converted from seconds to milliseconds as a long, so large values cannot
        // overflow int: 90 seconds becomes 90000 ms.
        timer.setText(TimeFormater.formatMs(seconds * 1000L));
    }
}
