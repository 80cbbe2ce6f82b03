/*
 * Shows a subject's practice data report: a header of summary figures and a paged list of past
 * practice records, loaded through DataReportPresenter. onCreate reads the subject id and name
 * from the launching intent. initView builds the header, adapter and wave backgrounds and asks for
 * page 1. The presenter calls back into showDataReport, which fills the header, appends rows and
 * advances mPageNum. The adapter's load-more callback requests further pages until the loaded row
 * count reaches the total from the last response. Tapping a row opens its answer report, the share
 * menu shares the forecast score, and both actions are tracked as events.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.questions.adapter.DataReportAdapter;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.bean.DataReportResultBean;
import com.hj.jinkao.questions.contract.DataReportContract;
import com.hj.jinkao.questions.presenter.DataReportPresenter;
import com.hj.jinkao.utils.UmengShareUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.WaveView.WaveHelper;
import com.hj.jinkao.widgets.WaveView.WaveView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportActivity extends BaseActivity implements DataReportContract.View {
    /**
     * These view fields have no access modifier so DataReportActivity_ViewBinding, in the same
     * package, can assign them; initView and initListener dereference them, so binding must happen
     * first.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView mybarIvMenu;
    TextView mybarTvMenu;
    View mybarLine;
    RelativeLayout mybar;
    CircleImageView civMyFraciton;
    TextView tvFraction;
    TextView tvTipFraction;
    TextView tvQuestionTime;
    TextView tvTipTime;
    LinearLayout llQuestionTime;
    TextView tvQuestionNum;
    TextView tvTipNum;
    LinearLayout llQuestionNum;
    RecyclerView rvDataReport;
    LinearLayout activityDataReport;
    TextView tvTotalNum;
    TextView tvCorrectRate;
    TextView tvExamNum;
    TextView tvHighestNum;
    TextView tvMyRanking;
    WaveView wvBg;
    WaveView wvFraciton;
    /**
     * Not bound by id like the fields above; initView takes it from the inflated list header.
     */
    TextView tvForecastScore;

    private DataReportPresenter dataReportPresenter;

    private Dialog loadingDialog;
    /**
     * Backing list handed to the adapter; each response page is appended here, and row clicks
     * index into it by position.
     */
    private List<DataReportResultBean> dataReportResultBeanList = new ArrayList<>();
    private DataReportAdapter dataReportAdapter;
    /**
     * Page to request next: starts at 1 and is incremented at the end of every showDataReport
     * call.
     */
    private int mPageNum = 1;
    /**
     * Rows loaded so far, read back from the adapter after each non-empty page and compared with
     * mTotal to decide whether more pages exist.
     */
    private int mCurrentCounter = 0;
    /**
     * Total record count taken from the last response's getTotalCount; it is 0 until a response
     * arrives.
     */
    private int mTotal = 0;
    /**
     * Checked by the load-more callback, which requests nothing while this is true.
     */
    private boolean isRefresh = false;

    private String mSubjectId = "";
    private String mSubjectName = "";
    /**
     * Formatted forecast score used in the share text; it stays empty until a response with a
     * non-negative score arrives.
     */
    private String mForecastScore = "";
    /**
     * Set in onDestroy so showLoadingDialog no longer shows the dialog after the screen is gone.
     */
    private boolean mIsDestroyed = false;

    private WaveHelper mWaveHelper;
    private WaveHelper mWaveHelper1;
    private float mRightpersent = 0.0f;


    /**
     * Launches the report without a subject name; getStringExtra then yields null for it, which
     * the share text replaces with an empty string.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, DataReportActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, DataReportActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // getStringExtra returns null for a missing extra, so a launcher that omits an extra
            // replaces the empty-string default with null.
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_data_report);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        dataReportPresenter = new DataReportPresenter(this, this);
        // The first request carries page 1; showDataReport bumps mPageNum afterwards, so the
        // load-more callback asks for page 2 next.
        dataReportPresenter.getDataRrport(mSubjectId, "" + mPageNum);


        // The adapter starts on dataReportResultBeanList, the same list that showDataReport
        // appends to and passes back through setNewData.
        dataReportAdapter = new DataReportAdapter(R.layout.item_data_report, dataReportResultBeanList);
        // The summary figures live in a header view inflated separately and added to the adapter,
        // so they scroll with the list; their TextViews are looked up on that header, not on the
        // activity layout.
        View view = LinearLayout.inflate(this, R.layout.head_data_report, null);
        tvForecastScore = (TextView) view.findViewById(R.id.tv_forecast_score);//预测分
        tvTotalNum = (TextView) view.findViewById(R.id.tv_total_num);//累计刷题
        tvCorrectRate = (TextView) view.findViewById(R.id.tv_correct_rate);//累计正确率
        tvExamNum = (TextView) view.findViewById(R.id.tv_exam_num);//累计考试
        tvHighestNum = (TextView) view.findViewById(R.id.tv_highest_num);//同类目最高点题
        tvMyRanking = (TextView) view.findViewById(R.id.tv_my_ranking);//我的排名
        dataReportAdapter.addHeaderView(view);


        rvDataReport.setLayoutManager(new LinearLayoutManager(this));
        rvDataReport.setAdapter(dataReportAdapter);

        // wvBg gets a square wave shape and is driven by mWaveHelper, which onResume starts and
        // onPause cancels.
        wvBg.setShapeType(WaveView.ShapeType.SQUARE);
        wvBg.setWaveColor(
                Color.parseColor("#6655afff"),
                Color.parseColor("#55afff")
        );
        mWaveHelper = new WaveHelper(wvBg, 0.5f);

        // wvFraciton is styled as a bordered circle with its own two wave colours.
        wvFraciton.setShapeType(WaveView.ShapeType.CIRCLE);
        wvFraciton.setWaveColor(
                Color.parseColor("#4c55afff"),
                Color.parseColor("#2155afff")
        );
        wvFraciton.setBorder(4, Color.parseColor("#dddddd"));

    }

    /**
     * Sets the title bar text and labels mybarTvMenu as the share entry; showDataReport makes that
     * entry visible once data arrives.
     */
    private void initBar() {
        mybarTvTitle.setText("数据报告");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分享");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initListener() {
        // The load-more callback either ends paging or requests the page in mPageNum. Example:
        // with mTotal 25 and pages of 10, 10 and 5 rows, mCurrentCounter reaches 25 after page 3,
        // so the next callback ends paging instead of requesting page 4.
        dataReportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted to the RecyclerView's message queue, so it runs
                        // after the current callback returns rather than inside it.
                        rvDataReport.post(new Runnable() {
                            @Override
                            public void run() {
                                dataReportAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        dataReportPresenter.getDataRrport(mSubjectId, "" + mPageNum);
                    }
                }
            }
        });

        // Click positions are used directly as indexes into dataReportResultBeanList.
        rvDataReport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看报告
                DataReportResultBean dataReportResultBean = dataReportResultBeanList.get(position);
                // Rows whose report id is null or empty do nothing on click.
                if (dataReportResultBean != null && dataReportResultBean.getReportid() != null && !"".equals(dataReportResultBean.getReportid())) {
                    // Hands over the row's chapter, paper, score and count fields together with
                    // the subject id and name; the right count and total count become strings by
                    // concatenation with an empty string.
                    AnswerReportActivity.start(DataReportActivity.this, dataReportResultBean.getReportid(), mSubjectId, dataReportResultBean.getChapterId(), dataReportResultBean.getChapterName(), dataReportResultBean.getExampaperId(), dataReportResultBean.getExampaperName(), dataReportResultBean.getRightpersent(), dataReportResultBean.getTotalscore(), "" + dataReportResultBean.getRightcount(),true,dataReportResultBean.getCreatetime(),""+dataReportResultBean.getTotalcount(),mSubjectName);

                    // Tracking payload holds the subject name and the chapter name joined to the
                    // paper name; a JSONException is only printed, and the event is still sent.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("科目名", mSubjectName);
                        json.put("试卷名", dataReportResultBeanList.get(position).getChapterName()+dataReportResultBeanList.get(position).getExampaperName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(DataReportActivity.this, "查看练习历史", json);
                }

            }
        });
    }

    /**
     * Click handler for the back arrow and the share menu; the view binding class routes both
     * views here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides calling finish, the activity is also removed from the shared
                // ActivityManager.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                UmengShareUtils umengShareUtils = new UmengShareUtils(DataReportActivity.this, DataReportActivity.this);
                // Shares a fixed link and title; the text adds the subject name (empty when null)
                // and mForecastScore, which is empty if no score has arrived yet.
                umengShareUtils.shareUrl("http://shop.learning-app.example/newappdw/index.htm?from=singlemessage&isappinstalled=0", "标题：专注于提升金融考试成绩，想要取证，点我", "我在学海网校学习" + (mSubjectName == null ? "" : mSubjectName) + "，我的预测分是" + mForecastScore);


                // Records the share event, with its type, in the tracking SDK.
                JSONObject json = new JSONObject();
                try {
                    json.put("分享类型", "数据报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(DataReportActivity.this, "分享",json);//参数：json

                break;

        }
    }


    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();       //先关闭dialog,防止多个请求重复弹出多个dialog
        // After onDestroy the window is gone and the dialog field is null, so presenter callbacks
        // that arrive late must not show it.
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();   //显示dialog
        }
    }

    @Override
    public void closeLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so it can be called repeatedly,
        // including from onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showDataReport(DataReportRequestBean data) {
        // A null report leaves the screen unchanged, but mPageNum is still incremented at the end.
        if (data != null) {
            mybarTvMenu.setVisibility(View.VISIBLE);
            // Each header figure is written only when the response holds a non-negative value (or
            // a non-empty rate string); otherwise the previous text stays.
            if (data.getYuceScore() >= 0) {
                // The score is formatted through DecimalFormatUtils with argument 2, once for the
                // header and once more for mForecastScore, which feeds the share text.
                tvForecastScore.setText(DecimalFormatUtils.DoubleFormat(data.getYuceScore(), 2));
                mForecastScore = DecimalFormatUtils.DoubleFormat(data.getYuceScore(), 2);
            }
            if (data.getTotalquestionCount() >= 0) {
                tvTotalNum.setText(String.valueOf(data.getTotalquestionCount()));
            }
            if (!TextUtils.isEmpty(data.getTotalright())) {
                tvCorrectRate.setText(String.valueOf(data.getTotalright()));
            }
            if (data.getTotalCount() >= 0) {
                tvExamNum.setText(String.valueOf(data.getTotalCount()));
            }
            if (data.getAllSubjectQuestionCount() >= 0) {
                tvHighestNum.setText(String.valueOf(data.getAllSubjectQuestionCount()));
            }
            if (data.getPaiming() >= 0) {
                tvMyRanking.setText(String.valueOf(data.getPaiming()));
            }

            // The paging limit is taken from getTotalCount, the same value that is shown as the
            // exam count.
            mTotal = data.getTotalCount();

            // Pages after the first append to the existing rows; a later page with no rows changes
            // neither the list nor the load-more state.
            if (mPageNum > 1) {
                if (data.getResult() != null && data.getResult().size() > 0) {
                    dataReportResultBeanList.addAll(data.getResult());
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    // mCurrentCounter is read from the adapter after the append; for example, 10
                    // rows plus a page of 10 gives 20.
                    mCurrentCounter = dataReportAdapter.getData().size();
                }
            } else {
                if (data.getResult() != null && data.getResult().size() > 0) {
                    dataReportResultBeanList.addAll(data.getResult());
                    dataReportAdapter.setNewData(dataReportResultBeanList);
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    mCurrentCounter = dataReportAdapter.getData().size();
                } else {
                    // An empty first page clears the adapter data and shows an EmptyView with a
                    // hint message in place of the list.
                    dataReportAdapter.setNewData(null);
                    EmptyView emptyView = new EmptyView(this,true);
                    emptyView.setMessage("做题后在此查看数据报告和做题记录");
                    dataReportAdapter.setEmptyView(emptyView);
                }
            }
        }

        // Advances the page after every call, whatever the response held.
        mPageNum++;
    }

    /**
     * Appends time zero-padded to two digits: 0 gives "00", 7 gives "07" and 42 gives "42";
     * negative values are appended as they are.
     */
    private void processTime(StringBuilder stringBuilder, long time) {
        if (time == 0) {
            stringBuilder.append("00");
        } else if (time < 10 && time > 0) {
            stringBuilder.append("0" + time);
        } else {
            stringBuilder.append(time);
        }
    }

    @Override
    protected void onResume() {
        // The analytics page start here pairs with onPageEnd in onPause, and the background wave
        // only animates while the screen is in front; this relies on initView having created
        // mWaveHelper.
        super.onResume();
        MobclickAgent.onResume(this);
        //友盟统计页面
        MobclickAgent.onPageStart(activityName);
        mWaveHelper.start();
        if (mWaveHelper1 != null) {
            mWaveHelper1.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //友盟统计页面
        MobclickAgent.onPageEnd(activityName);
        // Cancels the wave animations so they don't keep running while the screen is paused.
        mWaveHelper.cancel();
        if (mWaveHelper1 != null) {
            mWaveHelper1.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and dropping the dialog and setting mIsDestroyed stops a request that
        // finishes after destruction from showing the dialog again.
        closeLoadingDialog();
        mIsDestroyed = true;
        loadingDialog = null;
    }


    /**
     * The presenter is built directly in initView, so this contract setter does nothing.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
