package com.hj.jinkao.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.ui.CfaFragment;
import com.hj.jinkao.course.bean.ChangShowEvent;
import com.hj.jinkao.headline.ui.HeadLinesFragment;
import com.hj.jinkao.main.bean.AdImgInfoBean;
import com.hj.jinkao.main.bean.CertificateRedPointBean;
import com.hj.jinkao.main.bean.ExchangLeaningTypeEvent;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.main.bean.InstallEvent;
import com.hj.jinkao.main.bean.ShowDaysRemainingDialog;
import com.hj.jinkao.main.ui.HomeFragment;
import com.hj.jinkao.my.bean.CancellRedPoint;
import com.hj.jinkao.my.ui.MyFragment;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.network.down.DownloadTask;
import com.hj.jinkao.study.ui.StudyFragment;
import com.hj.jinkao.widgets.PrivacyPolicyDialog;
import com.hj.jinkao.widgets.SimpleCircleView;
import com.hj.jinkao.widgets.UpAppDialog;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the bottom bar with four tabs (find / CFA, study, headlines, my), each tab's
 * fragment shown and the others hidden in fl_content. Opened by the splash, the ad page and the
 * login screens; it asks for the privacy consent until it is given (pref "first_open2"), caches
 * the start-up ad for the next start, reacts to the extras "isUpdata"/"desp"/"url" (update offer:
 * download, then install) and "openAD" (the ad was tapped), and tells the home tab the days left
 * until the user's exam.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_FIND = 0;
    public static final int TAB_STUDY = 1;
    public static final int TAB_HEADLINES = 2;
    public static final int TAB_MY = 3;

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView mybarIvMenu;
    BottomNavigationBar bottomNavigationBar;
    RelativeLayout mybar;
    ImageView ivStudyMian;
    TextView tvStudyMain;
    LinearLayout llStudyMain;
    ImageView ivCfaMian;
    TextView tvCfaMain;
    LinearLayout llCfaMain;
    ImageView ivQuestionsMain;
    TextView tvQuestionsMain;
    LinearLayout llQuestionsMain;
    ImageView ivMyMain;
    TextView tvMyMain;
    LinearLayout llMyMain;
    ImageView ivAd;
    SimpleCircleView scvPiontMy;

    private int currentTab = TAB_FIND;
    /**
     * The first tab shows the CFA version instead of the regular one (pref "isCfa").
     */
    private boolean isCfa;
    private HomeFragment homeFragment;
    private CfaFragment cfaFragment;
    private StudyFragment studyFragment;
    private HeadLinesFragment headLinesFragment;
    private MyFragment myFragment;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        handleExtras(getIntent());
        getMyExamCalc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
        getMyExamCalc();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        isCfa = (boolean) SharePreferencesUtil.getData(this, "isCfa", false);
        selectTab(TAB_FIND);
        showRedPoint();
        cacheStartUpAd();
        if ((boolean) SharePreferencesUtil.getData(this, "first_open2", true)) {
            new PrivacyPolicyDialog(this).show();
        }
    }

    @Override
    protected void initListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cfa_main:
                selectTab(TAB_FIND);
                break;
            case R.id.ll_study_main:
                if (currentTab == TAB_STUDY && studyFragment != null) {
                    studyFragment.refresh();
                }
                selectTab(TAB_STUDY);
                break;
            case R.id.ll_questions_main:
                selectTab(TAB_HEADLINES);
                break;
            case R.id.ll_my_main:
                selectTab(TAB_MY);
                break;
            case R.id.mybar_tv_menu:
                // The CFA page's "< 返回常规网校" (android:onClick) works the home page's switch;
                // before a home page is made, the saved version is the CFA one.
                if (homeFragment != null) {
                    homeFragment.onClick(view);
                } else {
                    SharePreferencesUtil.saveData(this, "isCfa", false);
                    EventBus.getDefault().post(new ExchangLeaningTypeEvent(1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the chosen tab and shows its page.
     */
    private void selectTab(int tab) {
        currentTab = tab;
        ivCfaMian.setSelected(tab == TAB_FIND);
        tvCfaMain.setSelected(tab == TAB_FIND);
        ivStudyMian.setSelected(tab == TAB_STUDY);
        tvStudyMain.setSelected(tab == TAB_STUDY);
        ivQuestionsMain.setSelected(tab == TAB_HEADLINES);
        tvQuestionsMain.setSelected(tab == TAB_HEADLINES);
        ivMyMain.setSelected(tab == TAB_MY);
        tvMyMain.setSelected(tab == TAB_MY);
        showTabFragment(getTabFragment(tab));
    }

    /**
     * The page of a tab, made on its first selection; the first tab holds the CFA page while the
     * CFA version is chosen.
     */
    private Fragment getTabFragment(int tab) {
        switch (tab) {
            case TAB_STUDY:
                if (studyFragment == null) {
                    studyFragment = StudyFragment.newInstance();
                }
                return studyFragment;
            case TAB_HEADLINES:
                if (headLinesFragment == null) {
                    headLinesFragment = HeadLinesFragment.newInstance();
                }
                return headLinesFragment;
            case TAB_MY:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                }
                return myFragment;
            default:
                if (isCfa) {
                    if (cfaFragment == null) {
                        cfaFragment = CfaFragment.newInstance();
                    }
                    return cfaFragment;
                }
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                return homeFragment;
        }
    }

    /**
     * Hides the page shown and shows the given one; the first time, it is added hidden, so that
     * each page hears through onHiddenChanged when it shows.
     */
    private void showTabFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            FragmentTransaction addTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.fl_content && restored != homeFragment
                        && restored != cfaFragment && restored != studyFragment
                        && restored != headLinesFragment && restored != myFragment) {
                    addTransaction.remove(restored);
                }
            }
            addTransaction.add(R.id.fl_content, fragment).hide(fragment)
                    .commitNowAllowingStateLoss();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * 1 opens the study tab, 2 the headlines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangShowEvent(ChangShowEvent event) {
        if (event.getShow() == 1) {
            selectTab(TAB_STUDY);
        } else if (event.getShow() == 2) {
            selectTab(TAB_HEADLINES);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancellRedPoint(CancellRedPoint event) {
        scvPiontMy.setVisibility(View.GONE);
    }

    /**
     * Asks for the days left until the user's exam; a day count not yet told (pref
     * "exam_tip_day", which the home tab keeps) goes to the home tab as ShowDaysRemainingDialog,
     * shown at once ("0") while the home tab is in front, else when it is shown next.
     */
    private void getMyExamCalc() {
        if (!((Myapplication) getApplicationContext()).isLogin) {
            return;
        }
        NetworkRequestAPI.getMyExamCalc(this, new MyStringCallback() {
            @Override
            public void onBefore(int requestId) {
            }

            @Override
            public void onSuccess(int requestId, String json) {
                GetMyExamCalcRequestBean bean = JsonUtils.GsonToBean(json, GetMyExamCalcRequestBean.class);
                if (bean == null || !"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, bean.getStateCode(), MainActivity.this))) {
                    return;
                }
                String toldDay = (String) SharePreferencesUtil.getData(MainActivity.this, "exam_tip_day", "");
                if ("1".equals(bean.getHasdata()) && "1".equals(bean.getNeedtell()) && bean.getDay() != null
                        && !bean.getDay().equals(toldDay)) {
                    String from = currentFragment != null && currentFragment == homeFragment ? "0" : "1";
                    EventBus.getDefault().post(new ShowDaysRemainingDialog(bean.getDay(), bean.getCourseName(), from));
                }
            }

            @Override
            public void onError(int requestId, String errMsg) {
            }

            @Override
            public void onAfter(int requestId) {
            }
        });
    }

    /**
     * 0 switches the first tab to the CFA version, 1 back to the regular one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangLeaningTypeEvent(ExchangLeaningTypeEvent event) {
        isCfa = event.getType() == 0;
        selectTab(TAB_FIND);
    }

    /**
     * The "my" dot shows until the certificate entry was opened today (pref
     * "certificate_red_piont", kept by the my tab).
     */
    private void showRedPoint() {
        String json = (String) SharePreferencesUtil.getData(this, "certificate_red_piont", "");
        CertificateRedPointBean bean = "".equals(json) ? null : JsonUtils.GsonToBean(json, CertificateRedPointBean.class);
        boolean seenToday = bean != null && bean.isIsClick()
                && TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE).equals(bean.getDate());
        scvPiontMy.setVisibility(seenToday ? View.GONE : View.VISIBLE);
    }

    private void handleExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("1".equals(intent.getStringExtra("openAD"))) {
            openStartUpAd();
        }
        if ("1".equals(intent.getStringExtra("isUpdata"))) {
            showUpdate(intent.getStringExtra("desp"), intent.getStringExtra("url"));
        }
    }

    /**
     * The splash ad was tapped: opens the page it links to.
     */
    private void openStartUpAd() {
        String json = (String) SharePreferencesUtil.getData(this, "ad_img_info", "");
        AdImgInfoBean bean = "".equals(json) ? null : JsonUtils.GsonToBean(json, AdImgInfoBean.class);
        if (bean != null && bean.getResult() != null && bean.getResult().getUrl() != null
                && !"".equals(bean.getResult().getUrl())) {
            WebViewActivity.start(this, bean.getResult().getUrl(), bean.getResult().getTitle());
        }
    }

    /**
     * Offers the new version; "go" downloads it into the app's folder, then asks to install it.
     */
    private void showUpdate(String desp, final String url) {
        final UpAppDialog dialog = new UpAppDialog(this);
        dialog.setContent(desp).isForceUp(false).setOnClickBottomListener(new UpAppDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                if (url != null && !"".equals(url)) {
                    final File dir = new File(Environment.getExternalStorageDirectory(), "jinkao");
                    new DownloadTask(url, dir.getPath(), "jinkao.apk").downLoad(new DownloadTask.DownCallBack() {
                        @Override
                        public void onPreDownLoad(int totalSize) {
                        }

                        @Override
                        public void onProgressUpdate(int downloadedSize) {
                        }

                        @Override
                        public void onDownError(String errorMsg) {
                            ToastUtils.showShort(MainActivity.this, errorMsg);
                        }

                        @Override
                        public void onDownFinish() {
                            EventBus.getDefault().post(new InstallEvent(new File(dir, "jinkao.apk").getPath(), true));
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Hands the downloaded package to the system installer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallEvent(InstallEvent event) {
        if (event.isRuequstInstall()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(event.getPath())),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * Fetches the start-up ad and keeps it in the pref "ad_img_info", which the splash reads on the
     * next start.
     */
    private void cacheStartUpAd() {
        NetworkRequestAPI.getStartUpImg(this, new MyStringCallback() {
            @Override
            public void onBefore(int requestId) {
            }

            @Override
            public void onSuccess(int requestId, String json) {
                AdImgInfoBean bean = JsonUtils.GsonToBean(json, AdImgInfoBean.class);
                if (bean != null && "success".equals(bean.getStateCode()) && bean.getResult() != null) {
                    SharePreferencesUtil.saveData(MainActivity.this, "ad_img_info", json);
                } else {
                    SharePreferencesUtil.removeData(MainActivity.this, "ad_img_info");
                }
            }

            @Override
            public void onError(int requestId, String errMsg) {
            }

            @Override
            public void onAfter(int requestId) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
