/*
 * Drives the question-bank home tab: it loads the user's course and subject list, fills the
 * subject tabs and study counters, shows the exam-countdown and ranking card, and runs the live
 * state of the scheduled mock exam. A QuestionPresenter fetches the data and calls back into the
 * QuestionContract.View methods here, which fill the bound views and keep the current subject in
 * fields and SharedPreferences. The navigation clicks read those fields. A main-thread Handler
 * ticks once a second to move the mock-exam button through its entry, closed-entry and ended
 * states. EventBus events from other screens trigger reloads, so registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.main.ui.LiveRadioDetailActivity;
import com.hj.jinkao.questions.bean.AutoAssignmentEvent;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.bean.QuestionResultBean;
import com.hj.jinkao.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.questions.contract.QuestionContract;
import com.hj.jinkao.questions.presenter.QuestionPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment to supply mActivity and to call initView after the ButterKnife fields are
 * bound, since initView touches miTabs through initMagicIndicator.
 */
public class NewQuestionFragment extends BaseFragment implements QuestionContract.View{

    @BindView(R.id.mi_tabs)
    MagicIndicator miTabs;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.rl_megagame)
    RelativeLayout rlMegagame;
    @BindView(R.id.rl_module_exam)
    RelativeLayout rlModuleExam;
    @BindView(R.id.tv_module_exam_num)
    TextView tvModuleExamNum;
    @BindView(R.id.rl_dense_volume)
    RelativeLayout rlDenseVolume;
    @BindView(R.id.tv_dense_volume_num)
    TextView tvDenseVolumeNum;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_course_class_name)
    TextView tvCourseClassName;
    @BindView(R.id.tv_change_exam)
    TextView tvChangeExam;
    @BindView(R.id.rl_emp_view)
    RelativeLayout rlEmpView;
    @BindView(R.id.tv_to_do)
    TextView emptyTodo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_set_day)
    TextView tvSetDay;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_tip_day)
    TextView tvTipDay;
    @BindView(R.id.ll_day_info)
    LinearLayout llDayInfo;
    @BindView(R.id.rl_set_exam_day_info)
    RelativeLayout rlSetExamDayInfo;
    @BindView(R.id.tv_megagame_num)
    TextView tvMegagameNum;
    @BindView(R.id.tv_megagame_name)
    TextView tvMegagameName;
    @BindView(R.id.tv_megagame_time)
    TextView tvMegagameTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_other_megagame)
    TextView tvOtherMegagame;
    @BindView(R.id.tv_stu)
    TextView tvStu;

    @BindView(R.id.ll_data_report)
    LinearLayout llDataReport;
    @BindView(R.id.tv_study_pm)
    TextView tvStudyPm;
    @BindView(R.id.tv_exam_pm)
    TextView tvExamPm;
    @BindView(R.id.rl_to_buy)
    RelativeLayout rlToBuy;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_no_start)
    TextView tvNoStart;
    @BindView(R.id.tv_pre_ming_exam)
    TextView tvPreMingExam;
    @BindView(R.id.tv_ming_exam)
    TextView tvMingExam;
    @BindView(R.id.tv_pre_ming_study)
    TextView tvPreMingStudy;
    @BindView(R.id.tv_ming_study)
    TextView tvMingStudy;

    /**
     * Set in onDestroy so that a presenter callback arriving after teardown cannot show the
     * loading dialog again.
     */
    private boolean mIsDestroyed = false;
    /**
     * Created once in initView and set to null in onDestroy; the show and close helpers check for
     * null so late calls do nothing.
     */
    private Dialog loadingDialog;
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Created after miTabs gets its navigator and used by the tab clicks and showQuesitonData to
     * move the indicator to the chosen index.
     */
    FragmentContainerHelper mFramentContainerHelper;
    private QuestionPresenter mQuestionPresenter;
    /**
     * Holds only the purchased subjects and is read live by the tab adapter, so any change must be
     * followed by notifyDataSetChanged on mCommonNavigatorAdapter.
     */
    private List<QuestionResultBean.SubjectChildrenBean> subjectChildrenBeanList = new ArrayList<>();
    /**
     * Course code passed to the course-picker screen; set from the index response in
     * showQuesitonData.
     */
    private String mCouserClassCode = "";
    private String mCourseClassId = "";
    private String mBigCouserClassCode = "";
    /**
     * The current subject's ID, code, name and purchase flag are set together when the first
     * subject is chosen or a tab is tapped, and the click handlers read them to open the subject
     * screens.
     */
    private String mCurrentSubectID = "";
    private String mCurrentSubectCode = "";
    private String mCurrentSubectName;
    /**
     * Starts empty, so the purchase-gated buttons do nothing until showQuesitonData or a tab tap
     * has stored "1" here.
     */
    private String mCurrentSubectisBuy = "";
    private float mRightpersent = 0f;
    /**
     * Copied from the subject's isOpen value and stored under the "isShowTrariff" preference key
     * each time the subject changes.
     */
    private String mIsShow = "0";
    /**
     * Copied from showMyExamCalc; "1" sends the exam-date card click to the ranking list, and any
     * other value sends it to the date setup screen.
     */
    private String hasData = "0";
    /**
     * Start time minus server current time in milliseconds, set in showDryRunInfo; positive means
     * the exam has not started yet, and negative means it started that long ago.
     */
    private long diffTime;
    /**
     * Exam start and end in epoch milliseconds; their difference is the exam length used by the
     * timer's end checks.
     */
    private long startTime;
    private long endTime;
    /**
     * Milliseconds counted by the Handler since the timer began, 1000 per tick; showDryRunInfo
     * resets it to 0 so every count is measured against a fresh diffTime.
     */
    private long tempTime;
    /**
     * Mock-exam state as a status string; the code sets "1" while entry is open, "2" once entry
     * has closed, "4" after sign-up and "5" after the end, and "3" means not yet signed up.
     */
    private String megagameStatus = "";
    /**
     * The exam ID, paper ID and paper name come from the last showDryRunInfo result and are passed
     * to sign-up, to the entry screen and to the AutoAssignmentEvent posts.
     */
    private String mMegagameExamId = "";
    private String mExampaperId = "";
    private String mExampaperName="";
    //30分钟入场时间
    private long  intoTime=30*60*1000;
    //10分钟按钮醒目状态
    private long  upTime=10*60*1000;
    //10 分钟提醒
    private long  tipTime=10*60*1000;
    public static NewQuestionFragment newInstance() {
        return new NewQuestionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are bound and set up later through the BaseFragment
        // lifecycle hooks.
        return inflater.inflate(R.layout.fragment_new_question, container, false);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The dialog must exist before the first presenter request, since the presenter may call
        // showLoadingDialog right away.
        loadingDialog =  LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        mQuestionPresenter=new QuestionPresenter(mActivity,this);
        // Starts the first index load; the result comes back in showQuesitonData, which then
        // fetches the data report and exam list for the first subject.
        mQuestionPresenter.getQuestionIndex("yes","");
        // The tab strip starts with zero tabs because the list is still empty; tabs appear when
        // showQuesitonData calls notifyDataSetChanged.
        initMagicIndicator();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_record, R.id.ll_error, R.id.ll_collection, R.id.ll_notes,
            R.id.rl_dense_volume, R.id.rl_module_exam, R.id.rl_to_buy,R.id.tv_change_exam,
            R.id.iv_change,R.id.rl_megagame,R.id.tv_stu,R.id.rl_set_exam_day_info,R.id.ll_data_report})
    public void onClick(View view) {
        // Most cases stop early when the presenter reports no login. The subject screens also need
        // the current purchase flag to be "1", so clicks made before the first load finishes do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_megagame:
                // For the mock-exam card this login check is the whole action; nothing else runs
                // for that view.
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                break;
            case R.id.tv_stu:
                // The action depends on megagameStatus: "3" asks the presenter to sign up, after
                // which singUpExamSeccuss sets "4". "1" opens the entry screen. Any other status
                // ignores the tap.
                if("3".equals(megagameStatus)){
                    mQuestionPresenter.signUpExam(mCurrentSubectID,mCourseClassId,mMegagameExamId);

                }else if("1".equals(megagameStatus)){//立即入场
                    // Passes the IDs and paper name saved from the last showDryRunInfo along with
                    // the current subject.
                    DryRunInfoActivity.start(mActivity,mCurrentSubectID,mCourseClassId,mMegagameExamId,mExampaperId,mExampaperName,mCurrentSubectName);
                }

                break;
            case R.id.tv_change_exam:
            case R.id.iv_change:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                // Passes the current course code to the picker; the new selection comes back
                // through a QuestionsIndexMessageEvent.
                NewSelectCourseClassActivity.start(mActivity,mCouserClassCode);
                break;
            case R.id.rl_to_buy:
                // Uses mBigCouserClassCode, which is set only in showQuesitonData from the first
                // purchased subject.
                CourseActivity.start(mActivity,mBigCouserClassCode);
                break;
            case R.id.rl_set_exam_day_info:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                // hasData comes from the last showMyExamCalc call; before that call it is still
                // "0", so the tap opens the date setup screen.
                if("1".equals(hasData)){
                    RankingListActivity.start(mActivity);
                }else{
                    SetExamDateActivity.start(mActivity);
                }

                break;
                // The data-report card and the record entry share this case and open the same
                // report screen for the current subject.
                case R.id.ll_data_report:
            case R.id.ll_record:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                if ("1".equals(mCurrentSubectisBuy)) {
                    DataReportActivity.start(mActivity,mCurrentSubectID,mCurrentSubectName);
                }
                break;
            case R.id.ll_error:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                if ("1".equals(mCurrentSubectisBuy)) {
                    EorrExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID,mCurrentSubectName);
                }
                break;
            case R.id.ll_collection:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                if ("1".equals(mCurrentSubectisBuy)) {
                    CollectionExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID,mCurrentSubectName);
                }
                break;
            case R.id.ll_notes:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                // Unlike the neighbouring entries, notes are not gated on the purchase flag and
                // only need a login.
                NotesActivity.start(mActivity, mCurrentSubectID,mCurrentSubectName);
                break;
            case R.id.rl_dense_volume://总览密卷
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                // Opens the paper list with list type "3" and the current subject, only for a
                // purchased subject.
                if (mCurrentSubectisBuy.equals("1")) {
                    OldExamListActivity.start(mActivity, "3", mCurrentSubectCode,
                            mCurrentSubectID, true,mCurrentSubectName);
                }
                break;
            case R.id.rl_module_exam:
                if(!mQuestionPresenter.isLogin()){
                    return;
                }
                if ("1".equals(mCurrentSubectisBuy)) {
                    ModuleExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, true,mCurrentSubectName);
                }
                break;
        }
    }

    /**
     * Builds the subject tab strip. The adapter reads subjectChildrenBeanList directly, so the
     * count and titles always reflect the list at the moment the adapter is asked.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero until showQuesitonData fills the list, which is why no tabs are drawn at
                // first.
                return subjectChildrenBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mActivity);
                simplePagerTitleView.setText(subjectChildrenBeanList.get(index).getSubjectName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.font_hint));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.font_normal));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first, then copies the tapped subject into the
                        // current-subject fields and preferences, then asks the presenter for that
                        // subject's report and exam list. The responses land in showDataReport and
                        // showDryRunInfo.
                        mFramentContainerHelper.handlePageSelected(index);
                        mCurrentSubectCode = subjectChildrenBeanList.get(index).getSubjectCode();
                        mCurrentSubectID = subjectChildrenBeanList.get(index).getSubjectId();
                        // Stores the full subject name; only the first-subject path in
                        // showQuesitonData shortens it to eight characters.
                        mCurrentSubectName = subjectChildrenBeanList.get(index).getSubjectName();
                        mCurrentSubectisBuy = subjectChildrenBeanList.get(index).getIsBuy();
                        mIsShow = subjectChildrenBeanList.get(index).getIsOpen();
                        SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                        SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                        SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                        // Marks the tapped subject as selected; earlier selections in the list are
                        // left as they are.
                        subjectChildrenBeanList.get(index).setSelected(true);
                        mQuestionPresenter.getDataRrport(mCurrentSubectID);
                        mQuestionPresenter.getEaxmList(mCurrentSubectID);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY keeps the underline at the fixed 25dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(mActivity.getResources().getColor(R.color.btn_normal));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        miTabs.setNavigator(commonNavigator);
        // Created after setNavigator so the helper drives the indicator that miTabs now holds.
        mFramentContainerHelper = new FragmentContainerHelper(miTabs);
    }


    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing before showing it again, so two requests never
        // stack two dialogs.
        closeLoadingDialog();
        // After onDestroy the dialog is null and the host may be gone, so showing is skipped.
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity,msg);
    }

    @Override
    public void showQuesitonData(QuestionResultBean questionBean) {
        // A null or empty subject list leaves every field and view as it was, including the
        // previous tab list.
        if (questionBean.getSubjectChildren() != null && questionBean.getSubjectChildren().size() > 0) {
            // Rebuilds the list from scratch and keeps only subjects whose purchase flag is "1".
            // For example, five subjects with two purchased give two tabs.
            subjectChildrenBeanList.clear();
            for (QuestionResultBean.SubjectChildrenBean subjectChildrenBean : questionBean.getSubjectChildren()) {
                if ("1".equals(subjectChildrenBean.getIsBuy())) {
                    subjectChildrenBeanList.add(subjectChildrenBean);
                }
            }
            // With no purchased subject, the empty view replaces the question area. Its button
            // opens a web page in the browser through an ACTION_VIEW intent.
            if (subjectChildrenBeanList == null || subjectChildrenBeanList.size() == 0) {
                    rlEmpView.setVisibility(View.VISIBLE);
                    emptyTodo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.exam-portal.example");
                            intent.setData(content_url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                llQuestion.setVisibility(View.GONE);
            } else {
                // Otherwise the first purchased subject becomes current, matching the tab selected
                // at the end of this method.
                rlEmpView.setVisibility(View.GONE);
                llQuestion.setVisibility(View.VISIBLE);
                mCurrentSubectCode = subjectChildrenBeanList.get(0).getSubjectCode();
                mCurrentSubectID = subjectChildrenBeanList.get(0).getSubjectId();
                mCurrentSubectName= subjectChildrenBeanList.get(0).getSubjectName();
                // Names of eight or more characters are cut to the first eight plus an ellipsis.
                // For example, a ten-character name becomes eight characters followed by "...".
                if(subjectChildrenBeanList.get(0).getSubjectName().length() >= 8){
                    mCurrentSubectName= subjectChildrenBeanList.get(0).getSubjectName().substring(0, 8)+"...";
                }
                mCurrentSubectisBuy = subjectChildrenBeanList.get(0).getIsBuy();
                mIsShow = subjectChildrenBeanList.get(0).getIsOpen();
                // Only the first subject's value is stored, and the buy button uses it whichever
                // tab is later selected.
                mBigCouserClassCode = subjectChildrenBeanList.get(0).getBigcourseCode();
                // The same three preference keys are written by the tab click handler, so the
                // stored subject always follows the current selection.
                SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                if (subjectChildrenBeanList.get(0).getSubjectName().length() > 12) {
                    subjectChildrenBeanList.get(0).getSubjectName().substring(0, 12);
                } else {
                    subjectChildrenBeanList.get(0).getSubjectName();
                }
                // The flag is set on the item; the visible tab state comes from handlePageSelected
                // below.
                subjectChildrenBeanList.get(0).setSelected(true);
                // Course names of fourteen or more characters are cut to fourteen plus "..."; a
                // name of exactly fourteen still gets the ellipsis.
                if (questionBean.getCourseName() != null) {
                    String couseName = "";
                    if(questionBean.getCourseName().length() >= 14){
                        couseName=questionBean.getCourseName().substring(0, 14)+"...";
                    }else {
                        couseName=questionBean.getCourseName();
                    }
                    tvCourseClassName.setText(couseName);
                }
                // These two requests fill the study counters through showDataReport and the
                // mock-exam card through showDryRunInfo.
                mQuestionPresenter.getDataRrport(mCurrentSubectID);
                mQuestionPresenter.getEaxmList(mCurrentSubectID);
                // Course code and ID are kept for the course picker and for mock-exam sign-up and
                // entry.
                mCouserClassCode = questionBean.getCourseCode();
                mCourseClassId=questionBean.getCourseId();
                subjectChildrenBeanList.get(0).getIsBuy();
                // Must run after the list is filled, since the adapter reads the list for its
                // count and titles; the indicator is then moved to tab 0.
                mCommonNavigatorAdapter.notifyDataSetChanged();
                mFramentContainerHelper.handlePageSelected(0);
            }
        }
    }

    @Override
    public void onResume( ) {
        super.onResume();
        if("".equals(mCurrentSubectID)){

        }else {

        }

        // Reads the login flag from the application object and refreshes the exam countdown each
        // time the fragment resumes, so a date set on another screen shows up on return.
        if (((Myapplication)mActivity.getApplicationContext()).isLogin){
            mQuestionPresenter.getMyExamCalc();
        }
    }



    @Override
    public void showDataReport(DataReportRequestBean dataReportRequestBean) {
        // Each counter is written only when its value is zero or more, or non-empty for the rate;
        // anything else leaves the old text.
        if(dataReportRequestBean!=null){
            if(dataReportRequestBean.getTotalquestionCount()>=0){
                tvTotalNum.setText(String.valueOf(dataReportRequestBean.getTotalquestionCount()));
            }
            if(!TextUtils.isEmpty(dataReportRequestBean.getTotalright())){
                tvCorrectRate.setText(String.valueOf(dataReportRequestBean.getTotalright()));
            }
            if(dataReportRequestBean.getTotalCount()>=0){
                tvExamNum.setText(String.valueOf(dataReportRequestBean.getTotalCount()));
            }
            if(dataReportRequestBean.getChapterquestionCount()>=0){
                // Chapter and paper counts are shown inside a text template rather than as bare
                // numbers.
                tvModuleExamNum.setText("已经练习"+dataReportRequestBean.getChapterquestionCount()+"题");
            }
            if(dataReportRequestBean.getExampaperCount()>=0){
                tvDenseVolumeNum.setText("已经练习"+dataReportRequestBean.getExampaperCount()+"次");
            }
        }
    }

    @Override
    public void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean) {
        // Cancels any pending tick and resets the counter before the new times are read, so an old
        // timer never runs against the new diffTime.
        if(handler!=null){
            handler.removeMessages(0);
            tempTime=0l;
        }
        // With no scheduled mock exam, only the count line and the not-started notice stay
        // visible.
        if(resultBean==null||"null".equals(resultBean)){
            tvMegagameNum.setVisibility(View.VISIBLE);
            tvMegagameName.setVisibility(View.GONE);
            tvMegagameTime.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            tvOtherMegagame.setVisibility(View.GONE);
            tvStu.setVisibility(View.GONE);
            tvNoStart.setVisibility(View.VISIBLE);
        }else {
            tvMegagameNum.setVisibility(View.GONE);
            tvMegagameName.setText(resultBean.getExampaperName());
            // Start, end and server current time are parsed with the same default format. The
            // server's current time, not the device clock, is used for diffTime, so a wrong device
            // clock does not shift the states.
            Date starttime = TimeUtils.strToDate(resultBean.getStarttime(),
                    TimeUtils.DEFAULT_DATE_FORMAT);
            Date endtime = TimeUtils.strToDate(resultBean.getEndtime(),
                    TimeUtils.DEFAULT_DATE_FORMAT);
            // startTime and endTime are kept in fields because isStartJiShi and the Handler use
            // endTime minus startTime as the exam length.
            startTime=starttime.getTime();
            endTime=endtime.getTime();
            String time = "时间：" + TimeUtils.getTime(starttime.getTime(), TimeUtils.DATE_FORMAT_N_Y_R_H_S) + "-"
                    + TimeUtils.getTime(endtime.getTime(), TimeUtils.DATE_FORMAT_HH_MM) + "开放";
            tvMegagameTime.setText(time);
            Date current = TimeUtils.strToDate(resultBean.getCurrent(),
                    TimeUtils.DEFAULT_DATE_FORMAT);
            long currentTime=current.getTime();
            // Worked example: start 10:00 and server time 09:55 give diffTime = 300,000 ms; server
            // time 10:05 gives -300,000 ms.
            diffTime=starttime.getTime()-currentTime;
            // Final so the click span below can read it when tapped.
            final String roomId=resultBean.getRoomid();
            // The description text ends with a fixed four-character link label, and both spans
            // below cover exactly those last four characters.
            String  strdesp="解析课："+resultBean.getDesp()+"去解析课";
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(strdesp);
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.btn_normal));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either
            // edge of the label.
            spannableStringBuilder.setSpan(foregroundColorSpan,strdesp.length()-4,strdesp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the live-room detail screen only when a room ID came back; an empty or
                    // null ID shows a toast instead.
                    if(!"".equals(roomId)&&roomId!=null){
                        LiveRadioDetailActivity.startbyBanner(mActivity,roomId,true);
                    }else {
                        ToastUtils.showShort(mActivity,"暂无解析");
                    }

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.btn_normal));
                }
            };
            // updateDrawState on this span sets the label colour on every redraw.
            spannableStringBuilder.setSpan(clickableSpan,strdesp.length()-4,strdesp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what sends taps on the TextView to the ClickableSpan; without
            // it the label would not respond.
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            tvDesc.setText(spannableStringBuilder);
            // The server status is the starting point; isStartJiShi may override it from the time
            // difference right after.
            megagameStatus=resultBean.getStatus();
            // Statuses "3", "4" and "1" also call isStartJiShi, so the button follows the clock.
            // Statuses "5", "2" and "6" only set a fixed look.
            if("3".equals(resultBean.getStatus())){
                //未报名
                tvStu.setText("立即报名");
                tvStu.setBackgroundResource(R.drawable.button_blue_normal);
                tvStu.setTextColor(Color.WHITE);
                isStartJiShi();
            }else  if("4".equals(resultBean.getStatus())){
                //已报名
                tvStu.setText("报名成功");
                tvStu.setTextColor(getResources().getColor(R.color.btn_normal));
                tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);
                isStartJiShi();
            } else if("5".equals(resultBean.getStatus())){
                tvStu.setText("模考结束");
                tvStu.setTextColor(Color.WHITE);
                tvStu.setBackgroundResource(R.drawable.button_gray_normal);

            }else if("2".equals(resultBean.getStatus())||"6".equals(resultBean.getStatus())){
                tvStu.setText("停止入场");
                tvStu.setTextColor(getResources().getColor(R.color.tv_yellow));
                tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);
            }else if("1".equals(resultBean.getStatus())){
                tvStu.setText("正在入场");
                tvStu.setTextColor(Color.WHITE);
                tvStu.setBackgroundResource(R.drawable.shape_yellow_yellow_corner);
                //开始计时

                isStartJiShi();

            }
            // Kept for the sign-up and entry clicks and for the AutoAssignmentEvent posts from the
            // Handler.
            mMegagameExamId=resultBean.getExamid();
            mExampaperId=resultBean.getExampaperId();
            mExampaperName=resultBean.getExampaperName();
            // Whatever the status, a returned exam shows all of its detail views and hides the
            // not-started notice.
            tvMegagameName.setVisibility(View.VISIBLE);
            tvMegagameTime.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvOtherMegagame.setVisibility(View.VISIBLE);
            tvStu.setVisibility(View.VISIBLE);
            tvNoStart.setVisibility(View.GONE);

        }

    }

    /**
     * Sets the button from diffTime alone and starts the Handler only when the state can still
     * change. If start is 1 ms or less away, or up to 30 minutes past, entry is open. If it is
     * more than 30 minutes past but before the end, entry is closed. Start up to 10 minutes ahead
     * starts the countdown. End already passed means ended. Start more than 10 minutes ahead
     * starts no timer.
     */
    private void isStartJiShi(){

        //判断按钮状态
        if(diffTime<=1&&diffTime>=-intoTime){
            //立即入场
            tvStu.setText("正在入场");
            // Entry-open look, with status "1" so a tap on the button opens the entry screen.
            tvStu.setTextColor(Color.WHITE);
            tvStu.setBackgroundResource(R.drawable.shape_yellow_yellow_corner);
            megagameStatus="1";
            // Starts the tick chain at once; the Handler keeps it running until the end of the
            // exam.
            handler.sendEmptyMessage(0);

        }else if(diffTime<-intoTime&&diffTime>(startTime-endTime)){
            //停止入场
            tvStu.setText("停止入场");
            tvStu.setTextColor(getResources().getColor(R.color.tv_yellow));
            tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);
            // Sets status "2" with no timer, because the next change, to ended, only comes through
            // a later showDryRunInfo call.
            megagameStatus="2";


        }else if(diffTime>1){

            //开始前10分钟内开始计时
            if(diffTime<=upTime) {
                // Example: diffTime 300,000 is at most 600,000, so ticking starts; 900,000 would
                // leave the button unchanged and no timer running.
                handler.sendEmptyMessage(0);
            }
        }else if(diffTime<(startTime-endTime)){
            // Here the end has passed, since diffTime is below start minus end, so the button
            // shows the ended look and no timer starts.
            megagameStatus="5";
            tvStu.setText("模考结束");
            tvStu.setTextColor(Color.WHITE);
            tvStu.setBackgroundResource(R.drawable.button_gray_normal);
        }

    }

    @Override
    public void singUpExamSeccuss() {
        // Called by the presenter after a sign-up succeeds; changing the status to "4" stops the
        // button from sending another sign-up.
        megagameStatus="4";
        tvStu.setText("报名成功");
        tvStu.setTextColor(getResources().getColor(R.color.btn_normal));
        tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);

    }

    @Override
    public void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean) {
        // Stored for the exam-date card click, which chooses between the ranking list and the date
        // setup screen.
        hasData = getMyExamCalcRequestBean.getHasdata();
        if ("1".equals(getMyExamCalcRequestBean.getHasdata())) {
            llDayInfo.setVisibility(View.VISIBLE);
            tvSetDay.setVisibility(View.GONE);
            ivGo.setVisibility(View.GONE);
            tvDayNum.setVisibility(View.VISIBLE);
            tvTipDay.setText("天");
            // Reads the exam date from the application object; it is split on "-" and the second
            // piece is parsed as a number to drop a leading zero. For example, a piece "06"
            // becomes "6" before the month suffix.
            String date = ((Myapplication)mActivity.getApplicationContext()).ExamCaldate;
            String monthPrefix="";
            if(!"".equals(date)&&date!=null){
                String datetempday [] =date.split("-");
                if(datetempday.length>1){
                    if(datetempday[1]!=null){
                        // Integer.valueOf throws NumberFormatException if the piece is not a
                        // number; there is no try block around it here.
                        monthPrefix=Integer.valueOf(datetempday[1])+"月";
                    }

                }
            }
            // The month prefix stays empty when the date is empty, null or has no second piece,
            // leaving only the course name.
            tvCourseName.setText(monthPrefix+getMyExamCalcRequestBean.getCourseName());

            try{
                // A rank of 0 and an unparsable or null rank, caught below, both show the unranked
                // text. INVISIBLE keeps the suffix view's space so the row does not shift.
                if(Integer.valueOf(getMyExamCalcRequestBean.getPm1())==0){
                    tvStudyPm.setText("未上榜");
                    tvMingStudy.setVisibility(View.INVISIBLE);
                    tvPreMingStudy.setText("学习时长:");
                }else {
                    // A ranked value is shown as the raw server text, with a prefix ending in the
                    // ordinal marker and the suffix view visible.
                    tvStudyPm.setText(getMyExamCalcRequestBean.getPm1());
                    tvMingStudy.setVisibility(View.VISIBLE);
                    tvPreMingStudy.setText("学习时长:第");
                }

            }catch (Exception e){
                tvStudyPm.setText("未上榜");
                tvMingStudy.setVisibility(View.INVISIBLE);
                tvPreMingStudy.setText("学习时长:");
            }

            try{
                // Same rules as the study-time rank above, applied to the second rank value and
                // its own three views.
                if(Integer.valueOf(getMyExamCalcRequestBean.getPm2())==0){
                    tvExamPm.setText("未上榜");
                    tvMingExam.setVisibility(View.INVISIBLE);
                    tvPreMingExam.setText("考前密卷:");
                }else {
                    tvExamPm.setText(getMyExamCalcRequestBean.getPm2());
                    tvMingExam.setVisibility(View.VISIBLE);
                    tvPreMingExam.setText("考前密卷:第");
                }

            }catch (Exception e){
                tvExamPm.setText("未上榜");
                tvMingExam.setVisibility(View.INVISIBLE);
                tvPreMingExam.setText("考前密卷:");
            }

            // Set as given by the server; this branch has already made tvDayNum visible.
            tvDayNum.setText(getMyExamCalcRequestBean.getDay());
        } else {
            // With no exam date set, the day counter is hidden and the set-date prompt and arrow
            // are shown.
            llDayInfo.setVisibility(View.GONE);
            tvSetDay.setVisibility(View.VISIBLE);
            ivGo.setVisibility(View.VISIBLE);
            tvDayNum.setVisibility(View.GONE);
            tvTipDay.setText("提醒");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed, so any later showLoadingDialog call returns
        // early.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
        // Drops every pending tick so the Handler stops calling into this fragment's views after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the thread that created the fragment and reschedules itself once a second while a
     * state change is still ahead. tempTime counts milliseconds since the chain started and is
     * compared against diffTime, diffTime + 30 minutes, and diffTime + exam length.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is one tick; message 1 only cancels pending ticks and schedules nothing.
            switch (msg.what) {
                case 0:
                    // Removing queued ticks first means an immediate send from isStartJiShi and a
                    // pending delayed tick cannot run as two chains and count twice as fast.
                    handler.removeMessages(0);
                    // Example with diffTime 300,000 and a two-hour exam, 7,200,000 ms: entry opens
                    // at 300,000, closes at 2,100,000, the reminder fires at 6,900,000, and the
                    // end comes after 7,500,000.
                    tempTime=tempTime+1*1000;
                    //判断此时开始计时
                    if (diffTime > 0) {
                        //立即报名变为开始入场前（正在入场）
                        if(tempTime>=diffTime&&tempTime<intoTime+diffTime){
                            // The views are redrawn only on the first tick of each state, while
                            // the status is rewritten on every tick.
                            if(!"1".equals(megagameStatus)){
                                tvStu.setText("正在入场");
                                tvStu.setTextColor(Color.WHITE);
                                tvStu.setBackgroundResource(R.drawable.shape_yellow_yellow_corner);
                            }
                            // Status "1" is set here, so tapping the button during this window
                            // opens the entry screen.
                            megagameStatus="1";
                            // While entry is open, the chain keeps running one second at a time.
                            handler.sendEmptyMessageDelayed(0,1000);
                        }else if(tempTime>=intoTime+diffTime&&tempTime<=(endTime-startTime)+diffTime){
                            //停止入场
                            if(!"2".equals(megagameStatus)){
                                // Entry has closed: in the example, tempTime has reached 2,100,000
                                // but not passed 7,500,000.
                                tvStu.setText("停止入场");
                                tvStu.setTextColor(getResources().getColor(R.color.tv_yellow));
                                tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);
                            }
                            megagameStatus="2";
                            // Fires on the one tick whose count equals ten minutes before the end,
                            // 6,900,000 in the example, and posts the reminder event for the
                            // current paper.
                            if(tempTime==(endTime-startTime+diffTime-tipTime)){
                                //结束前10分钟提醒
                                EventBus.getDefault().post(new AutoAssignmentEvent(mExampaperId,"1"));
                            }
                            // Keeps ticking until the end mark so the ended state can be shown.
                            handler.sendEmptyMessageDelayed(0,1000);
                        }else if(tempTime>(endTime-startTime)+diffTime){
                            //模考结束
                            megagameStatus="5";
                            // No reschedule here, so the chain stops after marking the exam ended
                            // and posting the final event.
                            tvStu.setText("模考结束");
                            tvStu.setTextColor(Color.WHITE);
                            tvStu.setBackgroundResource(R.drawable.button_gray_normal);
                            EventBus.getDefault().post(new AutoAssignmentEvent(mExampaperId,"0"));
                        }else if(tempTime<diffTime){
                            // Before the start the chain just keeps counting down; this is how a
                            // start up to ten minutes ahead reaches the entry-open branch.
                            handler.sendEmptyMessageDelayed(0,1000);
                        }
                     }else if(diffTime<=0){
                        // Started after the start time: for diffTime -300,000, entry stays open
                        // while tempTime is at most 1,500,000 and the button keeps the look set by
                        // isStartJiShi.
                        if(tempTime<=intoTime+diffTime){
                            handler.sendEmptyMessageDelayed(0,1000);
                        }else if(tempTime>intoTime+diffTime&&tempTime<=(endTime-startTime)+diffTime){
                            //停止入场
                            if(!"2".equals(megagameStatus)){
                                // Same closed-entry handling as the pre-start branch, with the
                                // same redraw guard and ten-minute reminder.
                                tvStu.setText("停止入场");
                                tvStu.setTextColor(getResources().getColor(R.color.tv_yellow));
                                tvStu.setBackgroundResource(R.drawable.shape_gray_no_corner);
                            }
                            // With diffTime -300,000 and a two-hour exam, this state lasts from
                            // 1,501,000 to 6,900,000 ms of ticking.
                            megagameStatus="2";
                            // Example with diffTime -300,000: the reminder tick is 7,200,000 -
                            // 300,000 - 600,000 = 6,300,000.
                            if(tempTime==(endTime-startTime+diffTime-tipTime)){
                                //结束前10分钟提醒
                                EventBus.getDefault().post(new AutoAssignmentEvent(mExampaperId,"1"));
                            }
                            // Rescheduled only inside this window; the branch below ends the
                            // chain.
                            handler.sendEmptyMessageDelayed(0,1000);
                        }else if(tempTime>(endTime-startTime)+diffTime){
                            //模考结束
                            megagameStatus="5";
                            // Ended: the button gets the ended look, status becomes "5", and the
                            // chain is not rescheduled.
                            tvStu.setText("模考结束");
                            tvStu.setTextColor(Color.WHITE);
                            tvStu.setBackgroundResource(R.drawable.button_gray_normal);
                            // Posted once, on the tick after the end mark.
                            EventBus.getDefault().post(new AutoAssignmentEvent(mExampaperId,"0"));
                        }



                    }

                    // The timer only advances while the fragment's host thread keeps delivering
                    // messages; ticks missed during a pause are not made up.
                    break;
                case 1:
                    // Cancels the countdown without changing tempTime or the button.
                    handler.removeMessages(0);
                    break;
            }
        }
    };


    /**
     * Posted after another screen picks a course; reloads the index for that course code, and the
     * result returns through showQuesitonData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionsIndexMessageEvent event) {
        String courseCode = event.getCourseCode();
        mQuestionPresenter.getQuestionIndex("no",courseCode);
    }

    /**
     * After a set of questions is answered, only the data report for the current subject is
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        if(event.isSucess()){
            //做完题刷新数据
            mQuestionPresenter.getDataRrport(mCurrentSubectID);
        }
    }

    /**
     * A login event reloads the default index and the exam countdown, since both depend on the
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage loginMessage) {
        if(loginMessage!=null) {
            mQuestionPresenter.getQuestionIndex("yes", "");
            mQuestionPresenter.getMyExamCalc();

        }
     }

    /**
     * After the exam date is set on its own screen, the countdown card is reloaded so the day
     * count and ranks show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetExamDataSuccessMessage message) {
        if(message!=null){
            mQuestionPresenter.getMyExamCalc();
        }
     }


}
