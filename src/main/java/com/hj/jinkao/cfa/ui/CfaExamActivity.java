/*
 * Shows a list of ExamQuestionBean in a ViewPager, one page per question, under a header with the
 * position, the count, the type label and the collected state. Each list, whether from a View
 * callback or from CfaQuestionListDataHolder, goes through showQuestions, which copies it into
 * mExamList, numbers it from 1 and sets the adapter; showPagerInfo then refreshes the header on
 * every page change. For the timed show types a Handler adds one second to mTotalTime while the
 * screen is resumed. Answers go to the presenter when a multiple-choice page is left or a
 * JumpNextQuestionEvent arrives, and leaving waits for saveExamSeccuss before closing. EventBus
 * events from other screens move the pager, open the note screen or replace a question's mark.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaExamViewpagerAdapter;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.contract.CfaExamContract;
import com.hj.jinkao.cfa.event.CfaMarkEvent;
import com.hj.jinkao.cfa.event.CfaTabMessageEvent;
import com.hj.jinkao.cfa.event.JumpNextQuestionEvent;
import com.hj.jinkao.cfa.event.UpExamNumEvent;
import com.hj.jinkao.cfa.presenter.CfaExamPresenter;
import com.hj.jinkao.questions.bean.OpenNoteEvent;
import com.hj.jinkao.widgets.MyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * CFA question player, one page per question. Show types: "0" self-study and "1" exam (questions
 * from the server, timed, each answer and the place left off are saved), "2" analysis of a
 * report and "3" redoing mistakes (questions from CfaQuestionListDataHolder), "4" favourites
 * (collected questions from the server, read-only).
 */
public class CfaExamActivity extends BaseActivity implements CfaExamContract.View {

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ViewPager vpExam;
    TextView tvExamTime;
    ImageView mybarIvTime;
    TextView examClassify;
    TextView tvExamTotal;
    TextView tvCurrentExam;
    ImageView ivCollection;
    TextView tvCollection;
    LinearLayout llCollection;
    LinearLayout llAnswer;
    LinearLayout llNote;
    LinearLayout llAsk;
    RelativeLayout rlVp;
    LinearLayout llRight;
    MyView vMy;

    /**
     * Intent extras read in onCreate; each is null, and mIndex 0, when the activity is started
     * without them.
     */
    private String mCourseId;
    private String mStageId;
    private String mPointId;
    private String mExamId;
    private String mExamName;
    private int mIndex;
    private String mShowType;

    private CfaExamPresenter cfaExamPresenter;
    private CfaExamViewpagerAdapter cfaExamViewpagerAdapter;
    /**
     * The activity's own copy of the paper, indexed by pager position; showQuestions clears and
     * refills it.
     */
    private final List<ExamQuestionBean> mExamList = new ArrayList<>();
    /** quuids of the questions collected (all of them in the favourites). */
    private final Set<String> mCollected = new HashSet<>();
    /**
     * Page shown before the latest change, so onPageSelected can save the page being left;
     * showQuestions resets it to the start page.
     */
    private int mLastPage = 0;
    /**
     * Seconds spent. It starts at 0, is replaced by the server value in showAllModuleExamQuestion
     * and grows by one per tick.
     */
    private long mTotalTime = 0;

    /**
     * Runs its ticks on the main thread, so the runnable may touch views directly.
     */
    private final Handler mTimeHandler = new Handler();
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mTotalTime++;
            tvExamTime.setText(formatTime(mTotalTime));
            // Each run reschedules itself, which makes the clock a loop; onPause and onDestroy
            // break it by removing the pending post.
            mTimeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Opens the paper at index; "0" and "1" load it from the server, "2" takes it from
     * CfaQuestionListDataHolder.
     */
    public static void start(Context context, String courseId, String stageId, String pointId, String examId, String examName, int index, String showType) {
        // These keys must match the ones onCreate reads back.
        Intent intent = new Intent(context, CfaExamActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);
        intent.putExtra("index", index);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    /**
     * Mistakes ("3", from CfaQuestionListDataHolder) and favourites ("4", from the server).
     */
    public static void start(Context context, String courseId, String stageId, String examId, String name, String showType) {
        // Sends an empty pointId and index 0, so these papers open on their first question.
        start(context, courseId, stageId, "", examId, name, 0, showType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamId = getIntent().getStringExtra("examId");
            mExamName = getIntent().getStringExtra("examName");
            // Defaults to 0 when absent; an out-of-range value is also turned into 0 later, by
            // showQuestions.
            mIndex = getIntent().getIntExtra("index", 0);
            mShowType = getIntent().getStringExtra("showType");
        }
        setContentView(R.layout.activity_cfa_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        mybarTvTitle.setText(mExamName);
        llRight.setVisibility(View.GONE);
        vMy.setVisibility(View.GONE);
        // Untimed types hide the clock, and onResume never starts ticking for them.
        if (isTimed()) {
            tvExamTime.setText(formatTime(mTotalTime));
        } else {
            tvExamTime.setVisibility(View.GONE);
            mybarIvTime.setVisibility(View.GONE);
        }
        cfaExamPresenter = new CfaExamPresenter(this, this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadQuestions();
    }

    /**
     * Also used by the retry button. The two server branches return at once and show nothing until
     * a View callback delivers the list, while every other show type reads the holder
     * synchronously.
     */
    private void loadQuestions() {
        if (isTimed()) {
            cfaExamPresenter.getAllQuestinsByExamId(mExamId, mCourseId);
        } else if ("4".equals(mShowType)) {
            cfaExamPresenter.cfaGetCollectQuestionList(mCourseId, mStageId, mExamId);
        } else {
            showQuestions(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList(), mIndex);
        }
    }

    @Override
    protected void initListener() {
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A multiple choice posts no event when ticked, so its answer is saved on leaving
                // the page.
                if (mLastPage < mExamList.size()) {
                    ExamQuestionBean left = mExamList.get(mLastPage);
                    if (left.getQuestiontype() == 4 || left.getQuestiontype() == 5) {
                        saveRecord(left);
                    }
                }
                // Updated only after the save, so the next change saves this page.
                mLastPage = position;
                showPagerInfo(position);
            }
        });
    }

    /** "0" self-study and "1" exam: timed, and the answers are kept on the server. */
    private boolean isTimed() {
        return "0".equals(mShowType) || "1".equals(mShowType);
    }

    /**
     * Dispatches by view id. current is read once up front and is null before a paper has loaded,
     * so collect and ask then do nothing.
     */
    public void onClick(View view) {
        ExamQuestionBean current = currentQuestion();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                leave();
                break;
            case R.id.ll_collection:
                if (current != null) {
                    // Asks for "0" when the quuid is already in mCollected and "1" otherwise;
                    // mCollected itself changes only when upCollectionUI is called.
                    String status = mCollected.contains(current.getQuuid()) ? "0" : "1";
                    cfaExamPresenter.cfaCollectQuestion(mCourseId, mStageId, mExamId, current.getQuuid(), status);
                }
                break;
            case R.id.ll_answer:
                if (mExamList.size() > 0) {
                    // The list travels through the holder singleton, not the Intent; the last
                    // argument is true for show types 2, 3 and 4.
                    CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
                    CfaTabActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, mTotalTime, !isTimed());
                }
                break;
            case R.id.ll_note:
                openNote();
                break;
            case R.id.ll_ask:
                if (current != null) {
                    CfaAskQuestionActivity.start(this, current.getQuuid(), mCourseId, mStageId, mExamId, "", current.getPname());
                }
                break;
            case R.id.btn_agin:
                // Hides the retry panel before reloading; showQuestions shows it again if the list
                // is still empty.
                llRight.setVisibility(View.GONE);
                loadQuestions();
                break;
            case R.id.btn_back:
                finish();
                // Closes the screen and also takes it off the app's ActivityManager list.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.v_my:
                vMy.setVisibility(View.GONE);
                break;
            case R.id.rl_vp:
                break;
        }
    }

    /**
     * Public accessor for the pager position; unlike currentQuestion it does no range check.
     */
    public int getCurrentPagerIdx() {
        return vpExam.getCurrentItem();
    }

    private ExamQuestionBean currentQuestion() {
        // Returns null for an empty or unloaded paper, so every caller has to handle null.
        int idx = vpExam.getCurrentItem();
        return idx >= 0 && idx < mExamList.size() ? mExamList.get(idx) : null;
    }

    /**
     * Replaces the paper wholesale. The list is copied, so later changes to the source list do not
     * reach mExamList, but the beans are shared and setExamNum writes into them.
     */
    private void showQuestions(List<ExamQuestionBean> list, int index) {
        mExamList.clear();
        if (list != null) {
            mExamList.addAll(list);
        }
        // Both null and empty lists end here with the retry panel and a toast, and no new adapter
        // is set.
        if (mExamList.isEmpty()) {
            llRight.setVisibility(View.VISIBLE);
            showMessage("暂无题目");
            return;
        }
        for (int i = 0; i < mExamList.size(); i++) {
            // examNum is 1-based, so positions 0, 1, 2 become 1, 2, 3.
            mExamList.get(i).setExamNum(i + 1);
        }
        // Favourites are collected by definition, so each quuid is marked up front; other types
        // add nothing here.
        if ("4".equals(mShowType)) {
            for (ExamQuestionBean bean : mExamList) {
                mCollected.add(bean.getQuuid());
            }
        }
        cfaExamViewpagerAdapter = new CfaExamViewpagerAdapter(this, mExamList, mShowType);
        vpExam.setAdapter(cfaExamViewpagerAdapter);
        // An index outside 0..size-1 falls back to 0, so index 7 with 5 questions opens question
        // 1.
        int start = index >= 0 && index < mExamList.size() ? index : 0;
        // Set before setCurrentItem so that if onPageSelected fires, it looks at the start page as
        // the page being left.
        mLastPage = start;
        vpExam.setCurrentItem(start);
        // Called directly because ViewPager fires no onPageSelected when start is already the
        // current item, such as 0.
        showPagerInfo(start);
    }

    private void showPagerInfo(int position) {
        // Ignores stale positions, for example after the list was emptied.
        if (position < 0 || position >= mExamList.size()) {
            return;
        }
        ExamQuestionBean bean = mExamList.get(position);
        // Positions are 0-based, so page 0 shows "1" next to "/N".
        tvCurrentExam.setText(String.valueOf(position + 1));
        tvExamTotal.setText("/" + mExamList.size());
        examClassify.setText(typeName(bean.getQuestiontype()));
        boolean collected = mCollected.contains(bean.getQuuid());
        ivCollection.setSelected(collected);
        tvCollection.setText(collected ? "已收藏" : "收藏");
    }

    /** The groups of the answer sheet: 0 single, 1 judge, 3 completion, 4 multiselect, 5 case. */
    private static String typeName(int questionType) {
        switch (questionType) {
            case 0:
                return "单选题";
            case 1:
                return "判断题";
            case 3:
                return "填空题";
            case 4:
                return "多选题";
            case 5:
                return "案例题";
            default:
                // Type 2, and any value not listed, get an empty label.
                return "";
        }
    }

    private void openNote() {
        ExamQuestionBean bean = currentQuestion();
        if (bean == null) {
            return;
        }
        // An existing mark opens in detail mode with its id, text and update time; without one, an
        // add screen opens with the question's pname.
        if (bean.getQuestionMark() != null) {
            CfaQuestionMarkActivity.startForDetail(this, mCourseId, mStageId, mExamId, bean.getQuuid(),
                    bean.getQuestionMark().getId() + "", bean.getQuestionMark().getMark(), bean.getQuestionMark().getUpdatetime(), "2");
        } else {
            CfaQuestionMarkActivity.startForAdd(this, mCourseId, mStageId, mExamId, bean.getQuuid(), "0", bean.getPname());
        }
    }

    private void saveRecord(ExamQuestionBean bean) {
        // Sends only for timed types with a non-empty answer, so unanswered pages and untimed
        // modes make no request.
        if (isTimed() && bean.getUserAnswer() != null && !"".equals(bean.getUserAnswer())) {
            cfaExamPresenter.getSaveQuestionRecord(mExamId, bean.getQuuid(), bean.getUserAnswer());
        }
    }

    private int answeredCount() {
        // Counts questions with a non-empty userAnswer across the whole paper, so the answers
        // null, "" and "A" give 1.
        int n = 0;
        for (ExamQuestionBean bean : mExamList) {
            if (bean.getUserAnswer() != null && !"".equals(bean.getUserAnswer())) {
                n++;
            }
        }
        return n;
    }

    /**
     * Self-study and exam keep where the user stopped and the time spent; the screen closes once
     * the server has taken them. The other show types just close.
     */
    private void leave() {
        ExamQuestionBean current = currentQuestion();
        // Untimed types, and a timed paper that never loaded, close at once with nothing saved.
        if (!isTimed() || current == null) {
            finish();
            ActivityManager.getInstance().killActivity(this);
            return;
        }
        // A null answer is sent as ""; the answered count and the seconds go as decimal strings.
        String answer = current.getUserAnswer() == null ? "" : current.getUserAnswer();
        cfaExamPresenter.cfaSaveSignOut(mExamId, current.getQuuid(), answer, String.valueOf(answeredCount()), String.valueOf(mTotalTime));
    }

    private static String formatTime(long seconds) {
        // Hours, minutes and seconds, each padded to two digits: 3725 gives 3725/3600 = 1, 125/60
        // = 2 and 3725%60 = 5, so "01:02:05".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through leave, so a timed paper closes only once
        // saveExamSeccuss is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTimed()) {
            // Removing first keeps at most one tick pending if onResume runs again without a pause
            // between.
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock while the screen is hidden, so time away is not counted.
        mTimeHandler.removeCallbacks(mTimeRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimeHandler.removeCallbacks(mTimeRunnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void saveExamSeccuss() {
        // Posts this exam id with its answered count before closing.
        EventBus.getDefault().post(new UpExamNumEvent(mExamId, answeredCount()));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    /**
     * The paper from the server; it resumes at lastQuuid with the time already spent.
     */
    @Override
    public void showAllModuleExamQuestion(List<ExamQuestionBean> questionList, String lastQuuid, String totalTime) {
        try {
            // A null, empty or non-numeric totalTime restarts the clock at 0; "125" resumes at
            // 00:02:05.
            mTotalTime = totalTime == null || "".equals(totalTime) ? 0 : Long.parseLong(totalTime);
        } catch (NumberFormatException e) {
            mTotalTime = 0;
        }
        tvExamTime.setText(formatTime(mTotalTime));
        // Keeps the intent index when lastQuuid is null or matches no question; otherwise the
        // first match wins.
        int index = mIndex;
        if (questionList != null && lastQuuid != null) {
            for (int i = 0; i < questionList.size(); i++) {
                if (lastQuuid.equals(questionList.get(i).getQuuid())) {
                    index = i;
                    break;
                }
            }
        }
        showQuestions(questionList, index);
    }

    @Override
    public void showCollectQuestionList(List<ExamQuestionBean> examQuestionBeans) {
        // For favourites opened by the short start, mIndex is 0.
        showQuestions(examQuestionBeans, mIndex);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void upCollectionUI() {
        ExamQuestionBean current = currentQuestion();
        if (current == null) {
            return;
        }
        // Toggles locally: remove returns false when the quuid is absent, and then it is added.
        // This mirrors the status that onClick chose.
        if (!mCollected.remove(current.getQuuid())) {
            mCollected.add(current.getQuuid());
        }
        showPagerInfo(vpExam.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpNextQuestionEvent event) {
        // Saves the answered page first, then advances; on the last page the pager stays where it
        // is.
        if (event.getPosition() < mExamList.size()) {
            saveRecord(mExamList.get(event.getPosition()));
        }
        if (event.getPosition() + 1 < mExamList.size()) {
            vpExam.setCurrentItem(event.getPosition() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaTabMessageEvent event) {
        // Positions outside the list are ignored.
        if (event.getPosition() >= 0 && event.getPosition() < mExamList.size()) {
            vpExam.setCurrentItem(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNoteEvent event) {
        // Acts on the page on screen, not on any position in the event.
        openNote();
    }

    /**
     * A note saved ("" id) or deleted on CfaQuestionMarkActivity belongs to the question on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event) {
        ExamQuestionBean current = currentQuestion();
        // Does nothing before a paper and its adapter exist.
        if (current == null || cfaExamViewpagerAdapter == null) {
            return;
        }
        current.setQuestionMark("".equals(event.getQuestionMarkId()) ? event.getQuestionMark() : null);
        cfaExamViewpagerAdapter.notifyDataSetChanged();
    }
}
