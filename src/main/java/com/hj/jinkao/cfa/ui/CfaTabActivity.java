/*
 * Shows the answer sheet for a CFA practice paper. The question list taken from
 * CfaQuestionListDataHolder is split by question type into five grids, and tapping a cell posts a
 * CfaTabMessageEvent with that question's index in the combined sequence, then closes the screen.
 * Outside analysis mode the submit bar is shown. Submitting first checks that every question has
 * an answer, then scores the list with CfaAssignmentUtils and sends the result through
 * NetworkRequestAPI with this activity as the callback. The callback drives the loading dialog
 * and, after a successful save, puts the answered list back into the holder, opens
 * CfaAnswerReportActivity and records two analytics events.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaTabAdapter;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.event.CfaTabMessageEvent;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.utils.CfaAssignmentUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyStringCallback so the save request reports onBefore, onSuccess or onError, and
 * onAfter back here, told apart by request id.
 */
public class CfaTabActivity extends BaseActivity implements MyStringCallback {

    MytitleBar mybar;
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
     * Passed to every adapter, and when true it hides the submit bar, so an analysis view cannot
     * be submitted again.
     */
    private boolean isShowAnalysis = false;

    private String mCourseId;
    private String mStageId;
    private String mPointId;
    private String mExamId;
    /**
     * getStringExtra returns null when the extra is absent, so this "" default only survives when
     * there is no intent.
     */
    private String mExamName = "";
    /**
     * These three results are kept as fields because assignment() sets them and onSuccess later
     * forwards them to the report screen.
     */
    private String rightPersent;
    private String rightNum;
    private String totalScore;

    /**
     * Time spent on the paper, read from the extra (0 if absent) and sent as a string with the
     * save request.
     */
    private long totalTime = 0;

    /**
     * addAll copies only references, so answers stored on these beans are the same objects the
     * holder and the adapters see.
     */
    private List<ExamQuestionBean> mExamlist = new ArrayList<>();


    /**
     * An adapter is built only when its type has at least one question; otherwise it stays null.
     */
    private CfaTabAdapter answerSingleAdapter;
    private CfaTabAdapter answerJudgeAdapter;
    private CfaTabAdapter answerCompletionAdapter;
    private CfaTabAdapter answerMultiselectAdapter;
    private CfaTabAdapter answerCaseAdapter;
    /**
     * 单选
     */
    private List<ExamQuestionBean> examSigle = new ArrayList<>();
    /**
     * 判断
     */
    private List<ExamQuestionBean> examJudge = new ArrayList<>();
    /**
     * 填空
     */
    private List<ExamQuestionBean> examCompletion = new ArrayList<>();
    /**
     * 多选
     */
    private List<ExamQuestionBean> examMultiselect = new ArrayList<>();
    /**
     * 案例
     */
    private List<ExamQuestionBean> examCase = new ArrayList<>();

    /**
     * The question list is not carried in the intent; it must already be in
     * CfaQuestionListDataHolder, because onCreate reads it from there.
     */
    public static void start(Context context, String courseId, String stageId, String pointId, String examId, String examName,long totalTime,boolean showAnalysis) {
        Intent intent = new Intent(context, CfaTabActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("isShowAnalysis",showAnalysis);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the holder has no list, mExamlist stays empty, so no grid gets an adapter and
        // submitting goes straight to scoring an empty list.
        if (CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
            mExamlist.addAll(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
        }

        // These values are read before super.onCreate so that mExamlist and isShowAnalysis are
        // ready for initView and initListener.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamId = getIntent().getStringExtra("examId");
            mExamName = getIntent().getStringExtra("examName");
            totalTime = getIntent().getLongExtra("totalTime", 0);
            isShowAnalysis = getIntent().getBooleanExtra("isShowAnalysis",false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfa_tab);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // The list must be split into the five type lists before the grids are built, because each
        // grid is shown only when its list is non-empty.
        initAllData();
        initAllRecyleView();
        if(isShowAnalysis){
            llAssignment.setVisibility(View.GONE);
        }else{
            llAssignment.setVisibility(View.VISIBLE);
        }
    }

    private void initAllData() {

        // Each bean keeps its order from mExamlist within its type list. Any questiontype other
        // than 0, 1, 3, 4 or 5 goes into no list and gets no cell.
        for (ExamQuestionBean bean : mExamlist
                ) {
            int questiontype = bean.getQuestiontype();
            if (questiontype == 0) {
                examSigle.add(bean);
            } else if (questiontype == 1) {
                examJudge.add(bean);
            } else if (questiontype == 3) {
                examCompletion.add(bean);
            } else if (questiontype == 4) {
                examMultiselect.add(bean);
            } else if (questiontype == 5) {
                examCase.add(bean);
            }
        }
    }

    private void initAllRecyleView() {

        // Each of the five blocks follows the same pattern: make the header and grid visible, wrap
        // the type list in a CfaTabAdapter with the analysis flag, and lay it out in a 6-column
        // grid.
        if (examSigle.size() > 0) {
            tvExamTypeSingle.setVisibility(View.VISIBLE);
            rvExamSingle.setVisibility(View.VISIBLE);
            answerSingleAdapter = new CfaTabAdapter(R.layout.item_answer_sheet, examSigle,isShowAnalysis);

            rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));

            rvExamSingle.setAdapter(answerSingleAdapter);
        }

        if (examJudge.size() > 0) {
            tvExamTypeJudge.setVisibility(View.VISIBLE);
            rvExamJudge.setVisibility(View.VISIBLE);
            answerJudgeAdapter = new CfaTabAdapter(R.layout.item_answer_sheet, examJudge,isShowAnalysis);

            rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamJudge.setAdapter(answerJudgeAdapter);
        }

        if (examCompletion.size() > 0) {
            tvExamTypeCompletion.setVisibility(View.VISIBLE);
            rvExamCompletion.setVisibility(View.VISIBLE);
            answerCompletionAdapter = new CfaTabAdapter(R.layout.item_answer_sheet, examCompletion,isShowAnalysis);

            rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamCompletion.setAdapter(answerCompletionAdapter);
        }

        if (examMultiselect.size() > 0) {
            tvExamTypeMultiselect.setVisibility(View.VISIBLE);
            rvExamMultiselect.setVisibility(View.VISIBLE);
            answerMultiselectAdapter = new CfaTabAdapter(R.layout.item_answer_sheet, examMultiselect,isShowAnalysis);

            rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamMultiselect.setAdapter(answerMultiselectAdapter);
        }

        if (examCase.size() > 0) {
            tvExamTypeCase.setVisibility(View.VISIBLE);
            rvExamCase.setVisibility(View.VISIBLE);
            answerCaseAdapter = new CfaTabAdapter(R.layout.item_answer_sheet, examCase,isShowAnalysis);

            rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
            rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 2));
            rvExamCase.setAdapter(answerCaseAdapter);
        }


    }

    @Override
    protected void initListener() {

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }

            @Override
            public void onClose(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Single-choice questions come first in the combined order, so the grid position is
        // already the global index.
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new CfaTabMessageEvent(position));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });


        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The offset is the total count of the types placed before this one. For example,
                // with 3 single-choice questions, tapping judge cell 1 posts 3 + 1 = 4.
                int positionTemp = examSigle.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(positionTemp));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });

        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // For example, with 3 single and 2 judge questions, completion cell 1 posts 3 + 2
                // + 1 = 6. The index matches mExamlist only when that list is already grouped in
                // this type order.
                int positionTemp = examSigle.size() + examJudge.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(positionTemp));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });

        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multiselect questions come after single, judge and completion, so the sizes of
                // those three lists are added.
                int positionTemp = examSigle.size() + examJudge.size() + examCompletion.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(positionTemp));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });

        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Case questions come last, so the sizes of all four earlier lists are added
                // before the position.
                int positionTemp = examSigle.size() + examJudge.size() + examCompletion.size() + examMultiselect.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(positionTemp));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });

        btnAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first question whose answer is null or empty: a toast is
                // shown and nothing is submitted. Only a fully answered list reaches assignment().
                for (ExamQuestionBean bean : mExamlist
                        ) {
                    if (bean.getUserAnswer() == null) {
                        ToastUtils.showShort(CfaTabActivity.this, "请做完所有题目在交卷");
                        return;
                    }
                    if ("".equals(bean.getUserAnswer())) {
                        ToastUtils.showShort(CfaTabActivity.this, "请做完所有题目在交卷");
                        return;
                    }
                }
                assignment();
            }
        });
    }

    private void assignment() {
        // The scoring map is read by fixed keys, including the spellings "totalscore" and
        // "aswers". A missing key yields null, and that null is then sent.
        Map<String, String> resultMap = CfaAssignmentUtils.assignment(mExamlist);
        rightPersent = resultMap.get("rightPersent");
        totalScore = resultMap.get("totalscore");
        rightNum = resultMap.get("rightNum");
        String questionIds = resultMap.get("questionIds");
        String aswers = resultMap.get("aswers");

        // Scores are sent as strings; question count and time are turned into text by
        // concatenation, and mExamName is passed in two argument slots.
        NetworkRequestAPI.cfaSaveHandOrer(this,mCourseId,mStageId,mExamId,mExamName
        ,""+mExamlist.size(),""+rightNum,totalScore,rightPersent,""+totalTime,aswers,questionIds,mPointId,mExamName,this);

    }

    @Override
    public void onBefore(int id) {
        // Runs before each request through this callback, so the loading dialog covers the save
        // call; onAfter closes it.
        showLoading();
    }

    @Override
    public void onSuccess(int id, String response) {
        // 1111: request id of cfaSaveHandOrer
        if (id == 1111) {
            if (JsonUtils.jsonResultSuccess(this, response, "assignment ")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if "result" or "reportid" is missing; the
                    // catch below then skips the holder update, the report screen and the
                    // analytics.
                    String planid = jsonObject.getString("result");
                    String reportid = jsonObject.getString("reportid");

                    // The answered mExamlist goes back into the shared holder before the report
                    // screen is opened.
                    CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);

                    CfaAnswerReportActivity.start(CfaTabActivity.this, mCourseId, mStageId, mPointId,
                            rightPersent, totalScore, rightNum, mExamId, mExamName,planid,reportid);



                    // Each analytics event uses its own JSON payload carrying the exam name, under
                    // a different key for each SDK.
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("考点名", mExamName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CfaTabActivity.this, "CFA交卷", jsonObject2);


                    JSONObject jsonObject3 = new JSONObject();
                    try {
                        jsonObject3.put("试卷名", mExamName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(CfaTabActivity.this, "JK模考交卷",jsonObject3);





                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(int id, String msg) {
        // A failed request shows only the message; the user stays on the sheet and can submit
        // again.
        showToast(msg);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }


}
