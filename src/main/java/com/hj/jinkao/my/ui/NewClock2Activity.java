/*
 * Shows knowledge cards in a ViewPager, loading them a page at a time from the network. It also
 * keeps a hidden share layout filled with the selected card, so that layout can be captured as an
 * image and shared or saved. initView sets up the pager and asks for page 1. onSuccess puts each
 * response's cards in front of dataList, so later pages sit at lower indices and the first page's
 * cards come last. When the user reaches index 0, PagerChangedListener raises pageNo and asks for
 * the next page; onError takes that number back if the page fails. Each page selection also copies
 * that card into the share layout through setShareLayoutData.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.NewClockViewPagerAdapter;
import com.hj.jinkao.my.bean.ClockReques2Bean;
import com.hj.jinkao.my.bean.ClockReques2Bean.KnowledgeCardBean;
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
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 新知识卡包-轮播图样式
 */
public class NewClock2Activity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_study_data)
    TextView tvStudyData;
    @BindView(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @BindView(R.id.cv_study_info)
    CardView cvStudyInfo;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_bg_share)
    ImageView ivBgShare;
    @BindView(R.id.tv_month_share)
    TextView tvMonthShare;
    @BindView(R.id.tv_th_share)
    TextView tvThShare;
    @BindView(R.id.tv_now_time_share)
    TextView tvNowTimeShare;
    @BindView(R.id.tv_title_share)
    TextView tvTitleShare;
    @BindView(R.id.tv_content_share)
    TextView tvContentShare;
    @BindView(R.id.rl_icon_share)
    RelativeLayout rlIconShare;
    @BindView(R.id.tv_tip_share)
    TextView tvTipShare;
    @BindView(R.id.iv_qr_code_share)
    ImageView ivQrCodeShare;
    @BindView(R.id.ll_qr_code_share)
    LinearLayout llQrCodeShare;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;

    // 数据
    private List<KnowledgeCardBean> dataList;
    // 分享弹窗
    private ClockShareDialog clockShareDialog;

    /**
     * Page sent by loadData. It starts at 1, rises by one each time the pager reaches index 0, and
     * falls back by one when a later page fails. onSuccess checks for 1 to tell the first load
     * from later ones.
     */
    private int pageNo = 1;
    // ViewPager 的适配器
    private NewClockViewPagerAdapter newClockViewPagerAdapter;

    /**
     * Starts the screen with a plain intent and no extras; all card data comes from the request
     * made in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewClock2Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clock2);
        setStatusBarColor(this, 0);
    }

    @Override
    protected void initView() {
        // 设置标题栏透明背景色
        mybar.setBackgroundColor(Color.TRANSPARENT);

        // 状态栏高度赋值
        int statusHeight = ScreenUtils.getStatusHeight(this);
        // The spacer view gets exactly this device's status bar height, so the status bar colored
        // by setStatusBarColor gets its own strip in the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
        vStatusBar.setLayoutParams(params);

        // 不加载多余的页面
        viewPager.setOffscreenPageLimit(0);
        dataList = new ArrayList<>();
        newClockViewPagerAdapter = new NewClockViewPagerAdapter(this);
        viewPager.setAdapter(newClockViewPagerAdapter);
        // The listener is attached before any data arrives; its onPageSelected drives both paging
        // and the share layout.
        viewPager.setOnPageChangeListener(new PagerChangedListener());

        // 设置初始
        newClockViewPagerAdapter.setData(dataList);
        newClockViewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(dataList.size() - 1);

        // 加载历史数据
        initLoadingDialog("数据加载中...");
        // The loading dialog is prepared before the request starts, so onBefore can show it and
        // onAfter can close it.
        loadData();
    }

    private void loadData() {
        NetworkRequestAPI.getKnowLedgeCardInfoNew(this, pageNo, this);
    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }

    @Override
    public void onSuccess(int id, String result) {
        // Only the callback with id 1141 is handled; responses with any other id are ignored here.
        if (id == 1141) {
            LogUtils.e(result);
            final ClockReques2Bean clockReques2Bean = JsonUtils.GsonToBean(result, ClockReques2Bean.class);
            if (clockReques2Bean != null) {
                String stateCode = clockReques2Bean.getStateCode();
                String errorMsg = clockReques2Bean.getMsg();
                String eorrInfoByStateCode = StateCodeUitls.getEorrInfoByStateCode(id, stateCode, NewClock2Activity.this);
                // Any result other than success from StateCodeUitls goes to the else branch, which
                // tells a logged-out state apart from other errors.
                if ("success".equals(eorrInfoByStateCode)) {
                    // 判断，并设置今天是否已完成知识打卡的判断
                    String currentTimeInString = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                    // The last day a check-in was tracked is stored as a date string. Comparing it
                    // with today's string in the same format tracks the event at most once per
                    // day, however many pages load.
                    String saveClockTime = (String) SharePreferencesUtil.getData(this, "is_up_clock", "");
                    if (!currentTimeInString.equals(saveClockTime)) {
                        // 执行到这里，意味着这是今天第一次打卡
                        // 统计打卡事件
                        ZhugeSDK.getInstance().track(this, "完成知识打卡");
                        SharePreferencesUtil.saveData(this, "is_up_clock", currentTimeInString);
                    }

                    List<KnowledgeCardBean> list = clockReques2Bean.getKnowledgeCard();
                    if (list != null && !list.isEmpty()) {
                        // 设置标志位
                        final boolean[] reset = {false, false};
                        // The header and its background get 70% of the screen height: a 1920 px
                        // screen gives (int) 1344.0 = 1344 px. This is applied again on each
                        // successful page.
                        int height = (int) (ScreenUtils.getScreenHeight(this) * 0.7);
                        rlIcon.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, height));
                        ivBg.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, height));

                        // 加载背景图片, 这背景图片，显示后端返回的第一个图片
                        ImageLoader.loadNormalImgWithPlaceholderOrError(this, list.get(0).getImageUrl(),
                                R.mipmap.ic_clock_share_bg, R.mipmap.ic_clock_share_bg, ivBg);

                        // 将新数据依次插入列表头部
                        for (int i = 0; i < list.size(); i++) {
                            // Each card is inserted at index 0 in turn. So a response [A, B, C]
                            // placed ahead of an existing [X] ends up as [C, B, A, X]: the page is
                            // reversed and put before the cards already loaded.
                            dataList.add(0, list.get(i));
                        }
                        // 刷新数据
                        newClockViewPagerAdapter.setData(dataList);
                        newClockViewPagerAdapter.notifyDataSetChanged();
                        // On the first page, the last index holds list.get(0), the first card of
                        // the response (A in the example above). That is also the card whose image
                        // fills ivBg.
                        if (pageNo == 1) {
                            // 初次刷新
                            viewPager.setCurrentItem(dataList.size() - 1, false);
                        } else {
                            viewPager.setCurrentItem(10, false);
                        }

                        // 刷新按钮上方的学习天数
                        tvStudyData.setText(list.get(0).getLearnDay() + "");

                        // 设置下方的分享内容
                        // It follows the card the pager shows, which after an older page is not the newest.
                        tvThShare.setText(dataList.get(viewPager.getCurrentItem()).getDayStr());
                        tvMonthShare.setText(dataList.get(viewPager.getCurrentItem()).getMonthStr());
                        tvNowTimeShare.setText(dataList.get(viewPager.getCurrentItem()).getDateStr());
                        tvTitleShare.setText(dataList.get(viewPager.getCurrentItem()).getTitle());
                        tvContentShare.setText(dataList.get(viewPager.getCurrentItem()).getContent());

                        // 监听分享布局的变化，根据其高度设置分享背景图片 iv_bg_share 的大小
                        rlIconShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // A new listener is added for each successful page and stays
                                // registered. Its own flag limits it to a single sizing and image
                                // load, done once layout has given rlIconShare a real height.
                                if (!reset[1]) {
                                    double maxHeight = ScreenUtils.getScreenHeight(NewClock2Activity.this) * 0.7;
                                    // Above 70% of the screen, the background takes rlIconShare's
                                    // exact width and height; otherwise it matches the parent's
                                    // width at that height. On a 1920 px screen, a 1500 px share
                                    // layout gets the exact size, while a 1000 px one gets
                                    // MATCH_PARENT x 1000.
                                    if (rlIconShare.getHeight() > maxHeight) {
                                        // 设置背景图片
                                        ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(rlIconShare.getWidth(),
                                                rlIconShare.getHeight()));
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(NewClock2Activity.this,
                                                dataList.get(viewPager.getCurrentItem()).getImageUrl(), R.mipmap.ic_clock_share_bg,
                                                R.mipmap.ic_clock_share_bg, ivBgShare);
                                    } else {
                                        // 设置背景图片
                                        ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                                                .MATCH_PARENT, rlIconShare.getHeight()));
                                        ImageLoader.loadNormalImgWithPlaceholderOrError(NewClock2Activity.this,
                                                dataList.get(viewPager.getCurrentItem()).getImageUrl(), R.mipmap
                                                        .ic_clock_share_bg, R.mipmap.ic_clock_share_bg, ivBgShare);
                                    }
                                    reset[1] = true;
                                }
                            }
                        });
                    } else {
                        showToast("解析失败，请重试");
                    }
                } else {
                    // The state code is looked up again. A result of "9" opens the log-out dialog
                    // with the server message; any other failure only shows that message as a
                    // toast.
                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, NewClock2Activity.this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, errorMsg);
                    } else {
                        showToast( errorMsg);
                    }
                }
            } else {
                showToast("解析失败，请重试");
            }
        }
    }

    @Override
    public void onError(int id, String errorMsg) {
        // Network errors show a toast. A later page that failed is taken back, so the next arrival
        // at the first card asks for it again.
        showToast(errorMsg);
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }

    @Override
    protected void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击弹出分享对话框
                if (clockShareDialog == null) {
                    clockShareDialog = new ClockShareDialog(NewClock2Activity.this);
                    clockShareDialog.setOnColckShareClick(new ClockShareDialog.OnColckShareClick() {
                        @Override
                        public void onWXClick() {
                            // Each option captures rlIconShare as it is at tap time, so the image
                            // shows whichever card was last written into the share layout.
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this);
                            umengShareUtils.shareImg(bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void onWxCircle() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this);
                            umengShareUtils.shareImg(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        @Override
                        public void onSave() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            UmengShareUtils umengShareUtils = new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this);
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
                finish();
                ActivityManager.getInstance().killActivity(NewClock2Activity.this);
            }

            @Override
            public void onClose(View imgClose) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share SDK receives the outcome of screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void findView() {
    }

    /**
     * ViewPager 的滑动改变事件
     * ViewPager 滑动到第一个以后才允许加载更多的历史数据
     */
    class PagerChangedListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 滑动更新
            if (position == 0) {
                // At index 0 the earliest card in dataList is showing, so the next page is
                // requested. Before that, each position the adapter counts is destroyed inside a
                // startUpdate/finishUpdate pair.
                newClockViewPagerAdapter.startUpdate(viewPager);
                for (int i = 0; i < newClockViewPagerAdapter.getCount(); i++) {
                    newClockViewPagerAdapter.destroyItem(viewPager, i, null);
                }
                newClockViewPagerAdapter.finishUpdate(viewPager);

                // pageNo is raised before the request is sent, so loadData asks for the new page.
                pageNo++;
                loadData();
            }
            // 设置对应的 position 的内容
            setShareLayoutData(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * 设置对应的 position 的分享内容
     * @param position 当前滑动的位置
     */
    private void setShareLayoutData(int position) {
        // position indexes dataList directly, so it has to line up with the adapter's data.
        // dataList only grows at the front, in onSuccess.
        tvThShare.setText(dataList.get(position).getDayStr());
        tvMonthShare.setText(dataList.get(position).getMonthStr());
        tvNowTimeShare.setText(dataList.get(position).getDateStr());
        tvTitleShare.setText(dataList.get(position).getTitle());
        tvContentShare.setText(dataList.get(position).getContent());

        // Unlike the listener in onSuccess, this reads rlIconShare's size from the last layout
        // pass, before the texts just set are measured. So the background is sized from the height
        // the layout had before this card's texts were set.
        double maxHeight = ScreenUtils.getScreenHeight(this) * 0.7;
        if (rlIconShare.getHeight() > maxHeight) {
            // 设置背景图片
            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(rlIconShare.getWidth(),
                    rlIconShare.getHeight()));
            ImageLoader.loadNormalImgWithPlaceholderOrError(NewClock2Activity.this,
                    dataList.get(position).getImageUrl(), R.mipmap.ic_clock_share_bg,
                    R.mipmap.ic_clock_share_bg, ivBgShare);
        } else {
            // 设置背景图片
            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, rlIconShare.getHeight()));
            ImageLoader.loadNormalImgWithPlaceholderOrError(NewClock2Activity.this,
                    dataList.get(position).getImageUrl(), R.mipmap.ic_clock_share_bg, R.mipmap.ic_clock_share_bg,
                    ivBgShare);
        }
    }
}
