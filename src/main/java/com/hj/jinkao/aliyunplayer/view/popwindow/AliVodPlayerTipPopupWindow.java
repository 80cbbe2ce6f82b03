/*
 * Builds full-size overlays that cover a video player view. They are a load-error screen with
 * reload, a "coming up" loading screen with a title and animation, a no-network screen, a
 * mobile-data warning with two consent buttons, a buffering indicator, and four course-status
 * screens. The constructor builds every layout once and keeps it in a field. Each public show
 * method dismisses the window, sizes it to the player view, swaps in one layout and shows it at
 * the player's top, offset by the player's window y unless fullscreen. Buttons call back into the
 * player view, and a flag set by showMobileNetWork makes dismiss do nothing until one of that
 * prompt's play buttons clears it.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.aliyunplayer.view.AliVodImageButtonView;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.aliyunplayer.view.DYLoadingView;
import com.fenvera.commonlibrary.utils.ToastUtils;

/**
 * 视频播放提示PopupWindow
 */
public class AliVodPlayerTipPopupWindow extends PopupWindow {
    /**
     * Used for every view, resource lookup and dp conversion; showLoadingProgress casts it to
     * Activity, so it must be an Activity for that method.
     */
    private Context                      context;
    /**
     * The view the overlays cover; its width, height, window position and isFullScreen flag drive
     * every show method, and every button handler calls back into it.
     */
    private AliVodPlayerView             aliVodPlayerView;
    /**
     * Message of the load-error layout; setTipErrorText rewrites it and the reused layout keeps
     * the new text for later shows.
     */
    private TextView                     tipErrorText;
    private RelativeLayout               showVideoLoadErrorLayout;
    /**
     * One layout per tip kind, each built once in the constructor and set as the window's content
     * view by its show method.
     */
    private RelativeLayout               showVideoLoadingRelativeLayout          = null;
    private RelativeLayout               showMobileNetWorkRelativeLayout;
    private RelativeLayout               showNetWorkErrorRelativeLayout;
    private RelativeLayout               showLoadingProgressRelativeLayout;
    private TextView                     showVideoLoadingRelativeLayoutTitle;
    private TextView                     showLoadingProgressRelativeLayoutTip;
    /**
     * Animations of the loading and buffering layouts; their show methods start them and dismiss
     * stops them.
     */
    private DYLoadingView                showVideoLoadingRelativeLayoutLoadingView;
    private DYLoadingView                showLoadingProgressRelativeLayoutLoadingView;
    /**
     * Reassigned by initShowVideoLoading, initShowLoadingProgress and every initCourseStatusView
     * call, so after construction it refers to the back button of the last course-status layout
     * built (type 3); the earlier buttons stay in their layouts with their own listeners.
     */
    private AliVodImageButtonView        headerBtnBack;                         //头部关闭按钮
    /**
     * The only back button whose visibility is re-checked against the current fullscreen state, on
     * every showNetWorkError.
     */
    private AliVodImageButtonView        headerBtnBackError;                    //头部关闭按钮
    /**
     * True while the mobile-data prompt is up; dismiss returns early while it is set, so other
     * show calls cannot take the prompt down, and only the prompt's two play buttons reset it.
     */
    private boolean isShowMobileNetWork = false;

    //不同的课程状态的提示布局
    private final RelativeLayout notBuyCourseLayout;
    /**
     * Built for types 1, 2 and 3 (type 0 in notBuyCourseLayout) and picked by showCourseStatusView
     * with the same type numbers.
     */
    private final RelativeLayout tryListenerCourseLayout;
    private final RelativeLayout coursePlayCompleteLayout;
    private final RelativeLayout liveVideoPlayCompleteLayout;

    /**
     * 加载视频提示
     */
    public AliVodPlayerTipPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        // Both fields must be set before the init calls below, because each one reads context and
        // aliVodPlayerView.isFullScreen.
        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        // With no window background the layouts' own backgrounds show directly; with clipping off
        // the window may be placed at the player's y offset even where it would run past the
        // screen edge.
        setBackgroundDrawable(null);
        setClippingEnabled(false);
        // Their order only matters for headerBtnBack, which keeps whichever button was assigned
        // last.
        initShowVideoLoadError();
        initShowMobileNetWork();
        initShowNetWorkError();
        initShowVideoLoading();
        initShowLoadingProgress();

        // The numbers match the switch in initCourseStatusView and the one in
        // showCourseStatusView.
        notBuyCourseLayout = initCourseStatusView(0);
        tryListenerCourseLayout = initCourseStatusView(1);
        coursePlayCompleteLayout = initCourseStatusView(2);
        liveVideoPlayCompleteLayout = initCourseStatusView(3);
    }

    /**
     * 视频播放加载错误弹窗
     */
    private void initShowVideoLoadError() {
        showVideoLoadErrorLayout = new RelativeLayout(context);
        // The same background image is used by the error, loading, no-network and course-status
        // layouts; the buffering layout has none and the mobile-data layout uses a
        // half-transparent colour.
        showVideoLoadErrorLayout.setBackground(context.getResources().getDrawable(R.mipmap.alivod_palyer_tip_bg));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The 32dp top padding shifts the centred column down within the overlay.
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadErrorLayout.addView(linearLayout, layoutParams);

        tipErrorText = new TextView(context);
        tipErrorText.setId(View.generateViewId());
        tipErrorText.setTextColor(Color.WHITE);
        tipErrorText.setTextSize(16);
        tipErrorText.setText("视频加载失败，请稍后重试");
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.addView(tipErrorText, layoutParams);


        // Reload button, 99 by 35 dp, meant to sit 39dp under the message.
        TextView tvReload = new TextView(context);
        tvReload.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvReload.setText("重新加载");
        tvReload.setTextColor(Color.WHITE);
        tvReload.setTextSize(15);
        tvReload.setGravity(Gravity.CENTER);
        tvReload.setHeight(DensityUtil.dip2px(context, 22));
        tvReload.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        layoutParams.addRule(RelativeLayout.BELOW, tipErrorText.getId());
        layoutParams.topMargin = DensityUtil.dip2px(context, 39);
        linearLayout.addView(tvReload, layoutParams);

        // Back button box is 41 by 20 dp, 10dp from the left and 37dp from the top, holding an 11
        // by 20 dp image.
        layoutParams = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams.leftMargin = dip2px(10);
        layoutParams.topMargin = dip2px(37);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView btnBackError = new AliVodImageButtonView(context);
        btnBackError.setImageSize(dip2px(11), dip2px(20));
        btnBackError.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadErrorLayout.addView(btnBackError, layoutParams);

        // Leaves fullscreen first when in it, then always calls onMiniControlBack, so in
        // fullscreen both calls run.
        btnBackError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                }
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
            }
        });

        // Hands control to the player's rePlay; the window is not dismissed here.
        tvReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.rePlay();
            }
        });

        // Visibility is fixed from the fullscreen state at construction time; nothing in this
        // class changes it afterwards.
        if (aliVodPlayerView.isFullScreen) {
            btnBackError.setVisibility(View.VISIBLE);
        } else {
            btnBackError.setVisibility(View.GONE);
        }
    }

    /**
     * Only changes the text; the error layout is shown by showVideoLoadError.
     */
    public void setTipErrorText(String otherError) {
        tipErrorText.setText(otherError);
    }

    /**
     * PopupWindow ignores a new content view or a new show while it is already showing, so the
     * window is dismissed first.
     */
    public void showVideoLoadError() {
        if (isShowing()) {
            dismiss();
        }
        // The window takes the player view's current pixel size; before the player is laid out
        // both values are 0.
        setWidth(aliVodPlayerView.getWidth());
        setHeight(aliVodPlayerView.getHeight());
        setContentView(showVideoLoadErrorLayout);
        // Fullscreen uses y 0; otherwise the window is moved down to the player's top in window
        // coordinates.
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {//未处于全屏的时候，需要多手机status
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * 视频加载动画提示
     */
    private void initShowVideoLoading() {
        showVideoLoadingRelativeLayout = new RelativeLayout(context);
        showVideoLoadingRelativeLayout.setBackground(context.getResources().getDrawable(R.mipmap.alivod_palyer_tip_bg));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadingRelativeLayout.addView(linearLayout, layoutParams);

        // Fixed caption above the title.
        TextView tipText = new TextView(context);
        tipText.setText("即将播放");
        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setTextSize(14);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(tipText, layoutParams);

        showVideoLoadingRelativeLayoutTitle = new TextView(context);
        showVideoLoadingRelativeLayoutTitle.setId(View.generateViewId());
        showVideoLoadingRelativeLayoutTitle.setTextColor(Color.WHITE);
        showVideoLoadingRelativeLayoutTitle.setTextSize(16);
        // The title takes exactly two lines and ends with an ellipsis when longer.
        showVideoLoadingRelativeLayoutTitle.setLines(2);
        showVideoLoadingRelativeLayoutTitle.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 8);
        layoutParams2.leftMargin = DensityUtil.dip2px(context, 20);
        layoutParams2.rightMargin = DensityUtil.dip2px(context, 20);
        linearLayout.addView(showVideoLoadingRelativeLayoutTitle, layoutParams2);

        showVideoLoadingRelativeLayoutLoadingView = new DYLoadingView(context);
        showVideoLoadingRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),
                Color.parseColor("#EE4B4D"), Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        layoutParams3.topMargin = DensityUtil.dip2px(context, 15);
        linearLayout.addView(showVideoLoadingRelativeLayoutLoadingView, layoutParams3);

        // Unlike the other back buttons this one has no left margin.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams4.topMargin = dip2px(37);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadingRelativeLayout.addView(headerBtnBack, layoutParams4);
        // Either leaves fullscreen or calls onMiniControlBack, never both in one click.
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                } else {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
                }
            }
        });

        // Visibility is decided once from the fullscreen state at construction.
        if (aliVodPlayerView.isFullScreen) {
            headerBtnBack.setVisibility(View.VISIBLE);
        } else {
            headerBtnBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // While the mobile-data prompt is up this returns without closing, so the dismiss-first
        // step of every show method is skipped and the prompt stays on screen.
        if (isShowMobileNetWork) {
            return;
        }
        super.dismiss();
        // Animations are stopped after the window closes; the null checks guard against the
        // loading views not being built yet.
        if (showVideoLoadingRelativeLayoutLoadingView != null) {
            showVideoLoadingRelativeLayoutLoadingView.stop();
        }
        if (showLoadingProgressRelativeLayoutLoadingView != null) {
            showLoadingProgressRelativeLayoutLoadingView.stop();
        }
    }

    /**
     * Sets the title, starts the animation and then shows the layout; a null title shows as empty
     * text.
     */
    public void showVideoLoading(String title) {
        if (isShowing()) {
            dismiss();
        }
        setWidth(aliVodPlayerView.getWidth());
        setHeight(aliVodPlayerView.getHeight());
        showVideoLoadingRelativeLayoutTitle.setText(title);
        showVideoLoadingRelativeLayoutLoadingView.start();
        setContentView(showVideoLoadingRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {//未处于全屏的时候，需要多手机status
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * 网络中断提示
     */
    private void initShowNetWorkError() {
        showNetWorkErrorRelativeLayout = new RelativeLayout(context);
        showNetWorkErrorRelativeLayout.setBackground(context.getResources().getDrawable(R.mipmap.alivod_palyer_tip_bg));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showNetWorkErrorRelativeLayout.addView(linearLayout, layoutParams);

        // Fixed 44dp square icon at the top of the column.
        ImageView netWorkErrorImg = new ImageView(context);
        netWorkErrorImg.setBackground(context.getResources().getDrawable(R.drawable.alivod_netword_error));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 44),
                DensityUtil.dip2px(context, 44));
        linearLayout.addView(netWorkErrorImg, layoutParams2);

        TextView tipText = new TextView(context);
        tipText.setText("世界上最遥远的距离就是断网");
        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setTextSize(14);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 14);
        linearLayout.addView(tipText, layoutParams2);

        TextView tvReload = new TextView(context);
        tvReload.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvReload.setText("重新加载");
        tvReload.setTextColor(Color.WHITE);
        tvReload.setTextSize(15);
        tvReload.setGravity(Gravity.CENTER);
        tvReload.setHeight(DensityUtil.dip2px(context, 22));
        // Button 99 by 35 dp, 24dp under the message.
        layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        layoutParams2.topMargin = DensityUtil.dip2px(context, 24);
        linearLayout.addView(tvReload, layoutParams2);

        layoutParams = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams.leftMargin = dip2px(10);
        layoutParams.topMargin = dip2px(37);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBackError = new AliVodImageButtonView(context);
        headerBtnBackError.setImageSize(dip2px(11), dip2px(20));
        headerBtnBackError.setDrawable(R.drawable.alivod_btn_back);
        showNetWorkErrorRelativeLayout.addView(headerBtnBackError, layoutParams);
        // Same back behaviour as the load-error layout: leave fullscreen if in it, then always
        // onMiniControlBack.
        headerBtnBackError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                }
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
            }
        });

        // Retry is delegated to the player's rePlay; the window stays until a later show or
        // dismiss.
        tvReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.rePlay();
            }
        });

        if (aliVodPlayerView.isFullScreen) {
            headerBtnBackError.setVisibility(View.VISIBLE);
        } else {
            headerBtnBackError.setVisibility(View.GONE);
        }
    }

    /**
     * 网络中断提示
     */
    public void showNetWorkError() {
        if (isShowing()) {
            dismiss();
        }
        setWidth(aliVodPlayerView.getWidth());
        setHeight(aliVodPlayerView.getHeight());
        setContentView(showNetWorkErrorRelativeLayout);
        // The only show method that re-syncs a back button with the current fullscreen state,
        // since the layout was built with the state at construction time.
        if (headerBtnBackError != null) {
            if (aliVodPlayerView.isFullScreen) {
                headerBtnBackError.setVisibility(View.VISIBLE);
            } else {
                headerBtnBackError.setVisibility(View.GONE);
            }
        }
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * 显示移动网络提示
     */
    private void initShowMobileNetWork() {
        showMobileNetWorkRelativeLayout = new RelativeLayout(context);
        // Half-transparent black (alpha 0x80) instead of the background image, so the player
        // beneath stays partly visible.
        showMobileNetWorkRelativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showMobileNetWorkRelativeLayout.addView(linearLayout, layoutParams);

        TextView tipText = new TextView(context);
        tipText.setText("您在使用移动流量播放 继续播放将产生流量费用");
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(16);
        tipText.setGravity(Gravity.CENTER);


        // The message box is fixed at 176 by 56 dp with the text centred, so the sentence wraps
        // inside it.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 176),
                DensityUtil.dip2px(context, 56));
        linearLayout.addView(tipText, layoutParams2);

        // Horizontal row that holds the two buttons side by side, 26dp under the message.
        LinearLayout linearLayout2 = new LinearLayout(context);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 26);
        linearLayout.addView(linearLayout2, layoutParams2);

        TextView tvAlwaysAllow = new TextView(context);
        tvAlwaysAllow.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvAlwaysAllow.setText("始终允许");
        tvAlwaysAllow.setTextColor(Color.WHITE);
        tvAlwaysAllow.setTextSize(15);
        tvAlwaysAllow.setGravity(Gravity.CENTER);
        tvAlwaysAllow.setHeight(DensityUtil.dip2px(context, 22));
        layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        linearLayout2.addView(tvAlwaysAllow, layoutParams2);

        TextView tvHavePlay = new TextView(context);
        tvHavePlay.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        tvHavePlay.setText("继续播放");
        tvHavePlay.setTextColor(Color.WHITE);
        tvHavePlay.setTextSize(15);
        tvHavePlay.setGravity(Gravity.CENTER);
        tvHavePlay.setHeight(DensityUtil.dip2px(context, 22));
        layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        // The 40dp left margin separates the second button from the first.
        layoutParams2.leftMargin = DensityUtil.dip2px(context, 40);
        linearLayout2.addView(tvHavePlay, layoutParams2);

        layoutParams = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams.leftMargin = dip2px(10);
        layoutParams.topMargin = dip2px(37);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView btnBack = new AliVodImageButtonView(context);
        btnBack.setImageSize(dip2px(11), dip2px(20));
        btnBack.setDrawable(R.drawable.alivod_btn_back);
        showMobileNetWorkRelativeLayout.addView(btnBack, layoutParams);

        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                }
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
            }
        });

        // The flag is cleared first, because dismiss returns early while it is set; this plays
        // once with doOnMobileNetWorkPlay(false) and then closes the window.
        tvHavePlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowMobileNetWork = false;
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.doOnMobileNetWorkPlay(false);
                dismiss();
            }
        });

        // Stores the choice through VideoUtils setCan4GPlay(true), closes the window and then
        // calls doOnMobileNetWorkPlay(true); clearing the flag beforehand is what lets dismiss
        // work.
        tvAlwaysAllow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowMobileNetWork = false;
                VideoUtils.getInstance().setCan4GPlay(true);
                dismiss();
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.doOnMobileNetWorkPlay(true);
            }
        });

        if (aliVodPlayerView.isFullScreen) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
    }

    /**
     * 显示移动网络提示
     */
    public void showMobileNetWork() {
        // Dismiss runs before the flag is set so a current tip can close; if this prompt is
        // already showing, the dismiss is a no-op and the window stays as it is.
        if (isShowing()) {
            dismiss();
        }
        // From here on dismiss does nothing until one of the play buttons resets the flag.
        isShowMobileNetWork = true;
        setWidth(aliVodPlayerView.getWidth());
        setHeight(aliVodPlayerView.getHeight());
        setContentView(showMobileNetWorkRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {//未处于全屏的时候，需要多手机status
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * Changes the buffering caption in place without re-showing the window.
     */
    public void updateShowLoadingProgressRelativeLayoutTip(String text) {
        showLoadingProgressRelativeLayoutTip.setText(text);
    }

    /**
     * 视频缓冲提示
     */
    private void initShowLoadingProgress() {
        // No background is set, so only the animation and caption draw over the player.
        showLoadingProgressRelativeLayout = new RelativeLayout(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showLoadingProgressRelativeLayout.addView(linearLayout, layoutParams);

        showLoadingProgressRelativeLayoutLoadingView = new DYLoadingView(context);
        showLoadingProgressRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),
                Color.parseColor("#EE4B4D"), Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(showLoadingProgressRelativeLayoutLoadingView, layoutParams2);

        showLoadingProgressRelativeLayoutTip = new TextView(context);
        showLoadingProgressRelativeLayoutTip.setText("缓冲中....");
        showLoadingProgressRelativeLayoutTip.setTextColor(Color.WHITE);
        showLoadingProgressRelativeLayoutTip.setTextSize(14);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 14);
        linearLayout.addView(showLoadingProgressRelativeLayoutTip, layoutParams2);

        layoutParams = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams.leftMargin = dip2px(10);
        layoutParams.topMargin = dip2px(37);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Reassigns headerBtnBack; no visibility is set here, so this back button stays visible
        // whether or not the player is fullscreen.
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showLoadingProgressRelativeLayout.addView(headerBtnBack, layoutParams);
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                }
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
            }
        });
    }

    /**
     * 视频缓冲提示
     */
    public void showLoadingProgress(String tip) {
        // The cast needs an Activity context, otherwise it throws ClassCastException; nothing is
        // shown when the activity is finishing, so no window is added to an activity that is
        // closing.
        if (context != null) {
            if (!((Activity) context).isFinishing()) {
                if (isShowing()) {
                    dismiss();
                }
                setWidth(aliVodPlayerView.getWidth());
                setHeight(aliVodPlayerView.getHeight());
                // The animation starts and the given tip replaces the default caption before the
                // layout is swapped in.
                showLoadingProgressRelativeLayoutLoadingView.start();
                showLoadingProgressRelativeLayoutTip.setText(tip);
                setContentView(showLoadingProgressRelativeLayout);
                if (aliVodPlayerView.isFullScreen) {
                    showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
                } else {//未处于全屏的时候，需要多手机status
                    showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
                }
            }
        }
    }

    /**
     * 课程状态提示布局
     *
     * @param type ：
     *             0 :未购买提示
     *             1 ：试听提示
     *             2 ：课程播放完毕，
     *             3 : 直播视频直播播放完毕
     */
    public RelativeLayout initCourseStatusView(int type) {
        // For any type outside 0 to 3 all three texts stay null, giving a layout with an empty
        // message and empty buttons; types 2 and 3 leave rightBtnText null, but that button is
        // hidden further down.
        String tipText = null;
        String leftBtnText = null;
        String rightBtnText = null;
        switch (type) {
            case 0:
                tipText = "您还未购买该课程,您可以";
                rightBtnText = "立即购买";
                leftBtnText = "继续逛逛";
                break;
            case 1:
                tipText = "试听课程已播放完毕";
                leftBtnText = "继续逛逛";
                rightBtnText = "立即购买";
                break;
            case 2:
                tipText = "课程已全部播放完毕";
                leftBtnText = "继续逛逛";
                break;
            case 3:
                tipText = "直播回放已全部播放完毕";
                leftBtnText = "继续逛逛";
                break;
        }

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // 29dp padding plus the back button's 2dp top margin puts it 31dp from the top.
        relativeLayout.setPadding(0, dip2px(29), 0, 0);
        Resources resources = context.getResources();
        relativeLayout.setBackground(resources.getDrawable(R.mipmap.alivod_palyer_tip_bg));
        // LayoutParams here is RelativeLayout.LayoutParams through the import.
        LayoutParams layoutParams = new LayoutParams(dip2px(41), dip2px(20));
        layoutParams.topMargin = dip2px(2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Each call replaces the field, so the constructor's four calls leave it holding the type
        // 3 back button.
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        relativeLayout.addView(headerBtnBack, layoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        // The column spans the full width so the centred message can use the whole overlay.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(linearLayout, layoutParams1);

        // Fixed heading above the status message.
        TextView tvDownTip = new TextView(context);
        tvDownTip.setText("温馨提示");
        tvDownTip.setTextColor(Color.parseColor("#999999"));
        tvDownTip.setTextSize(14);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(tvDownTip, layoutParams);

        TextView tipTextView = new TextView(context);
        tipTextView.setText(tipText);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setTextSize(16);
        tipTextView.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 8);
        linearLayout.addView(tipTextView, layoutParams2);

        LinearLayout linearLayoutParent = new LinearLayout(context);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtil.dip2px(context, 26);
        linearLayout.addView(linearLayoutParent, layoutParams2);

        // Left button, text from leftBtnText, which is the same for every type from 0 to 3.
        TextView tvAlwaysAllow = new TextView(context);
        tvAlwaysAllow.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvAlwaysAllow.setText(leftBtnText);
        tvAlwaysAllow.setTextColor(Color.WHITE);
        tvAlwaysAllow.setTextSize(15);
        tvAlwaysAllow.setGravity(Gravity.CENTER);
        tvAlwaysAllow.setHeight(DensityUtil.dip2px(context, 22));
        layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        linearLayoutParent.addView(tvAlwaysAllow, layoutParams2);

        // Right button, text from rightBtnText, only present for types 0 and 1.
        TextView tvHavePlay = new TextView(context);
        tvHavePlay.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        tvHavePlay.setText(rightBtnText);
        tvHavePlay.setTextColor(Color.WHITE);
        tvHavePlay.setTextSize(15);
        tvHavePlay.setGravity(Gravity.CENTER);
        tvHavePlay.setHeight(DensityUtil.dip2px(context, 22));
        layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        layoutParams2.leftMargin = DensityUtil.dip2px(context, 40);
        linearLayoutParent.addView(tvHavePlay, layoutParams2);

        // Types 2 and 3 have no purchase action, so the right button is removed from the row and
        // the left one stays alone.
        if (type == 2 || type == 3) {
            tvHavePlay.setVisibility(View.GONE);
        }

        // Leaves fullscreen if in it, then always calls onMiniControlBack.
        tvAlwaysAllow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                }
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
                ToastUtils.showShort(context, "AliVodPlayerTipPopupWindow606行左边提示");
            }
        });
        // Purchase is delegated to the player view.
        tvHavePlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onClickBuyCourse();
            }
        });


        // Either leaves fullscreen or calls onMiniControlBack, not both, like the loading layout's
        // back button.
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AliVodPlayerTipPopupWindow.this.aliVodPlayerView.getIsFullScreen()) {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.fullScreen();
                } else {
                    AliVodPlayerTipPopupWindow.this.aliVodPlayerView.onMiniControlBack();
                }
            }
        });
        // A new layout is created on every call; the constructor keeps the four results in final
        // fields.
        return relativeLayout;
    }

    /**
     * 根据dp分辨率转化成手机支持的分辨率
     */
    protected int dip2px(final int dp) {
        // Delegates to DensityUtil with this popup's context; protected so subclasses can reuse
        // it.
        return DensityUtil.dip2px(context, dp);
    }


    /**
     * @see AliVodPlayerTipPopupWindow#initCourseStatusView(int)
     */
    public void showCourseStatusView(int type) {
        // Dismiss first, so the swapped content view and new size take effect.
        if (isShowing()) {
            dismiss();
        }
        setWidth(aliVodPlayerView.getWidth());
        setHeight(aliVodPlayerView.getHeight());
        // Types 0 to 3 pick the layouts built in the constructor; any other type skips
        // setContentView, so the last layout set is shown again, or nothing if none was ever set.
        switch (type) {
            case 0:
                setContentView(notBuyCourseLayout);
                break;
            case 1:
                setContentView(tryListenerCourseLayout);
                break;
            case 2:
                setContentView(coursePlayCompleteLayout);
                break;
            case 3:
                setContentView(liveVideoPlayCompleteLayout);
                break;
        }
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {//未处于全屏的时候，需要多手机status
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * Returns the player's top edge in window coordinates, used as the Gravity.TOP offset when not
     * fullscreen; for example, a player starting 75 px below the window top gives location[1] =
     * 75, so the overlay is shown at y 75 and lines up with it.
     */
    private int getViewY() {
        // With no player the offset is 0, the same placement as fullscreen.
        if (aliVodPlayerView == null) {
            return 0;
        }
        int[] location = new int[2];
        aliVodPlayerView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];

        return y;
    }
}
