/*
 * Shows the daily knowledge card and lets the user share it as an image. initView requests the
 * card, and onSuccess (request code 1141 only) logs a once-per-day analytics event using a date
 * saved in SharedPreferences. It then fills two parallel sets of views: the on-screen card and its
 * *Share copy. After layout it sizes each background image and loads the card image into it.
 * Tapping the share icon snapshots the share copy into a bitmap for the Umeng share board and logs
 * a tracking event. onActivityResult forwards results to UMShareAPI so the share flow can finish.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.ClockRequesBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.UmengShareUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识打卡
 */

public class ClockActivity extends BaseActivity implements MyStringCallback {

    public static void start(Context context){
        context.startActivity(new Intent(context,ClockActivity.class));
    }
    MytitleBar mybar;
    TextView tvNowTime;
    TextView tvTh;
    TextView tvTian;
    TextView tvDay;
    TextView tvStudy;
    TextView tvMonth;
    TextView tvTotalDay;
    TextView tvTotalDayTip;
    TextView tvTitle;
    TextView tvContent;
    TextView tvNowTimeShare;
    TextView tvThShare;
    TextView tvMonthShare;
    TextView tvTitleShare;
    TextView tvContentShare;
    TextView tvTip;
    TextView tvTipShare;
    TextView tvShareIcon;
    RelativeLayout rlBottom;
    ImageView ivBg;
    RelativeLayout rlTop;
    RelativeLayout rlIcon;
    ImageView ivQrCode;
    LinearLayout llQrCode;
    ImageView ivBgShare;
    RelativeLayout rlIconShare;
    ImageView ivQrCodeShare;
    LinearLayout llQrCodeShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // The card request is sent as soon as the views are set up, and onBefore and onAfter show
        // and hide the loading dialog around it.
        NetworkRequestAPI.getKnowLedgeCardInfo(this,this);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ClockActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * The bitmap comes from rlIconShare, the share copy that onSuccess fills with the same card
     * text, not from the on-screen card.
     */
    public void onClick(View view){
        if (view.getId() == R.id.tv_share_icon) {
            Bitmap bitmap= ScreenshotUtils.getViewBp(rlIconShare);
            UmengShareUtils umengShareUtils = new UmengShareUtils(this,ClockActivity.this);
            umengShareUtils.shareImgWithBoard(bitmap);
            // Each put has its own try block, so a failure on the first key still lets the phone
            // entry be added before tracking.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("类型", "分享打卡");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The stored phone is read with "" as its default, so tracking still runs when no
                // phone was saved.
                jsonObject.put("手机号", (String) SharePreferencesUtil.getData(this,"userPhone",""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "分享知识打卡", jsonObject);
        }
    }

    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Responses with any other request code are ignored without a message.
        if (requestCode== 1141) {
            ClockRequesBean requesBean = JsonUtils.GsonToBean(json,ClockRequesBean.class);
            if (requesBean!=null){
                String stateCode = requesBean.getStateCode();
                String msg = requesBean.getMsg();
                if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                    // This is the once-a-day check. If the stored "is_up_clock" date is
                    // yesterday's, the event is tracked and today's date is stored, so a second
                    // successful load on the same day finds the dates equal and skips tracking.
                    String nowDate= TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                    String localDate = (String)SharePreferencesUtil.getData(this,"is_up_clock","");
                    if (!nowDate.equals(localDate)){
                        ZhugeSDK.getInstance().track(this,"完成知识打卡");
                        SharePreferencesUtil.saveData(ClockActivity.this,"is_up_clock",nowDate);
                    }
                    if (requesBean.getKnowledgeCard()!=null){
                        tvTotalDay.setText(requesBean.getKnowledgeCard().getLearnDay());
                        tvTh.setText(requesBean.getKnowledgeCard().getDayStr());
                        tvMonth.setText(requesBean.getKnowledgeCard().getMonthStr());
                        tvNowTime.setText(requesBean.getKnowledgeCard().getDateStr());
                        tvTitle.setText(requesBean.getKnowledgeCard().getTitle());
                        tvContent.setText(requesBean.getKnowledgeCard().getContent());
                        tvThShare.setText(requesBean.getKnowledgeCard().getDayStr());
                        tvMonthShare.setText(requesBean.getKnowledgeCard().getMonthStr());
                        tvNowTimeShare.setText(requesBean.getKnowledgeCard().getDateStr());
                        tvTitleShare.setText(requesBean.getKnowledgeCard().getTitle());
                        tvContentShare.setText(requesBean.getKnowledgeCard().getContent());
                        // This array is final so both anonymous listeners can change it. Index 0
                        // belongs to the on-screen card and index 1 to the share copy. The
                        // listeners stay registered, and after their first run later global
                        // layouts return immediately.
                        final boolean[] isOk = {false,false};
                        rlIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!isOk[0]){
                                    // nowHeight is the screen height left for the card after the
                                    // top section, title bar, status bar and a 35dp margin. For
                                    // example, 1920 − 600 − 144 − 72 − 105 (35dp at density 3) =
                                    // 999 px.
                                    int nowHeight = ScreenUtils.getScreenHeight(ClockActivity.this)- rlTop.getHeight()
                                            -mybar.getHeight()
                                            -ScreenUtils.getStatusHeight(ClockActivity.this)
                                            - DisplayUtil.dip2px(ClockActivity.this,35);
                                    // A card taller than the free space gets a background sized to
                                    // the card's measured width and height, so the image covers
                                    // all of it. Otherwise the background is full width (-1,
                                    // MATCH_PARENT) and exactly nowHeight tall.
                                    if (rlIcon.getHeight()>nowHeight){
                                        ivBg.setLayoutParams(new RelativeLayout.LayoutParams(rlIcon.getWidth(),rlIcon.getHeight()));

                                        // The same bundled drawable is used as both placeholder
                                        // and error image, so a failed load still shows a
                                        // background.
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(ClockActivity.this,requesBean.getKnowledgeCard().getImageUrl(),
                                                R.mipmap.ic_clock_share_bg,
                                                R.mipmap.ic_clock_share_bg,
                                                ivBg);
                                    }else{
                                        ivBg.setLayoutParams(new RelativeLayout.LayoutParams(-1,nowHeight));
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(ClockActivity.this,requesBean.getKnowledgeCard().getImageUrl(),
                                                R.mipmap.ic_clock_share_bg,
                                                R.mipmap.ic_clock_share_bg,
                                                ivBg);
                                    }
                                    isOk[0] =true;
                                }
                            }
                        });

                        rlIconShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!isOk[1]){
                                    int nowHeight = ScreenUtils.getScreenHeight(ClockActivity.this)
                                            - rlTop.getHeight()
                                            -mybar.getHeight()
                                            - ScreenUtils.getStatusHeight(ClockActivity.this)
                                            - DisplayUtil.dip2px(ClockActivity.this,35);
                                    // This uses the same threshold as the on-screen card. In the
                                    // shorter case, though, the share background takes
                                    // rlIconShare's own height instead of nowHeight, so it matches
                                    // the snapshot area.
                                    if (rlIconShare.getHeight()>nowHeight){
                                        ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(
                                                rlIconShare.getWidth(),rlIconShare.getHeight()));

                                        ImageLoader.loadNormalImgWithPlaceholderOrError(ClockActivity.this,requesBean.getKnowledgeCard().getImageUrl(),
                                                R.mipmap.ic_clock_share_bg,
                                                R.mipmap.ic_clock_share_bg,
                                                ivBgShare);
                                    }else{
                                        ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(-1,rlIconShare.getHeight()));

                                        ImageLoader.loadNormalImgWithPlaceholderOrError(ClockActivity.this,requesBean.getKnowledgeCard().getImageUrl(),
                                                R.mipmap.ic_clock_share_bg,
                                                R.mipmap.ic_clock_share_bg,
                                                ivBgShare);
                                    }
                                    isOk[1] =true;
                                }
                            }
                        });
                    }else{
                        // The "success" state with no knowledgeCard is treated like a parse
                        // failure.
                        showToast("解析失败，请重试");
                    }
                }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {//跳转到登录页
                    CommonDialogUtils.CreateLoginOutDialog(this,msg);
                }else {
                    showToast(msg);
                }
            }else{
                showToast("解析失败，请重试");
            }
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        showToast(error);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();

    }

    /**
     * Umeng's share API needs the activity result passed on, otherwise shares that go out through
     * another app do not report back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ClockActivity.this).onActivityResult(requestCode,resultCode,data);
    }

}
