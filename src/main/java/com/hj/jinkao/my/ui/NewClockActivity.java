/*
 * Shows a daily knowledge card fetched from the server and lets the user share or save a picture
 * of it. initView sizes the status-bar spacer and sends the card request with this activity as
 * callback, and onBefore and onAfter wrap that request in the loading indicator. onSuccess fills
 * two parallel sets of views: the on-screen card and a share copy under rlIconShare. The share
 * dialog is built on the first tap, and each of its options snapshots rlIconShare into a bitmap to
 * send to WeChat or save.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.ClockRequesBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.UmengShareUtils;
import com.hj.jinkao.widgets.ClockShareDialog;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhuge.analysis.stat.ZhugeSDK;

public class NewClockActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * Root of the share copy of the card; its rendered bitmap is what every share option sends or
     * saves, so anything meant to appear in the shared picture must sit inside it.
     */
    @BindView(R.id.rl_icon_share)
    RelativeLayout rlIconShare;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_bg_share)
    ImageView ivBgShare;
    @BindView(R.id.tv_month_share)
    TextView tvMonthShare;
    @BindView(R.id.tv_tip_share)
    TextView tvTipShare;
    @BindView(R.id.tv_th_share)
    TextView tvThShare;
    @BindView(R.id.tv_now_time_share)
    TextView tvNowTimeShare;
    @BindView(R.id.tv_title_share)
    TextView tvTitleShare;
    @BindView(R.id.tv_content_share)
    TextView tvContentShare;
    @BindView(R.id.iv_qr_code_share)
    ImageView ivQrCodeShare;
    @BindView(R.id.ll_qr_code_share)
    LinearLayout llQrCodeShare;
    @BindView(R.id.tv_study_data)
    TextView tvStudyData;
    @BindView(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @BindView(R.id.cv_study_info)
    CardView cvStudyInfo;

    /**
     * Created on the first share tap and reused afterwards, so its click handlers are attached
     * only once.
     */
    private ClockShareDialog clockShareDialog;

    /**
     * Takes no extras; everything the screen shows comes from the request sent in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewClockActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clock);
        setStatusBarColor(this, 0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Makes the title bar see-through.
        mybar.setBackgroundColor(Color.TRANSPARENT);

        // Sizes vStatusBar to exactly the status bar height at full width, replacing whatever
        // layout params it had.
        int statusHeight = ScreenUtils.getStatusHeight(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
        vStatusBar.setLayoutParams(layoutParams);
        // Prepared before the request below, whose onBefore callback calls showLoading.
        initLoadingDialog("数据加载中...");
        //网络请求
        NetworkRequestAPI.getKnowLedgeCardInfo(this, this);
    }


    @Override
    protected void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lazy creation: later taps skip straight to show() on the same dialog.
                if (clockShareDialog == null) {
                    clockShareDialog = new ClockShareDialog(NewClockActivity.this);
                    clockShareDialog.setOnColckShareClick(new ClockShareDialog.OnColckShareClick() {
                        @Override
                        public void onWXClick() {
                            // The snapshot is taken at tap time, so it shows whatever onSuccess
                            // has put into the share views; before the response arrives, the card
                            // texts are not filled in yet.
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClockActivity.this, NewClockActivity.this);
                            umengShareUtils.shareImg(bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void onWxCircle() {
                            // Same snapshot as the WeChat option, sent to the WeChat moments
                            // target instead.
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClockActivity.this, NewClockActivity.this);

                            umengShareUtils.shareImg(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);

                        }

                        @Override
                        public void onSave() {
                            // Same snapshot, saved as an image instead of shared.
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClockActivity.this, NewClockActivity.this);
                            umengShareUtils.saveImage(bitmap);

                        }
                    });
                    clockShareDialog.show();
                } else {
                    clockShareDialog.show();
                }
            }
        });

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Closes the screen and also drops it from the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(NewClockActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }


    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    /**
     * Reacts only to request code 1141; responses with any other code are ignored here.
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        if (requestCode == 1141) {
            // A null result means the JSON could not be parsed and falls through to the toast in
            // the final else.
            final ClockRequesBean clockRequesBean = JsonUtils.GsonToBean(response, ClockRequesBean.class);
            if (clockRequesBean != null) {
                String stateCode = clockRequesBean.getStateCode();
                String msg = clockRequesBean.getMsg();
                // Maps the server state code to "success", to "9" for the logout case, or to
                // something else that shows msg; the same lookup is repeated for the "9" branch
                // below.
                String res = StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this);
                if ("success".equals(res)) {
                    // Fires the analytics event at most once per calendar day: today's date string
                    // is compared with the one stored under "is_up_clock". If the stored value is
                    // the previous day's, the event fires and today's string is saved; a second
                    // success on the same day finds them equal and skips it.
                    String currentTimeInString = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                    if (!currentTimeInString.equals((CharSequence) SharePreferencesUtil.getData(NewClockActivity.this, "is_up_clock", ""))) {
                        ZhugeSDK.getInstance().track(NewClockActivity.this, "完成知识打卡");
                        SharePreferencesUtil.saveData(NewClockActivity.this, "is_up_clock", currentTimeInString);
                    }
                    // A success response without a card is treated as a parse failure.
                    if (clockRequesBean.getKnowledgeCard() != null) {
                        tvStudyData.setText(clockRequesBean.getKnowledgeCard().getLearnDay());
                        tvTh.setText(clockRequesBean.getKnowledgeCard().getDayStr());

                        tvMonth.setText(clockRequesBean.getKnowledgeCard().getMonthStr());
                        tvNowTime.setText(clockRequesBean.getKnowledgeCard().getDateStr());
                        tvTitle.setText(clockRequesBean.getKnowledgeCard().getTitle());
                        tvContent.setText(clockRequesBean.getKnowledgeCard().getContent());

                        // The share copy gets the same five texts as the on-screen card; the
                        // study-day count is only set on screen.
                        tvThShare.setText(clockRequesBean.getKnowledgeCard().getDayStr());
                        tvMonthShare.setText(clockRequesBean.getKnowledgeCard().getMonthStr());
                        tvNowTimeShare.setText(clockRequesBean.getKnowledgeCard().getDateStr());
                        tvTitleShare.setText(clockRequesBean.getKnowledgeCard().getTitle());
                        tvContentShare.setText(clockRequesBean.getKnowledgeCard().getContent());

                        // Card area height is 70% of the screen, truncated: a 1921-pixel screen
                        // gives 1344.7, so 1344.
                        int screenHeight = ScreenUtils.getScreenHeight(this);
                        Double height = screenHeight * 0.7d;
                        int bgHeight = height.intValue();

                        RelativeLayout.LayoutParams ivLp = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, bgHeight);
                        // rlIcon and ivBg both get that height at full width, replacing their
                        // layout params.
                        rlIcon.setLayoutParams(ivLp);
                        ivBg.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, bgHeight));
                        // The same mipmap serves as both placeholder and error image.
                        ImageLoader.loadNormalImgWithPlaceholderOrError(this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_share_bg
                                , R.mipmap.ic_clock_share_bg, ivBg);

                        // The share copy's height depends on its filled-in text, so its background
                        // can only be sized after a layout pass has measured it.
                        ViewTreeObserver viewTreeObserver = rlIconShare.getViewTreeObserver();
                        // A final array lets the anonymous listener set a flag; the listener uses
                        // index 1 as its done flag.
                        final boolean[] reset = {false, false};
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!reset[1]) {
                                    int screenHeight = (int) (ScreenUtils.getScreenHeight(NewClockActivity.this) * 0.7d);
                                    // If the share copy is taller than 70% of the screen, the
                                    // background gets its exact width and height; otherwise full
                                    // width and its height. With a 2000-pixel screen the limit is
                                    // 1400: a 1500-high copy takes the first branch, a 1200-high
                                    // one the second.
                                    if (rlIconShare.getHeight() > screenHeight) {
                                        RelativeLayout.LayoutParams ivLpShare = new RelativeLayout.LayoutParams(
                                                rlIconShare.getWidth(), rlIconShare.getHeight());
                                        ivBgShare.setLayoutParams(ivLpShare);
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(NewClockActivity.this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_share_bg
                                                , R.mipmap.ic_clock_share_bg, ivBgShare);

                                    } else {
                                        RelativeLayout.LayoutParams ivLpShare = new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT, rlIconShare.getHeight());
                                        ivBgShare.setLayoutParams(ivLpShare);
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(NewClockActivity.this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_share_bg
                                                , R.mipmap.ic_clock_share_bg, ivBgShare);
                                    }

                                    // Set after the first pass, because setLayoutParams triggers
                                    // another layout and would otherwise run this again on every
                                    // global layout.
                                    reset[1] = true;
                                }
                            }
                        });
                    } else {
                        showToast("解析失败，请重试");
                    }
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                    CommonDialogUtils.CreateLoginOutDialog(this, msg);
                } else {
                    // Any other state code just shows the server's message.
                    showToast(msg);
                }
            } else {
                showToast("解析失败，请重试");
            }
        }
    }

    /**
     * Network failure is only reported as a toast; the screen keeps whatever it showed before.
     */
    @Override
    public void onError(int requestCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Runs after either outcome, so the loading indicator from onBefore is always closed.
     */
    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
