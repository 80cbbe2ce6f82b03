/*
 * Shows the answer sheet for a set of exam questions as five numbered grids, one per question
 * type, and lets the user jump back to a question or submit the paper. onCreate copies the shared
 * question list from QuestionListDataHolder and the paper details from the intent; initView then
 * splits the list by type and builds a grid for each non-empty group. In review mode
 * (isShowAnalysis) the grids use AnswerReportAdapter and the submit bar is hidden; otherwise they
 * use AnswerSheetAdapter and a ModuleExamPresenter is created for submission. Tapping a cell posts
 * an AnswerSheetMessageEvent with the question's running index and closes the screen. Submitting
 * grades locally through AssignmentUtils and uploads through the presenter; its
 * upAssignmentSuccess callback then opens the report and posts completion events.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.questions.adapter.AnswerReportAdapter;
import com.hj.jinkao.questions.adapter.AnswerSheetAdapter;
import com.hj.jinkao.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.questions.contract.AnswerSheetContract;
import com.hj.jinkao.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.utils.AssignmentUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerSheetActivity extends BaseActivity implements AnswerSheetContract.View {


    /**
     * View references filled in by AnswerSheetActivity_ViewBinding; they stay null until that
     * binding runs and are set back to null by its unbind().
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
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
    Button btnAssignment;
    LinearLayout llAssignment;
    /**
     * Every question of the paper in its original order; this list is what submission checks,
     * grades and uploads, while the five lists below hold the same bean objects filtered by type.
     */
    private List<ModuleExamQuestionsBean> mExamlist = new ArrayList<>();
    //单选题
    private List<ModuleExamQuestionsBean> examSigle = new ArrayList<>();
    //判断题
    private List<ModuleExamQuestionsBean> examJudge = new ArrayList<>();
    //术式
    private List<ModuleExamQuestionsBean> examCompletion = new ArrayList<>();
    //多选
    private List<ModuleExamQuestionsBean> examMultiselect = new ArrayList<>();
    //案例主观题
    private List<ModuleExamQuestionsBean> examCase = new ArrayList<>();
    /**
     * Set in onDestroy so that a late showLoadingDialog call returns early instead of opening a
     * dialog on a destroyed window.
     */
    private boolean mIsDestroyed = false;
    /**
     * Elapsed answering time taken from the totalTime extra, 0 when absent; it is sent on
     * submission as a decimal string.
     */
    private long totalTime = 0;
    private String mChapterID = "";
    private String mChapterName = "";
    private String mExamPaperID = "";
    private String mExamPaperName = "";
    private String mSubjectId;
    private String mSubjectName;
    /**
     * Grading results from AssignmentUtils, kept after assignment() so that upAssignmentSuccess
     * can pass them on to the report screen.
     */
    private String totalScore;
    private String rightNum;
    private String rightPersent;
    private Dialog loadingDialog;
    private ModuleExamPresenter moduleExamPresenter;
    private AnswerSheetAdapter answerSingleAdapter;
    private AnswerSheetAdapter answerJudgeAdapter;
    private AnswerSheetAdapter answerCompletionAdapter;
    private AnswerSheetAdapter answerMultiselectAdapter;
    private AnswerSheetAdapter answerCaseAdapter;
    /**
     * Review-mode adapters, used instead of the AnswerSheetAdapter set above when isShowAnalysis
     * is true; initAllRecyleView creates only one of the two sets.
     */
    private AnswerReportAdapter answerSingleAdapter1;
    private AnswerReportAdapter answerJudgeAdapter1;
    private AnswerReportAdapter answerCompletionAdapter1;
    private AnswerReportAdapter answerMultiselectAdapter1;
    private AnswerReportAdapter answerCaseAdapter1;
    /**
     * Chooses review mode: true hides the submit bar and uses report adapters, false allows
     * submission.
     */
    private boolean isShowAnalysis = false;

    /**
     * Builds the launch intent with the paper details as extras. The beans argument is not written
     * into the bundle; onCreate reads the questions from QuestionListDataHolder, so callers have
     * to fill that holder before starting this screen.
     */
    public static void start(Context context, List<ModuleExamQuestionsBean> beans, String chapterId, long time, String chapterName, boolean isShowAnalysis, String examPaperId, String examPaperName, String subjectId, String subjectName) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putLong("totalTime", time);
        bundle.putString("chapterName", chapterName);
        bundle.putBoolean("isShowAnalysis", isShowAnalysis);
        bundle.putString("examPaperID", examPaperId);
        bundle.putString("examPaperName", examPaperName);
        bundle.putString("subjectId", subjectId);
        bundle.putString("subjectName", subjectName);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The question list arrives through the shared holder, not the intent; if the holder
            // returns null the screen shows no grids and the answered check in onClick finds
            // nothing to reject.
            if (QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
                mExamlist.addAll(QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
            }
            totalTime = getIntent().getLongExtra("totalTime", 0);
            // getStringExtra returns null for a missing key, replacing the empty-string defaults
            // these fields start with.
            mChapterID = getIntent().getStringExtra("chapterId");
            mChapterName = getIntent().getStringExtra("chapterName");
            isShowAnalysis = getIntent().getBooleanExtra("isShowAnalysis", false);
            mExamPaperID = getIntent().getStringExtra("examPaperID");
            mExamPaperName = getIntent().getStringExtra("examPaperName");
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_answer_sheet);
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void initView() {
        initBar();
        // Order matters: initAllData must fill the per-type lists before initAllRecyleView checks
        // their sizes and hands them to adapters.
        initAllData();
        initAllRecyleView();
        // The submit bar is shown only outside review mode, the same branch in which
        // initAllRecyleView creates moduleExamPresenter for assignment().
        if (isShowAnalysis) {
            llAssignment.setVisibility(View.GONE);
        } else {
            llAssignment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one six-column grid per question type; a section's heading and grid are made visible
     * only when its list is non-empty, and sections for absent types are left untouched.
     */
    private void initAllRecyleView() {
        if (isShowAnalysis) {
            if (examSigle.size() > 0) {
                tvExamTypeSingle.setVisibility(View.VISIBLE);
                rvExamSingle.setVisibility(View.VISIBLE);
                answerSingleAdapter1 = new AnswerReportAdapter(R.layout.item_answer_sheet, examSigle);
                rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
                rvExamSingle.setAdapter(answerSingleAdapter1);
            }
            if (examJudge.size() > 0) {
                tvExamTypeJudge.setVisibility(View.VISIBLE);
                rvExamJudge.setVisibility(View.VISIBLE);
                answerJudgeAdapter1 = new AnswerReportAdapter(R.layout.item_answer_sheet, examJudge);
                rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamJudge.setAdapter(answerJudgeAdapter1);
            }
            if (examCompletion.size() > 0) {
                tvExamTypeCompletion.setVisibility(View.VISIBLE);
                rvExamCompletion.setVisibility(View.VISIBLE);
                answerCompletionAdapter1 = new AnswerReportAdapter(R.layout.item_answer_sheet, examCompletion);
                rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamCompletion.setAdapter(answerCompletionAdapter1);
            }
            if (examMultiselect.size() > 0) {
                tvExamTypeMultiselect.setVisibility(View.VISIBLE);
                rvExamMultiselect.setVisibility(View.VISIBLE);
                answerMultiselectAdapter1 = new AnswerReportAdapter(R.layout.item_answer_sheet, examMultiselect);
                rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamMultiselect.setAdapter(answerMultiselectAdapter1);
            }

            if (examCase.size() > 0) {
                tvExamTypeCase.setVisibility(View.VISIBLE);
                rvExamCase.setVisibility(View.VISIBLE);
                answerCaseAdapter1 = new AnswerReportAdapter(R.layout.item_answer_sheet, examCase);
                rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamCase.setAdapter(answerCaseAdapter1);

            }
        } else {
            // The loading dialog and presenter are created only in answering mode, so in review
            // mode loadingDialog stays null and showLoadingDialog shows nothing.
            loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
            moduleExamPresenter = new ModuleExamPresenter(this, this);
            if (examSigle.size() > 0) {
                tvExamTypeSingle.setVisibility(View.VISIBLE);
                rvExamSingle.setVisibility(View.VISIBLE);
                answerSingleAdapter = new AnswerSheetAdapter(R.layout.item_answer_sheet, examSigle);
                rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
                rvExamSingle.setAdapter(answerSingleAdapter);
            }
            if (examJudge.size() > 0) {
                tvExamTypeJudge.setVisibility(View.VISIBLE);
                rvExamJudge.setVisibility(View.VISIBLE);
                answerJudgeAdapter = new AnswerSheetAdapter(R.layout.item_answer_sheet, examJudge);
                rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamJudge.setAdapter(answerJudgeAdapter);
            }
            if (examCompletion.size() > 0) {
                tvExamTypeCompletion.setVisibility(View.VISIBLE);
                rvExamCompletion.setVisibility(View.VISIBLE);
                answerCompletionAdapter = new AnswerSheetAdapter(R.layout.item_answer_sheet, examCompletion);
                rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamCompletion.setAdapter(answerCompletionAdapter);
            }
            if (examMultiselect.size() > 0) {
                tvExamTypeMultiselect.setVisibility(View.VISIBLE);
                rvExamMultiselect.setVisibility(View.VISIBLE);
                answerMultiselectAdapter = new AnswerSheetAdapter(R.layout.item_answer_sheet, examMultiselect);
                rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamMultiselect.setAdapter(answerMultiselectAdapter);
            }

            if (examCase.size() > 0) {
                tvExamTypeCase.setVisibility(View.VISIBLE);
                rvExamCase.setVisibility(View.VISIBLE);
                answerCaseAdapter = new AnswerSheetAdapter(R.layout.item_answer_sheet, examCase);
                rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
                rvExamCase.setAdapter(answerCaseAdapter);

            }
        }


    }

    /**
     * Sorts mExamlist into the five per-type lists by questiontype code, keeping the original
     * relative order within each type.
     */
    private void initAllData() {
        // Codes outside 0, 1, 3, 4 and 5, such as 2, match no case, so those questions appear in
        // no grid but remain in mExamlist for the answered check and grading.
        for (ModuleExamQuestionsBean beans : mExamlist) {
            //0是单选 1是判断 3是术式 4是多选 5是案例问答题
            switch (beans.getQuestiontype()) {
                case 0:
                    examSigle.add(beans);
                    break;
                case 1:
                    examJudge.add(beans);
                    break;
                case 3:
                    examCompletion.add(beans);
                    break;
                case 4:
                    examMultiselect.add(beans);
                    break;
                case 5:
                    examCase.add(beans);
                    break;
            }
        }


    }

    private void initBar() {
        mybarTvTitle.setText("答题卡");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Each grid reports a position local to its own section, so every listener turns it into a
        // running index over the sections in display order (single, judgment, completion,
        // multiselect, case) before posting it, then finishes and deregisters this activity.
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new AnswerSheetMessageEvent(position));
                finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);

            }
        });
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offset by the single-choice count: with 10 single-choice questions, tapping the
                // third judgment cell (position 2) posts 12.
                int answerPosition = examSigle.size() + position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(answerPosition));
                finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });


        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds the single and judgment counts; with 10 and 5, position 0 here posts 15.
                int answerPosition = examSigle.size() + examJudge.size() + position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(answerPosition));
                finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });

        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With 10, 5 and 4 questions in the earlier sections, position 1 here posts 20.
                int answerPosition = examSigle.size() + examJudge.size() + examCompletion.size() + position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(answerPosition));
                finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);

            }
        });

        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sums all four earlier sections; with 10, 5, 4 and 6 questions, position 0 here
                // posts 25.
                int answerPosition = examSigle.size() + examJudge.size() + examCompletion.size()
                        + examMultiselect.size() + position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(answerPosition));
                finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);

            }
        });


    }


    /**
     * Wired to the back arrow and the submit button by the view binding; the case is chosen by the
     * clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_assignment:
                // Submission stops with a toast at the first question whose user answer is null or
                // empty, checked over mExamlist rather than only the grids; an empty list goes
                // straight to assignment().
                for (ModuleExamQuestionsBean beans : mExamlist) {
                    if (beans.getUseranswer() == null) {
                        ToastUtils.showShort(this, "请做完所有题目在交卷");
                        return;
                    }
                    if ("".equals(beans.getUseranswer())) {
                        ToastUtils.showShort(this, "请做完所有题目在交卷");
                        return;
                    }
                }
                assignment();
                break;
        }
    }

    /**
     * Grades the paper locally, uploads the result through the presenter, then records a submit
     * event with two analytics trackers; the report screen is opened later from
     * upAssignmentSuccess, not here.
     */
    private void assignment() {
        // AssignmentUtils returns the scores plus the joined question ids and answers in a string
        // map; the keys read here must match its spelling exactly, and a missing key yields null.
        Map<String, String> resultMap = AssignmentUtils.assignment(mExamlist);
        rightPersent = resultMap.get("rightPersent");
        totalScore = resultMap.get("totalscore");
        rightNum = resultMap.get("rightNum");
        String questionIds = resultMap.get("questionIds");
        String aswers = resultMap.get("aswers");
        // Arguments are positional; time and question count go out as decimal strings, so
        // totalTime 95 with 20 questions becomes "95" and "20".
        moduleExamPresenter.assignment(mSubjectId, mChapterID, mChapterName, mExamPaperID, mExamPaperName, rightPersent, totalScore, totalTime + "", questionIds, aswers, mExamlist.size() + "");
        JSONObject properties = new JSONObject();
        try {
            // An empty chapter name tags the event as a mock exam and a non-empty one as a chapter
            // paper; the paper label joins the chapter and paper names.
            if (!"".equals(mChapterName)) {
                properties.put("类型", "章节");
            } else {
                properties.put("类型", "模考");
            }
            properties.put("科目名", mSubjectName);
            properties.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "交卷", properties);

        JSONObject properties1 = new JSONObject();
        try {
            properties1.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!"".equals(mChapterName)) {
            HuajinSDK.getInstance().track(this, "JK章节交卷", properties1);
        } else {
            HuajinSDK.getInstance().track(this, "JK模考交卷", properties1);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Closes any open dialog first so repeated calls do not stack dialogs, and shows nothing once
     * the activity is destroyed or when no dialog was created in review mode.
     */
    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // Checks isShowing so dismiss is called only on a visible dialog; with a null dialog in
        // review mode the call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set before dismissing and before super.onDestroy, so any showLoadingDialog
        // arriving afterwards returns early.
        mIsDestroyed = true;
        closeLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Success callback of the submission, given the new report's id.
     */
    @Override
    public void upAssignmentSuccess(String reportId) {
        // Puts the graded list back into the shared holder before opening the report screen, which
        // also receives the scores stored by assignment().
        QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
        AnswerReportActivity.start(this, mExamlist, rightPersent, totalScore, rightNum, mExamPaperID, mExamPaperName, mChapterID, mChapterName, mSubjectId, reportId, mSubjectName);
        // Posts EventBus events announcing that this chapter or paper was submitted.
        EventBus.getDefault().post(new ModuleExamMessageEvent(mChapterID, "0", "0", mExamPaperID));
        EventBus.getDefault().post(new QuestionAssignmentSuccessEvent(true));
        JSONObject properties = new JSONObject();
        try {
            properties.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same chapter-versus-mock split as in assignment(), keyed on an empty chapter name.
        if (!"".equals(mChapterName)) {
            ZhugeSDK.getInstance().track(this, "JK章节交卷", properties);
        } else {
            ZhugeSDK.getInstance().track(this, "JK模考交卷", properties);
        }

    }
}
