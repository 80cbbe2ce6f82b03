/*
 * Shows the result of one practice round. Header values come from intent extras; the per-question
 * grids come from the shared QuestionListDataHolder or from a report-detail request. Both start
 * methods pack the same extras. The hand-in one also stores the question list and derives the
 * count and time, while the history one sets isFromHistory. onCreate copies the extras and, on the
 * hand-in path, the holder's list. initView fills the header and either builds the grids at once
 * or sends the request whose callbacks rebuild them.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.AnswerReportAdapter;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.ModuleExamRequestBean;
import com.hj.jinkao.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.hj.jinkao.utils.UmengShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题报告: score, right count and a right/wrong cell per question, grouped by type as on the
 * answer sheet. Opened after handing in (questions from QuestionListDataHolder) or from the data
 * report's history (questions fetched by report id).
 */
public class AnswerReportActivity extends BaseActivity implements MyStringCallback {
    /**
     * findView is empty, so these view fields must already be assigned when initView runs, since
     * it calls setText on them directly.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView tvFraction;
    TextView tvRightNum;
    TextView tvExamTypeSingle;
    RecyclerView rvExamSingle;
    TextView tvExamTypeJudge;
    RecyclerView rvExamJudge;
    TextView tvExamTypeCompletion;
    RecyclerView rvExamCompletion;
    TextView tvExamTypeMultiselect;
    RecyclerView rvExamMultiselect;
    TextView tvExamTypeCase;
    RecyclerView rvExamCase;
    TextView seeEorrReport;
    TextView seeAllReport;
    RelativeLayout mybar;
    TextView tvName;
    TextView tvTime;
    TextView tvScore;
    TextView tvTotalQuestion;
    TextView tvError;
    View mybarLine;
    TextView mybarTvMenu;

    /**
     * Final: filled from the holder in onCreate on the hand-in path, or cleared and refilled by
     * onSuccess on the history path.
     */
    private final List<ModuleExamQuestionsBean> mExamList = new ArrayList<>();
    private String mReportId;
    private String mSubjectId;
    private String mChapterId;
    private String mChapterName;
    private String mExamPaperId;
    private String mExamPaperName;
    private String mRightPersent;
    private String mTotalScore;
    private String mRightNum;
    private String mCreateTime;
    private String mTotalCount;
    private String mSubjectName;
    /** true when opened from the history: the questions come from the server. */
    private boolean isFromHistory;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy. onBefore checks it, because showing a dialog on a destroyed activity
     * throws a window token error.
     */
    private boolean mIsDestroyed = false;

    /**
     * Right after handing in. beans is not put into the intent: QuestionListDataHolder holds it.
     */
    public static void start(Context context, List<ModuleExamQuestionsBean> beans, String rightPersent, String totalScore,
                             String rightNum, String examPaperId, String examPaperName, String chapterId, String chapterName,
                             String subjectId, String reportId, String subjectName) {
        // Stored before startActivity so the list is in place when onCreate reads it. A null beans
        // stores null, and onCreate then copies nothing, so every grid is hidden.
        QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(beans);
        Intent starter = new Intent(context, AnswerReportActivity.class);
        starter.putExtra("rightPersent", rightPersent);
        starter.putExtra("totalScore", totalScore);
        starter.putExtra("rightNum", rightNum);
        starter.putExtra("examPaperId", examPaperId);
        starter.putExtra("examPaperName", examPaperName);
        starter.putExtra("chapterId", chapterId);
        starter.putExtra("chapterName", chapterName);
        starter.putExtra("subjectId", subjectId);
        starter.putExtra("reportId", reportId);
        starter.putExtra("subjectName", subjectName);
        // For example, 25 questions give "25" and a null list gives "0".
        starter.putExtra("totalCount", beans == null ? "0" : String.valueOf(beans.size()));
        // A fresh hand-in has no stored creation time, so the moment of this call is used,
        // formatted with the default pattern.
        starter.putExtra("createTime", TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DEFAULT_DATE_FORMAT));
        context.startActivity(starter);
    }

    /**
     * A report of the practice history.
     */
    public static void start(Context context, String reportId, String subjectId, String chapterId, String chapterName,
                             String exampaperId, String exampaperName, String rightpersent, String totalscore,
                             String rightcount, boolean isFromHistory, String createtime, String totalcount, String subjectName) {
        // Stores nothing in the holder. onCreate sees isFromHistory true, and initView fetches the
        // questions by report id.
        Intent starter = new Intent(context, AnswerReportActivity.class);
        starter.putExtra("reportId", reportId);
        starter.putExtra("subjectId", subjectId);
        starter.putExtra("chapterId", chapterId);
        starter.putExtra("chapterName", chapterName);
        starter.putExtra("examPaperId", exampaperId);
        starter.putExtra("examPaperName", exampaperName);
        starter.putExtra("rightPersent", rightpersent);
        starter.putExtra("totalScore", totalscore);
        starter.putExtra("rightNum", rightcount);
        starter.putExtra("isFromHistory", isFromHistory);
        starter.putExtra("createTime", createtime);
        starter.putExtra("totalCount", totalcount);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Every extra goes through nonNull, so a missing extra becomes an empty string, never
        // null.
        mReportId = nonNull(intent.getStringExtra("reportId"));
        mSubjectId = nonNull(intent.getStringExtra("subjectId"));
        mChapterId = nonNull(intent.getStringExtra("chapterId"));
        mChapterName = nonNull(intent.getStringExtra("chapterName"));
        mExamPaperId = nonNull(intent.getStringExtra("examPaperId"));
        mExamPaperName = nonNull(intent.getStringExtra("examPaperName"));
        mRightPersent = nonNull(intent.getStringExtra("rightPersent"));
        mTotalScore = nonNull(intent.getStringExtra("totalScore"));
        mRightNum = nonNull(intent.getStringExtra("rightNum"));
        mCreateTime = nonNull(intent.getStringExtra("createTime"));
        mTotalCount = nonNull(intent.getStringExtra("totalCount"));
        mSubjectName = nonNull(intent.getStringExtra("subjectName"));
        // Defaults to false, so the hand-in start, which never puts this extra, takes the holder
        // path.
        isFromHistory = intent.getBooleanExtra("isFromHistory", false);
        // From history the holder may still hold an earlier paper's list, so it is read only on
        // the hand-in path. addAll copies the references into this activity's own list, so a later
        // set on the holder does not change this report.
        if (!isFromHistory && QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
            mExamList.addAll(QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
        }
        setContentView(R.layout.activity_answer_report);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarTvTitle.setText("答题报告");
        mybarTvMenu.setText("分享");
        // Both names went through nonNull, so a missing one adds nothing instead of the text
        // "null".
        tvName.setText(mChapterName + mExamPaperName);
        tvTime.setText(mCreateTime);
        tvFraction.setText(mTotalScore);
        tvScore.setText(mRightPersent);
        tvRightNum.setText(mRightNum);
        tvTotalQuestion.setText(mTotalCount);
        tvError.setText(String.valueOf(wrongCount()));
        // Created before the request is sent, so onBefore has a dialog to show.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        if (isFromHistory) {
            // The activity is passed both as context and as callback. The answer arrives in
            // onSuccess or onError below.
            NetworkRequestAPI.getReportDetail(this, mReportId, mSubjectId, mChapterId, mExamPaperId, this);
        } else {
            // Hand-in path: grids are built at once from the list copied in onCreate.
            showGrids();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Total minus right, floored at 0. For example, "20" and "17" give 3, and "10" and "12" give
     * 0. An empty or non-numeric value, such as a missing extra, makes parseInt throw and gives 0.
     */
    private int wrongCount() {
        try {
            return Math.max(0, Integer.parseInt(mTotalCount) - Integer.parseInt(mRightNum));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One grid per question type, with the type codes of the answer sheet (0 single, 1 judge,
     * 3 formula, 4 multiple, 5 case).
     */
    private void showGrids() {
        // No grid is built for code 2, so questions of that type do not appear in the report.
        showGrid(0, tvExamTypeSingle, rvExamSingle);
        showGrid(1, tvExamTypeJudge, rvExamJudge);
        showGrid(3, tvExamTypeCompletion, rvExamCompletion);
        showGrid(4, tvExamTypeMultiselect, rvExamMultiselect);
        showGrid(5, tvExamTypeCase, rvExamCase);
    }

    /**
     * Keeps the questions of one type in list order. When none match, the title and grid are
     * hidden and nothing is attached.
     */
    private void showGrid(int type, TextView title, RecyclerView grid) {
        List<ModuleExamQuestionsBean> beans = new ArrayList<>();
        for (ModuleExamQuestionsBean bean : mExamList) {
            if (bean.getQuestiontype() == type) {
                beans.add(bean);
            }
        }
        if (beans.isEmpty()) {
            title.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
            return;
        }
        title.setVisibility(View.VISIBLE);
        grid.setVisibility(View.VISIBLE);
        // Six columns: for example, 14 questions fill two rows and two cells of a third.
        grid.setLayoutManager(new GridLayoutManager(this, 6));
        // Each call adds another decoration, so running this twice for the same grid would apply
        // the 5 dp spacing twice.
        grid.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
        // The adapter gets only the filtered questions and reuses the answer sheet's cell layout.
        grid.setAdapter(new AnswerReportAdapter(R.layout.item_answer_sheet, beans));
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                break;
            case R.id.mybar_tv_menu:
                // The share text combines subject, chapter and paper names with the right
                // percentage, all non-null after onCreate.
                UmengShareUtils umengShareUtils = new UmengShareUtils(this, this);
                umengShareUtils.shareUrl("http://shop.learning-app.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "标题：专注于提升金融考试成绩，想要取证，点我",
                        "我在学海网校学习" + mSubjectName + "，" + mChapterName + mExamPaperName + "正确率" + mRightPersent);
                break;
            // An empty chapter id selects oldExam mode, otherwise moduleExam. A missing chapter
            // extra also counts as empty, because nonNull turned it into "".
            case R.id.see_all_report:
                // All questions of the chapter or paper, with answers and analysis.
                ModuleExamActivity.start(this, mChapterId, 0, mChapterName, true, "".equals(mChapterId) ? "oldExam" : "moduleExam",
                        mExamPaperId, mExamPaperName, "", false, mSubjectId, mSubjectName);
                break;
            case R.id.see_eorr_report:
                // Same chapter and paper ids, but in eorrExam mode, through the start overload
                // with fewer arguments.
                ModuleExamActivity.start(this, mChapterId, 0, mChapterName, true, "eorrExam", mExamPaperId, mExamPaperName,
                        mSubjectId, mSubjectName);
                break;
        }
    }

    /**
     * Mapping null to "" keeps concatenation from printing "null" and lets equals checks against
     * "" treat a missing extra as empty.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Dismissing a still-showing dialog here keeps it from leaking the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBefore(int requestId) {
        // loadingDialog stays null until initView creates it.
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(int requestId, String result) {
        ModuleExamRequestBean bean = JsonUtils.GsonToBean(result, ModuleExamRequestBean.class);
        // A null bean means the body did not parse; the grids stay as they were.
        if (bean == null) {
            ToastUtils.showShort(this, "解析失败，请重试");
            return;
        }
        // "success" rebuilds the grids, "9" opens the log-out dialog with the server message, and
        // any other value shows the message as a toast.
        String state = StateCodeUitls.getEorrInfoByStateCode(requestId, bean.getStateCode(), this);
        if ("success".equals(state)) {
            // Cleared first so the grids show only this response. A null result leaves the list
            // empty and hides every grid.
            mExamList.clear();
            if (bean.getResult() != null) {
                mExamList.addAll(bean.getResult());
            }
            showGrids();
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(this, bean.getMessage());
        } else {
            ToastUtils.showShort(this, bean.getMessage());
        }
    }

    @Override
    public void onError(int requestId, String errorMsg) {
        // No retry is made; the grids stay as they were.
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    public void onAfter(int requestId) {
        // Dismissed whichever callback came before, as long as it is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
