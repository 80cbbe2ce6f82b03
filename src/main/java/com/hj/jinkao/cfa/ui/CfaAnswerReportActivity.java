/*
 * Shows the answer report for a finished CFA exercise. It requests the report by report id, and
 * when the response arrives it renumbers the returned questions, splits them by question type into
 * up to five answer-sheet grids, and fills in the score, counts, name and time. Tapping a grid
 * cell, "see all" or "see errors" puts either the full list or the wrong-only list into the shared
 * CfaQuestionListDataHolder. It then opens CfaExamActivity in mode "2" at an index, and that index
 * must point into the list just placed in the holder. Back either closes the page or opens the
 * video page, depending on the "from" extra.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.adapter.CfaAnswerReportAdapter;
import com.hj.jinkao.cfa.bean.CfaAnswerReportRequestBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CfaAssignmentUtils;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.hj.jinkao.utils.UmengShareUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Function :CFA答题报告
 */

public class CfaAnswerReportActivity extends BaseActivity implements MyStringCallback {
    /**
     * One adapter per question-type grid. Each is created in initAllRecyleView only when its type
     * has at least one question, so adapters for absent types stay null.
     */
    private CfaAnswerReportAdapter answerSingleAdapter, answerJudgeAdapter, answerCompletionAdapter, answerMultiselectAdapter, answerCaseAdapter;
    @BindView(R.id.mybar_iv_close)
    ImageView mybarIvClose;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;

    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.see_all_report)
    TextView seeAllReport;
    @BindView(R.id.see_eorr_report)
    TextView seeEorrReport;

    /**
     * Full question list, first seeded from the data holder in onCreate. initviews then clears it
     * and refills it from the server, setting the question at position i to examNum i + 1.
     */
    private List<ExamQuestionBean> mExamlist = new ArrayList<>();
    /**
     * Per-type sublists filled by initList. They hold the same objects as mExamlist, so a sublist
     * item's examNum leads back to its position in the full list.
     */
    private List<ExamQuestionBean> examSigle = new ArrayList<>();
    private List<ExamQuestionBean> examJudge = new ArrayList<>();
    private List<ExamQuestionBean> examCompletion = new ArrayList<>();
    private List<ExamQuestionBean> examMultiselect = new ArrayList<>();
    private List<ExamQuestionBean> examCase = new ArrayList<>();

    /**
     * Report values kept as strings. mRightNum and mTotalScore are later parsed with
     * Double.valueOf, so they must hold numeric text by the time initviews or the share button
     * uses them.
     */
    private String mRightPersent;
    private String mTotalScore;
    private String mRightNum;
    private String mExamId = "";
    private String mCourseId;
    private String mStageId;
    private String mPointId;
    private String mExamName = "";
    private String time = "";
    private String mReportid;
    //为"1"时返回直接关闭本页，否则回到视频页面
    private String mFrom;

    /**
     * @param time 日期
     */
    public static void start(Context context, String ccourseId, String stageId, String pointId, String rightPersent, String totalScore, String rightNum, String examId, String exmeName, String time, String reportid) {
        // Packs every report field into one Bundle. No "from" extra is set, so mFrom stays null
        // and back navigation goes to the video page; most of these values are overwritten by the
        // server report once it loads.
        Intent intent = new Intent(context, CfaAnswerReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", ccourseId);
        bundle.putString("stageId", stageId);
        bundle.putString("pointId", pointId);
        bundle.putString("rightPersent", rightPersent);
        bundle.putString("totalScore", totalScore);
        bundle.putString("rightNum", rightNum);
        bundle.putString("examId", examId);
        bundle.putString("examName", exmeName);
        bundle.putString("time", time);
        bundle.putString("reportid", reportid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Light entry point carrying only the report id, exam name and "from". Course, stage, exam id
     * and scores stay null until the report response fills them in initviews.
     */
    public static void start(Context context, String reportid, String examName, String from) {
        Intent intent = new Intent(context, CfaAnswerReportActivity.class);
        intent.putExtra("reportid", reportid);
        intent.putExtra("examName", examName);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the holder's current list, if any, so mExamlist is not empty before the network
        // report replaces it.
        if (CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
            mExamlist.addAll(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
        }
        // Extras are read with getStringExtra, so any key the caller did not set comes back null;
        // the three-argument start leaves most fields null here.
        if (getIntent() != null) {
            mRightPersent = getIntent().getStringExtra("rightPersent");
            mTotalScore = getIntent().getStringExtra("totalScore");
            mRightNum = getIntent().getStringExtra("rightNum");
            mExamId = getIntent().getStringExtra("examId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamName = getIntent().getStringExtra("examName");
            time = getIntent().getStringExtra("time");
            mReportid = getIntent().getStringExtra("reportid");
            mFrom = getIntent().getStringExtra("from");
        }
        // Intent values are read before the layout is set, and the status bar is tinted with the
        // navigation-bar blue.
        setContentView(R.layout.activity_cfa_answer_report);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void initView() {
        initBar();
        initLoadingDialog("数据加载中...");
        // Fetches the report by mReportid and mExamName with this activity as callback; onBefore,
        // onSuccess or onError, and onAfter then drive the loading dialog and the rendering.
        NetworkRequestAPI.cfaGetAnswerReport(this, mReportid, mExamName, this);

    }

    @Override
    protected void initListener() {
        // Listeners are attached even to grids that stay hidden. The position they receive indexes
        // the matching type sublist, not mExamlist.
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns the sublist position into a full-list index. For example, if single-choice
                // holds questions with examNum 3 and 7, tapping position 1 gives index 6, the
                // seventh question of mExamlist, which is the list placed in the holder on the
                // next line.
                int index = examSigle.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
            }
        });
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int index = examJudge.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
            }
        });
        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int index = examCompletion.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
            }
        });
        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int index = examMultiselect.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
            }
        });
        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int index = examCase.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
            }
        });


    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.see_all_report, R.id.see_eorr_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // With "from" equal to "1" the page only closes and leaves ActivityManager's
                // tracking; any other value, including null, opens the video page first.
                if ("1".equals(mFrom)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    returnList();
                }
                break;
            case R.id.mybar_tv_menu:
                // With the three-argument start mTotalScore stays null until the report has
                // loaded, and share does nothing until then.
                if (mTotalScore == null) {
                    break;
                }
                // Shares a fixed link with the score in the text. For example, mTotalScore "85.5"
                // is parsed to 85.5 and passed to DoubleFormat with precision 2 before being
                // placed in the message.
                UmengShareUtils shareUtils = new UmengShareUtils(this, this);
                shareUtils.shareUrl("http://shop.exam-app.example/newappdw/index.htm?from=singlemessage&isappinstalled=0"
                        , "我在示例题库练习得了" + DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2) + "分，你也来试试吧！"
                        , "精选上万道历年考试押题、真题，一次练习，通过考试");

                // An analytics event is recorded after the share call, tagged with the share type.
                JSONObject properties4 = new JSONObject();
                try {
                    properties4.put("分享类型", "答题报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "分享", properties4);

                break;
            case R.id.see_all_report:
                JSONObject properties = new JSONObject();
                try {
                    properties.put("模式名", "查看全部解析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "CFA答题报告看解析", properties);
                // Puts the full list in the holder and opens the exam page at the first question
                // in mode "2". Any list set earlier by a tap or by the error view is replaced.
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, 0, "2");
                break;
            case R.id.see_eorr_report:
                // Builds the wrong-only list from isRight. Unanswered questions were marked right
                // in initviews, so they never appear here.
                List<ExamQuestionBean> errorList = new ArrayList<>();
                for (ExamQuestionBean question : mExamlist) {
                    if (!question.isRight()) {
                        errorList.add(question);
                    }
                }
                // When nothing is wrong only a toast is shown and the exam page is not opened.
                if (errorList.size() == 0) {
                    ToastUtils.showShort(this, "您很棒呦，没有错题");
                } else {
                    // The holder now holds only the wrong questions, so the index passed next must
                    // be a position in errorList; 0 opens the first wrong question.
                    CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(errorList);
                    int index = 0;
                    List<ExamQuestionBean> list = new ArrayList<>();
                    CfaExamActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, index, "2");
                }
                // The analytics event is recorded in both branches, including when there are no
                // wrong questions.
                JSONObject properties2 = new JSONObject();
                try {
                    properties2.put("模式名", "查看错题解析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "CFA答题报告看解析", properties2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press so the default finish does not run, and applies the same
        // rule as the bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(mFrom)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                returnList();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initBar() {
        // White title and back icon on the button colour, with the bar's divider line hidden.
        mybarTvTitle.setText("答题报告");
        mybarTvTitle.setTextColor(Color.WHITE);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarIvBack.setImageResource(R.mipmap.ic_back_whiter);
        mybar.setBackgroundResource(R.color.btn_normal);
        mybarLine.setVisibility(View.GONE);
    }


    /**
     * 处理试题list
     */
    private void initList() {
        // Sorts questions by type code: 0 single choice, 1 true/false, 3 fill-in, 4 multiple
        // choice, 5 case. Any other code, such as 2, gets no grid but stays in mExamlist, so it
        // still counts in the totals and in "see all".
        for (ExamQuestionBean question : mExamlist) {
            int questiontype = question.getQuestiontype();
            if (questiontype == 0) {
                examSigle.add(question);
            } else if (questiontype == 1) {
                examJudge.add(question);
            } else if (questiontype == 3) {
                examCompletion.add(question);
            } else if (questiontype == 4) {
                examMultiselect.add(question);
            } else if (questiontype == 5) {
                examCase.add(question);
            }
        }
        // The grids are built only after sorting, so each adapter receives its filled sublist.
        initAllRecyleView();

    }

    /**
     * 给所有recview设置适配器
     */
    private void initAllRecyleView() {
        //单选
        if (examSigle.size() > 0) {
            // A type's header and grid become visible only when that type has questions. Each grid
            // uses six columns with a 5dp spacing decoration.
            tvExamTypeSingle.setVisibility(View.VISIBLE);
            rvExamSingle.setVisibility(View.VISIBLE);
            answerSingleAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examSigle);
            rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamSingle.setAdapter(answerSingleAdapter);
        }
        //判断
        if (examJudge.size() > 0) {
            tvExamTypeJudge.setVisibility(View.VISIBLE);
            rvExamJudge.setVisibility(View.VISIBLE);
            answerJudgeAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examJudge);
            rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamJudge.setAdapter(answerJudgeAdapter);
        }
        //填空
        if (examCompletion.size() > 0) {
            tvExamTypeCompletion.setVisibility(View.VISIBLE);
            rvExamCompletion.setVisibility(View.VISIBLE);
            answerCompletionAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examCompletion);
            rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamCompletion.setAdapter(answerCompletionAdapter);
        }
        //多选
        if (examMultiselect.size() > 0) {
            tvExamTypeMultiselect.setVisibility(View.VISIBLE);
            rvExamMultiselect.setVisibility(View.VISIBLE);
            answerMultiselectAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examMultiselect);
            rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamMultiselect.setAdapter(answerMultiselectAdapter);
        }
        //大题
        if (examCase.size() > 0) {
            tvExamTypeCase.setVisibility(View.VISIBLE);
            rvExamCase.setVisibility(View.VISIBLE);
            answerCaseAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examCase);
            rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamCase.setAdapter(answerCaseAdapter);
        }
    }

    //返回到视频页面
    private void returnList() {
        // Opens the video page for the current course and stage, which initviews may have replaced
        // with server values, then closes this page and removes it from ActivityManager.
        VideoPlayAliActivity.start(this, mCourseId, mStageId);
        finish();
        ActivityManager.getInstance().killActivity(this);
    }


    @Override
    public void onBefore(int requestCode) {
        // Loading is shown before the request and closed in onAfter, whatever the outcome.
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Only request code 1121, the report request, is handled; responses for other codes are
        // ignored.
        if (requestCode == 1121) {
            CfaAnswerReportRequestBean listRequestBean = JsonUtils.GsonToBean(response, CfaAnswerReportRequestBean.class);
            if (listRequestBean != null) {
                String message = listRequestBean.getMessage();
                String stateCode = listRequestBean.getStateCode();
                // The state code is mapped by StateCodeUitls. "success" renders the report, "9"
                // shows the logout dialog with the server message, and any other result just
                // toasts the message.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                    CfaAnswerReportRequestBean.ResultBean resultBean = listRequestBean.getResult();
                    initviews(resultBean);
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                    CommonDialogUtils.CreateLoginOutDialog(this, message);
                } else {
                    showMessage(message);
                }
            } else {
                // A null parse result means the body could not be turned into the bean, so a retry
                // message is shown instead.
                showMessage("解析失败，请重试");
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }


    private void showMessage(String message) {
        showToast(message);
    }


    private void initviews(CfaAnswerReportRequestBean.ResultBean resultBean) {
        // The holder-seeded list is dropped so only the server's questions are shown and numbered.
        mExamlist.clear();
        if (resultBean != null) {
            if (resultBean.getQuestionList() != null) {
                mExamlist.addAll(resultBean.getQuestionList());
                for (int i = 0; i < mExamlist.size(); i++) {
                    // Numbering starts at 1 and follows server order; the grid click handlers
                    // subtract 1 to get back to this position.
                    mExamlist.get(i).setExamNum(i + 1);
                    if (mExamlist.get(i).getUserAnswer() == null || "".equals(mExamlist.get(i).getUserAnswer())) {
                        //没有作答的题标为正确，不计入错题
                        mExamlist.get(i).setRight(true);
                    }
                }
            }
            // Runs after numbering so every sublist item carries its examNum. It runs even when
            // the question list is null, which leaves all grids hidden.
            initList();
            time = resultBean.getCreatetime();
            mExamName = resultBean.getPname();
            mRightNum = resultBean.getRightcount();
            // Appending "" turns the score into text. A null score becomes the text "null", which
            // would fail Double.valueOf below.
            mTotalScore = resultBean.getTotalscore() + "";
            mCourseId = resultBean.getCourseId();
            mStageId = resultBean.getStageid();
            mExamId = resultBean.getExamid();
            // The label shows the value CfaAssignmentUtils.getTotal returns for the full question
            // list, which is separate from the server score shown in tvFraction.
            double total = CfaAssignmentUtils.getTotal(mExamlist);
            tvScore.setText("总分" + total);
            tvTotalQuestion.setText("共" + mExamlist.size() + "题");
            // Wrong count is total minus right. For example, 20 questions with rightcount "14"
            // gives 20.0 − 14.0 = 6.0, formatted with precision 0 as "6". Unanswered questions
            // also land in this count, because it comes from rightcount rather than isRight.
            double totalQuestion = mExamlist.size();
            double rightnum = Double.valueOf(mRightNum);
            String errornum = DecimalFormatUtils.DoubleFormat(MathExtendUtils.subtract(totalQuestion, rightnum), 0);
            tvError.setText("答错" + errornum + "道");
            // Name and time replace the view text only when non-empty, so an empty value leaves
            // the layout's default text.
            if (mExamName != null && !"".equals(mExamName)) {
                tvName.setText(mExamName);
            }
            if (time != null && !"".equals(time)) {
                tvTime.setText("时间：" + time);
            }
            tvRightNum.setText("答对" + mRightNum + "道");
            // The large score figure is the server total score passed through DoubleFormat with
            // precision 2.
            tvFraction.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2));
        }
    }
}
