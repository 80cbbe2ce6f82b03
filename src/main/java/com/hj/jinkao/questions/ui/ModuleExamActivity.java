/*
 * Shows a set of exam questions one per ViewPager page, loads them through ModuleExamPresenter
 * according to the screen type, and tracks the time used and the questions collected. The
 * presenter answers through the ModuleExamContract.View callbacks below
 * (showAllModuleExamQuestion, saveExamSeccuss, upAssignmentSuccess and upCollectionUI). Other
 * screens reach it over EventBus: the answer sheet moves the page, note and screenshot events
 * change the current page, and AutoAssignmentEvent hands a mock contest in. mExamList is the
 * shared state: the pager adapter shows it, the answer sheet and the report receive it, and its
 * answered questions are what leave() saves. EventBus is registered in initView and unregistered
 * in onDestroy, and the one-second clock runs only between onResume and onPause outside review
 * mode.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.CalculatorMainActivity;
import com.hj.jinkao.questions.adapter.ExamViewPagerAdapter;
import com.hj.jinkao.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.questions.bean.AutoAssignmentEvent;
import com.hj.jinkao.questions.bean.FloatEvent;
import com.hj.jinkao.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.NoteEvent;
import com.hj.jinkao.questions.bean.OpenNoteEvent;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.hj.jinkao.questions.contract.ModuleExamContract;
import com.hj.jinkao.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.utils.AssignmentUtils;
import com.hj.jinkao.widgets.FloatImageView;
import com.hj.jinkao.widgets.MyView;
import com.hj.jinkao.widgets.SectorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 做题页: the questions of a chapter (moduleExam), a paper (oldExam, famousExam, denseExam), the
 * mock contest (dryRunExam), the wrong-question book (eorrExam) or the collected questions
 * (collectionExam), one page each. Practice and papers keep the time and the answers given and
 * save them as progress on leaving; the answer sheet hands the paper in.
 */
public class ModuleExamActivity extends BaseActivity implements ModuleExamContract.View {
    /**
     * Title bar, clock and question counter views, followed by the bottom action rows (collect,
     * hand in, answer sheet, calculator, ask, note) that onClick dispatches on by id.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView tvExamTime;
    TextView examClassify;
    TextView tvExamTotal;
    TextView tvCurrentExam;
    LinearLayout llCollection;
    LinearLayout llSign;
    LinearLayout llAnswer;
    LinearLayout llCalculator;
    ImageView ivCollection;
    TextView tvCollection;
    ImageView ivSign;
    TextView tvSign;
    ViewPager vpExam;
    ImageView mybarIvTime;
    TextView tvTariff;
    LinearLayout llAsk;
    LinearLayout llNote;
    SectorView svCloseBg;
    SectorView svClose;
    FloatImageView fivCla;
    RelativeLayout rlFolat;
    ImageView ivImg;
    Button btnAgin;
    Button btnBack;
    LinearLayout llRight;
    MyView vMy;
    RelativeLayout rlVp;
    RelativeLayout activityModuleExam;
    ImageView ivCancel;

    private ModuleExamPresenter moduleExamPresenter;
    private ExamViewPagerAdapter examViewPagerAdapter;
    /**
     * The questions in page order. Only its content is ever replaced, and the same list object is
     * handed to ExamViewPagerAdapter and AnswerSheetActivity.
     */
    private final List<ModuleExamQuestionsBean> mExamList = new ArrayList<>();
    /** uuids of the questions the user has collected while on this screen (all of them in collectionExam). */
    private final Set<String> mCollected = new HashSet<>();
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late presenter call to showLoadingDialog does not show a dialog
     * on a finished screen.
     */
    private boolean mIsDestroyed = false;

    private String mChapterId;
    /**
     * Seconds used so far. It starts from the time extra, rises by one on every tick of
     * mTimeRunnable, and is sent with each save and with the hand-in.
     */
    private long mTotalTime;
    private String mChapterName;
    private boolean isShowAnalysis;
    /**
     * Screen type extra, for example "moduleExam", "collectionExam", "eorrExam" or "dryRunExam".
     * It picks the loader in loadQuestions and, together with isShowAnalysis, decides review mode.
     */
    private String mType;
    private String mExampaperId;
    private String mExampaperName;
    /**
     * Uuid of the question to open first; it is "" when the extra was absent.
     */
    private String mLastQuestionId;
    private boolean isSeeAnalysis;
    private String mSubjectId;
    private String mSubjectName;
    /**
     * Passed to ExamViewPagerAdapter unchanged. Only the wrong-question start puts it, so on every
     * other start it is "".
     */
    private String mFrom;

    private final Handler mTimeHandler = new Handler();
    /**
     * Runs on the main thread. Each run adds a second, redraws the clock and posts itself again
     * one second later, so the chain continues until removeCallbacks in onPause or onDestroy stops
     * it.
     */
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mTotalTime++;
            tvExamTime.setText(formatTime(mTotalTime));
            mTimeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Chapter practice, papers and the mock contest. time is the seconds already used,
     * lastquestionid the question to resume at ("" from the first).
     */
    public static void start(Context context, String chapterId, long time, String chapterName, boolean isShowAnalysis,
                             String type, String exampaperId, String exampaperName, String lastquestionid,
                             boolean isSeeAnalysis, String subjectId, String subjectName) {
        Intent starter = new Intent(context, ModuleExamActivity.class);
        starter.putExtra("chapterId", chapterId);
        starter.putExtra("time", time);
        starter.putExtra("chapterName", chapterName);
        starter.putExtra("isShowAnalysis", isShowAnalysis);
        starter.putExtra("type", type);
        starter.putExtra("exampaperId", exampaperId);
        starter.putExtra("exampaperName", exampaperName);
        starter.putExtra("lastquestionid", lastquestionid);
        starter.putExtra("isSeeAnalysis", isSeeAnalysis);
        starter.putExtra("subjectId", subjectId);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    /**
     * Collected questions of a chapter or a paper.
     */
    public static void start(Context context, String chapterId, long time, String chapterName, boolean isShowAnalysis,
                             String type, String exampaperId, String exampaperName, String subjectId, String subjectName) {
        // Passes no resume point and isSeeAnalysis false, so the first question opens.
        start(context, chapterId, time, chapterName, isShowAnalysis, type, exampaperId, exampaperName, "", false, subjectId, subjectName);
    }

    /**
     * Wrong questions of a chapter or a paper; from is the pager adapter's entry ("0": answer
     * again, then see the analysis).
     */
    public static void start(Context context, String chapterId, long time, String chapterName, boolean isShowAnalysis,
                             String type, String exampaperId, String exampaperName, String subjectId, String from,
                             String subjectName) {
        Intent starter = new Intent(context, ModuleExamActivity.class);
        starter.putExtra("chapterId", chapterId);
        starter.putExtra("time", time);
        starter.putExtra("chapterName", chapterName);
        starter.putExtra("isShowAnalysis", isShowAnalysis);
        starter.putExtra("type", type);
        starter.putExtra("exampaperId", exampaperId);
        starter.putExtra("exampaperName", exampaperName);
        // Always starts from the first question. isSeeAnalysis is not put here, so onCreate reads
        // false for it.
        starter.putExtra("lastquestionid", "");
        starter.putExtra("subjectId", subjectId);
        starter.putExtra("from", from);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Every string extra goes through nonNull, so later equals calls never meet null. One
        // example is mExampaperId.equals in the AutoAssignmentEvent handler.
        mChapterId = nonNull(intent.getStringExtra("chapterId"));
        mTotalTime = intent.getLongExtra("time", 0);
        mChapterName = nonNull(intent.getStringExtra("chapterName"));
        isShowAnalysis = intent.getBooleanExtra("isShowAnalysis", false);
        mType = nonNull(intent.getStringExtra("type"));
        mExampaperId = nonNull(intent.getStringExtra("exampaperId"));
        mExampaperName = nonNull(intent.getStringExtra("exampaperName"));
        mLastQuestionId = nonNull(intent.getStringExtra("lastquestionid"));
        isSeeAnalysis = intent.getBooleanExtra("isSeeAnalysis", false);
        mSubjectId = nonNull(intent.getStringExtra("subjectId"));
        mSubjectName = nonNull(intent.getStringExtra("subjectName"));
        mFrom = nonNull(intent.getStringExtra("from"));
        setContentView(R.layout.activity_module_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // An empty chapter name means a paper screen, which takes the paper name as its title.
        mybarTvTitle.setText("".equals(mChapterName) ? mExampaperName : mChapterName);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        tvSign.setText("交卷");
        tvCollection.setText("收藏");
        // Review mode has no clock and no hand-in: the timer views and ll_sign are hidden, and
        // onResume never starts mTimeRunnable.
        if (isReview()) {
            tvExamTime.setVisibility(View.GONE);
            mybarIvTime.setVisibility(View.GONE);
            llSign.setVisibility(View.GONE);
        } else {
            tvExamTime.setText(formatTime(mTotalTime));
        }
        // The tariff entry shows only when the saved isShowTrariff preference is exactly "1".
        tvTariff.setVisibility("1".equals(SharePreferencesUtil.getData(this, "isShowTrariff", "")) ? View.VISIBLE : View.GONE);
        rlFolat.setVisibility(View.GONE);
        fivCla.setVisibility(View.GONE);
        svClose.setVisibility(View.GONE);
        svCloseBg.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        vMy.setVisibility(View.GONE);

        // Registered before loading starts, so answer-sheet and note events can reach the screen
        // from the first page on.
        EventBus.getDefault().register(this);
        moduleExamPresenter = new ModuleExamPresenter(this, this);
        loadQuestions();
    }

    private void loadQuestions() {
        // Chapter practice loads by chapter id, and collected and wrong questions load by chapter
        // or paper. Every other type, papers and dryRunExam alike, loads by paper id.
        if ("moduleExam".equals(mType)) {
            moduleExamPresenter.getQuestionExamByChapterId(mChapterId);
        } else if ("collectionExam".equals(mType)) {
            moduleExamPresenter.getCollectionExamByExampaperOrChapter(mChapterId, mExampaperId);
        } else if ("eorrExam".equals(mType)) {
            moduleExamPresenter.getEorrExamByExampaperOrChapter(mChapterId, mExampaperId);
        } else {
            moduleExamPresenter.getQuestionExmaByExampaperId(mExampaperId);
        }
    }

    @Override
    protected void initListener() {
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPagerInfo(position);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlFolat.setVisibility(View.GONE);
            }
        });
        fivCla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlFolat.setVisibility(View.VISIBLE);
            }
        });
        // While the floating screenshot is dragged the close sector shows; dropping it there
        // removes it.
        fivCla.setImageViewTouchEvent(new FloatImageView.ImageViewTouchEvent() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // MOVE shows the close sector. UP checks whether the finger was released inside
                // it, then hides the sector in either case.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    svClose.setVisibility(View.VISIBLE);
                    svCloseBg.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] loc = new int[2];
                    svClose.getLocationOnScreen(loc);
                    // Only the lower bounds are compared, so any release at or right of and below
                    // the sector's top-left corner counts as a drop. For example, with the sector
                    // at (600, 1500), a release at (650, 1700) removes the screenshot. The width
                    // check skips a sector that has no size.
                    if (svClose.getWidth() > 0 && event.getRawX() >= loc[0] && event.getRawY() >= loc[1]) {
                        fivCla.setVisibility(View.GONE);
                        rlFolat.setVisibility(View.GONE);
                    }
                    svClose.setVisibility(View.GONE);
                    svCloseBg.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View view) {
        // Looked up once for all cases. It is null while no questions are loaded, so collect and
        // ask do nothing then.
        ModuleExamQuestionsBean current = currentQuestion();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                leave();
                break;
            case R.id.ll_answer:
            // Both the answer-sheet row and the hand-in row open AnswerSheetActivity. The list is
            // also put in QuestionListDataHolder besides being passed to start.
            case R.id.ll_sign:
                if (mExamList.size() > 0) {
                    QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
                    AnswerSheetActivity.start(this, mExamList, mChapterId, mTotalTime, mChapterName, isShowAnalysis,
                            mExampaperId, mExampaperName, mSubjectId, mSubjectName);
                }
                break;
            case R.id.ll_collection:
                if (current != null) {
                    // Toggles the state: a collected question is sent with status "0", any other
                    // with "1". mCollected itself only changes when upCollectionUI is called back.
                    String status = mCollected.contains(current.getUuid()) ? "0" : "1";
                    moduleExamPresenter.collectionExam(current.getUuid(), mChapterId, mExampaperId, mSubjectId, status);
                }
                break;
            case R.id.ll_calculator:
                CalculatorMainActivity.start(this);
                break;
            case R.id.tv_tariff:
                TrariffListActivity.start(this, mSubjectId);
                break;
            case R.id.ll_ask:
                if (current != null) {
                    AskQuestionActivity.start(this, "", mSubjectId, mChapterId, mExampaperId, nonNull(current.getExampointId()),
                            current.getUuid(), mChapterName, mExampaperName, mSubjectName);
                }
                break;
            case R.id.ll_note:
                openNote();
                break;
            case R.id.btn_agin:
                llRight.setVisibility(View.GONE);
                // Retry after an empty result: the panel that showAllModuleExamQuestion opened is
                // hidden and the same type's load runs again.
                loadQuestions();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.v_my:
                vMy.setVisibility(View.GONE);
                break;
            case R.id.rl_vp:
                rlFolat.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Current page index for callers outside this class. It reads 0 even when no question is
     * loaded.
     */
    public int getCurrentPagerIdx() {
        return vpExam.getCurrentItem();
    }

    private ModuleExamQuestionsBean currentQuestion() {
        int idx = vpExam.getCurrentItem();
        // The bounds check is needed because the pager reports 0 before any question is loaded.
        return idx >= 0 && idx < mExamList.size() ? mExamList.get(idx) : null;
    }

    /** Wrong questions, collected questions and the analysis of a report: untimed, nothing saved. */
    private boolean isReview() {
        return isShowAnalysis || "collectionExam".equals(mType) || "eorrExam".equals(mType);
    }

    private void showPagerInfo(int position) {
        // Ignores positions outside the list.
        if (position < 0 || position >= mExamList.size()) {
            return;
        }
        ModuleExamQuestionsBean bean = mExamList.get(position);
        // The counter is one-based: page 0 of 20 shows "1" and "/20".
        tvCurrentExam.setText(String.valueOf(position + 1));
        tvExamTotal.setText("/" + mExamList.size());
        examClassify.setText(typeName(bean.getQuestiontype()));
        // The collect icon and label follow mCollected, so changing page shows the state this
        // screen knows for that question.
        boolean collected = mCollected.contains(bean.getUuid());
        ivCollection.setSelected(collected);
        tvCollection.setText(collected ? "已收藏" : "收藏");
    }

    private static String typeName(int questionType) {
        // Maps the bean's questiontype code to its label; any other code shows no label.
        switch (questionType) {
            case 0:
                return "单选题";
            case 1:
                return "多选题";
            case 2:
                return "填空题";
            case 3:
                return "判断题";
            case 4:
                return "不定项选择题";
            case 5:
                return "资料分析题";
            default:
                return "";
        }
    }

    private void openNote() {
        ModuleExamQuestionsBean bean = currentQuestion();
        if (bean == null) {
            return;
        }
        // One-based question number, the same as the counter shows.
        String qNum = String.valueOf(vpExam.getCurrentItem() + 1);
        // A question with a saved mark opens that note for detail, with the mark's id, text and
        // update time. Any other question starts a new note.
        if (bean.getQuesMark() != null && bean.getQuesMark().getMark() != null) {
            NoteActivity.startForDetail(this, bean.getQuesMark().getId() + "", mSubjectId, mChapterId, mExampaperId,
                    bean.getUuid(), bean.getQuesMark().getMark(), qNum, "2", bean.getQuesMark().getUpdatetime());
        } else {
            NoteActivity.startForAdd(this, mSubjectId, mChapterId, mExampaperId, bean.getUuid(), qNum, "0", mSubjectName);
        }
    }

    /**
     * Practice and papers save the answers given so far and where the user stopped; the screen
     * closes once the server has taken them. Reviews just close.
     */
    private void leave() {
        // There is nothing to save in review mode or when no question was loaded, so the screen
        // just closes.
        if (isReview() || mExamList.isEmpty()) {
            finish();
            return;
        }
        ModuleExamQuestionsBean current = currentQuestion();
        // Sends the joined ids and answers of the answered questions, their count, the seconds
        // used, and the current uuid ("" if none) as the place to resume. leave() does not finish
        // the screen on this path; saveExamSeccuss does.
        moduleExamPresenter.saveModuleExamRecord(mChapterId, mExampaperId, joinedIds(), joinedAnswers(),
                String.valueOf(answeredCount()), String.valueOf(mTotalTime), true,
                current == null ? "" : current.getUuid());
    }

    /**
     * A question counts as answered when its useranswer is neither null nor empty. joinedIds and
     * joinedAnswers use the same test, so the count always equals the number of joined entries.
     */
    private int answeredCount() {
        int n = 0;
        for (ModuleExamQuestionsBean bean : mExamList) {
            if (bean.getUseranswer() != null && !"".equals(bean.getUseranswer())) {
                n++;
            }
        }
        return n;
    }

    /** Ids of the answered questions joined with ","; joinedAnswers keeps the same order. */
    private String joinedIds() {
        StringBuilder sb = new StringBuilder();
        for (ModuleExamQuestionsBean bean : mExamList) {
            if (bean.getUseranswer() != null && !"".equals(bean.getUseranswer())) {
                // Example: answers "A", "" and "BC" on q1, q2 and q3 give "q1,q3" here and
                // "A666@BC" from joinedAnswers, with answeredCount 2.
                sb.append(sb.length() == 0 ? "" : ",").append(bean.getUuid());
            }
        }
        return sb.toString();
    }

    /** The answers given, joined with "666@" as the hand-in does. */
    private String joinedAnswers() {
        StringBuilder sb = new StringBuilder();
        for (ModuleExamQuestionsBean bean : mExamList) {
            if (bean.getUseranswer() != null && !"".equals(bean.getUseranswer())) {
                sb.append(sb.length() == 0 ? "" : "666@").append(bean.getUseranswer());
            }
        }
        return sb.toString();
    }

    private static String formatTime(long seconds) {
        // Hours are not wrapped at 24: 3725 seconds gives "01:02:05" and 90000 gives "25:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is taken. It goes through leave() so practice is saved before
        // closing, and returning true keeps the default finish from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isReview()) {
            // Removing first leaves at most one pending tick, so the clock cannot gain two chains.
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock while the screen is not in front, so that time is not counted.
        mTimeHandler.removeCallbacks(mTimeRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set first, then the clock stops, the dialog is dismissed and EventBus is
        // left, so no later tick, dialog or event reaches the closed screen.
        mIsDestroyed = true;
        mTimeHandler.removeCallbacks(mTimeRunnable);
        closeLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
        if (!mIsDestroyed && loadingDialog != null && !loadingDialog.isShowing()) {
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
    public void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> moduleExamQuestionsBeans) {
        // Cleared even when the result is null, so old and new questions never mix.
        mExamList.clear();
        if (moduleExamQuestionsBeans != null) {
            mExamList.addAll(moduleExamQuestionsBeans);
        }
        // On an empty result, shows the retry panel (llRight, which btn_agin hides again) and a
        // toast. No new adapter is set.
        if (mExamList.isEmpty()) {
            llRight.setVisibility(View.VISIBLE);
            showMessage("暂无题目");
            return;
        }
        // Every question on the collection screen is already collected, so each page starts with
        // "已收藏".
        if ("collectionExam".equals(mType)) {
            for (ModuleExamQuestionsBean bean : mExamList) {
                mCollected.add(bean.getUuid());
            }
        }
        examViewPagerAdapter = new ExamViewPagerAdapter(this, mExamList, isShowAnalysis, isSeeAnalysis, mFrom);
        // A chosen single answer is kept on the server at once, and the next question follows.
        examViewPagerAdapter.SetOnItemOptionClick(new ExamViewPagerAdapter.OnItmeOptionClick() {
            @Override
            public void Onclick(int optionId, int currentPager) {
                // Outside review mode, each chosen answer is sent at once with the question's uuid
                // and answer, the answered count and the seconds used.
                ModuleExamQuestionsBean bean = mExamList.get(currentPager);
                if (!isReview()) {
                    moduleExamPresenter.oneUncompleteQuestion(mSubjectId, mChapterId, mExampaperId, bean.getUuid(),
                            bean.getUseranswer(), String.valueOf(answeredCount()), String.valueOf(mTotalTime), bean.getUuid());
                }
                // On the last question the pager stays where it is.
                if (currentPager + 1 < mExamList.size()) {
                    vpExam.setCurrentItem(currentPager + 1);
                }
            }
        });
        vpExam.setAdapter(examViewPagerAdapter);
        int start = 0;
        // Opens at the question whose uuid equals the resume id; if none matches, the first
        // question opens.
        for (int i = 0; i < mExamList.size(); i++) {
            if (mExamList.get(i).getUuid() != null && mExamList.get(i).getUuid().equals(mLastQuestionId)) {
                start = i;
                break;
            }
        }
        vpExam.setCurrentItem(start);
        // Called directly because onPageSelected does not fire when the pager is already on the
        // start page, as with page 0 on a new adapter.
        showPagerInfo(start);
    }

    @Override
    public void saveExamSeccuss() {
        ModuleExamQuestionsBean current = currentQuestion();
        // Before closing, posts the seconds used, the answered count and the question where the
        // user stopped.
        EventBus.getDefault().post(new ModuleExamMessageEvent(mChapterId, String.valueOf(mTotalTime),
                String.valueOf(answeredCount()), current == null ? "" : current.getUuid(), mExampaperId));
        finish();
    }

    /**
     * The contest handed in by itself when its time ran out; reportId is the new report.
     */
    @Override
    public void upAssignmentSuccess(String reportId) {
        // AssignmentUtils scores mExamList into a map whose rightPersent, totalscore and rightNum
        // entries feed the report screen.
        Map<String, String> result = AssignmentUtils.assignment(mExamList);
        QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
        AnswerReportActivity.start(this, mExamList, result.get("rightPersent"), result.get("totalscore"), result.get("rightNum"),
                mExampaperId, mExampaperName, mChapterId, mChapterName, mSubjectId, reportId, mSubjectName);
        // Unlike saveExamSeccuss, the event is built with "0", "0" and no question id.
        EventBus.getDefault().post(new ModuleExamMessageEvent(mChapterId, "0", "0", mExampaperId));
        finish();
    }

    @Override
    public void upCollectionUI() {
        ModuleExamQuestionsBean current = currentQuestion();
        if (current == null) {
            return;
        }
        // Toggles the current question: remove returns false when the question was not collected,
        // and in that case it is added.
        if (!mCollected.remove(current.getUuid())) {
            mCollected.add(current.getUuid());
        }
        showPagerInfo(vpExam.getCurrentItem());
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerSheetMessageEvent event) {
        // Positions outside the loaded list are ignored.
        if (event != null && event.getPosition() >= 0 && event.getPosition() < mExamList.size()) {
            vpExam.setCurrentItem(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        // Closes the screen only when the event reports success.
        if (event != null && event.isSucess()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNoteEvent event) {
        openNote();
    }

    /**
     * A note saved ("" action) or deleted from NoteActivity belongs to the question on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        ModuleExamQuestionsBean current = currentQuestion();
        // current is non-null only when questions were loaded, which is also when
        // examViewPagerAdapter was set, so the notify call below always has an adapter.
        if (event == null || current == null) {
            return;
        }
        // An empty action stores the event's mark on the question. Any other action clears the
        // mark, so the next openNote starts a new note.
        current.setQuesMark("".equals(event.getAction()) ? event.getQuestionMark() : null);
        examViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The mock contest's countdown: "1" ten minutes left, "0" time is up and the paper is handed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoAssignmentEvent event) {
        // Only a dryRunExam screen for the same paper reacts to the countdown; other screens and
        // other papers ignore it.
        if (event == null || !"dryRunExam".equals(mType) || !mExampaperId.equals(event.getExampaperId())) {
            return;
        }
        if ("1".equals(event.getFlag())) {
            showMessage("距离考试结束还有10分钟");
        } else if ("0".equals(event.getFlag()) && !mExamList.isEmpty()) {
            Map<String, String> result = AssignmentUtils.assignment(mExamList);
            moduleExamPresenter.assignment(mSubjectId, mChapterId, mChapterName, mExampaperId, mExampaperName,
                    result.get("rightPersent"), result.get("totalscore"), String.valueOf(mTotalTime),
                    result.get("questionIds"), result.get("aswers"), String.valueOf(mExamList.size()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenBitmapEvent event) {
        // The same bitmap goes to the floating thumbnail and to the large view that a tap on the
        // thumbnail opens.
        if (event != null && event.getBitmap() != null) {
            fivCla.setImageBitmap(event.getBitmap());
            ivImg.setImageBitmap(event.getBitmap());
            fivCla.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatEvent event) {
        // Hides both the thumbnail and its large view.
        fivCla.setVisibility(View.GONE);
        rlFolat.setVisibility(View.GONE);
    }
}
