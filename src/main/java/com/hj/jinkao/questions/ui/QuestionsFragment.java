/*
 * Drives the exam home screen: it loads a subject list through QuestionPresenter, picks the first
 * subject and shows a data report for it. It also lets the user switch subjects from a popup and
 * opens exam list screens for the current subject. The current subject's code, id, buy flag and
 * open flag are kept in fields and saved to shared preferences whenever the subject changes. Each
 * subject change hides the score wave ball, then asks for a new report; showDataReport refills the
 * counters and restarts the ball only when a score is present. EventBus events for course change,
 * paper submission and login trigger fresh fetches. The wave animations start in onResume and are
 * cancelled in onPause.
 */
package com.hj.jinkao.questions.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.questions.adapter.QuestionSubjectAdapter;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.bean.QuestionResultBean;
import com.hj.jinkao.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.questions.contract.QuestionContract;
import com.hj.jinkao.questions.presenter.QuestionPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.WaveView.WaveHelper;
import com.hj.jinkao.widgets.WaveView.WaveView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试首页
 */

public class QuestionsFragment extends BaseFragment implements QuestionContract.View {

    ImageView ivDownShow;
    CircleImageView civMyFraciton;
    TextView tvQuestionSubjectName, tvBuyState, tvQuestionNum, tvQuestionTime,
            tvFraction;
    LinearLayout llOidExam, llFamousLiquor, llDenseVolume, llErrorQuestion, llCollectionQuestion, llModuleExam;
    RelativeLayout llQuestionClassify;
    /**
     * Created in initView and set to null in onDestroy, so the show and close methods check for
     * null first.
     */
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late showLoadingDialog call from the presenter does not show a
     * dialog on a torn-down fragment.
     */
    private boolean mIsDestroyed = false;
    private View mPopupWindowView;
    /**
     * Stays null until the first non-empty subject list arrives in showQuesitonData, so
     * showPopupWindow does nothing before then.
     */
    private PopupWindow popupWindow;
    WaveView wvBg, wvFraciton;
    /**
     * mWaveHelper animates the background wave at level 0.5. mWaveHelper1 animates the score ball
     * and is rebuilt for each report with a score, so it stays null until the first such report.
     */
    private WaveHelper mWaveHelper, mWaveHelper1;
    /**
     * The popup adapter is built on this same list instance, and the popup's item click indexes it
     * by position. showQuesitonData therefore clears and refills it in place.
     */
    private List<QuestionResultBean.SubjectChildrenBean> subjectChildrenBeanList = new ArrayList<>();
    private QuestionPresenter mQuestionPresenter;
    /**
     * Course code taken from the index result and passed to the course selection screen from the
     * popup.
     */
    private String mCouserClassCode = "";
    private String mCurrentSubectID = "";
    private String mCurrentSubectCode = "";
    /**
     * Kept as a string: "0" opens exam lists with false and "1" with true. Any other value,
     * including the initial empty string, makes the list entries in onClick open nothing.
     */
    private String mCurrentSubectisBuy = "";
    /**
     * Correct-answer fraction in the range 0 to 1, parsed from the report's percent string and
     * used as the score ball's wave level.
     */
    private float mRightpersent = 0;
    /**
     * Open flag of the current subject, saved under the "isShowTrariff" key.
     */
    private String mIsShow = "0";
    ImageView ivHand;

    public static QuestionsFragment newInstance() {
        return new QuestionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_questions, container, false);
    }


    /**
     * Routes taps by view id. Most entries return early when the presenter reports the user is not
     * logged in. The score ball and the record entry open the data report without that check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_question_classify:
                showPopupWindow();
                break;
            case R.id.civ_my_fraciton:
                DataReportActivity.start(mActivity, mCurrentSubectID);
                break;
            case R.id.ll_oid_exam:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                // Old exams, famous papers and dense volumes all go to OldExamListActivity, with
                // type "1", "2" and "3" respectively.
                if (mCurrentSubectisBuy.equals("0")) {
                    OldExamListActivity.start(mActivity, "1", mCurrentSubectCode, mCurrentSubectID, false, "subjectName");

                } else if (mCurrentSubectisBuy.equals("1")) {
                    OldExamListActivity.start(mActivity, "1", mCurrentSubectCode, mCurrentSubectID, true, "subjectName");

                }

                break;
            case R.id.ll_famous_liquor:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                if (mCurrentSubectisBuy.equals("0")) {
                    OldExamListActivity.start(mActivity, "2", mCurrentSubectCode, mCurrentSubectID, false, "subjectName");

                } else if (mCurrentSubectisBuy.equals("1")) {
                    OldExamListActivity.start(mActivity, "2", mCurrentSubectCode, mCurrentSubectID, true, "subjectName");

                }

                break;
            case R.id.ll_module_exam:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                if (mCurrentSubectisBuy.equals("0")) {
                    ModuleExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, false, "subjectName");

                } else if (mCurrentSubectisBuy.equals("1")) {
                    ModuleExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, true, "subjectName");

                }

                break;
            case R.id.ll_dense_volume:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                if (mCurrentSubectisBuy.equals("0")) {
                    OldExamListActivity.start(mActivity, "3", mCurrentSubectCode, mCurrentSubectID, false, "subjectName");

                } else if (mCurrentSubectisBuy.equals("1")) {
                    OldExamListActivity.start(mActivity, "3", mCurrentSubectCode, mCurrentSubectID, true, "subjectName");

                }

                break;
            case R.id.ll_record:
                DataReportActivity.start(mActivity, mCurrentSubectID);
                break;
            case R.id.ll_collection_question:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                CollectionExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, "subjectName");
                break;
            case R.id.ll_error_question:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                EorrExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, "subjectName");
                break;
            case R.id.ll_megagame:
                if (!(mQuestionPresenter.isLogin())) {
                    return;
                }
                MegagameActivity.start(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the subject popup below the subject row. A tap on the row while it is showing closes
     * it.
     */
    private void showPopupWindow() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(llQuestionClassify);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Called each time a non-empty subject list arrives, so a new popup and adapter replace the
     * previous ones.
     */
    private void initPopupWindow() {
        initPopupWindowView();
        //设置 popupWindow 的宽高
        popupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击 popupWindow 外面的区域 使这个 popupWindow 消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // The semi-transparent black background is also what lets outside touches close the popup
        // on older Android versions. Together with the outside-touch and focusable flags, tapping
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //更新状态
        popupWindow.update();

        // popupWindow 消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not just this fragment, so the
        // fragment must be attached when this is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 设置切换分类的popupWidow的view
     */
    private void initPopupWindowView() {
        // Inflated with a null parent, so the popup size comes from the PopupWindow constructor:
        // full width and content height.
        mPopupWindowView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_question_classify, null);
        RecyclerView recyclerView = (RecyclerView) mPopupWindowView.findViewById(R.id.rv_question_classify);
        RelativeLayout rl_question_exam = (RelativeLayout) mPopupWindowView.findViewById(R.id.ll_question_exam);
        QuestionSubjectAdapter questionClassifyAdapter = new QuestionSubjectAdapter(R.layout.item_question_classfiy, subjectChildrenBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        //添加竖直分割线
        recyclerView.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(questionClassifyAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeats the same subject-switch steps that showQuesitonData runs for item 0,
                // here for the tapped position.
                mCurrentSubectCode = subjectChildrenBeanList.get(position).getSubjectCode();
                mCurrentSubectID = subjectChildrenBeanList.get(position).getSubjectId();
                mCurrentSubectisBuy = subjectChildrenBeanList.get(position).getIsBuy();
                mIsShow = subjectChildrenBeanList.get(position).getIsOpen();
                SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                // Names longer than 12 characters are cut to their first 12 plus "...". A
                // 15-character name therefore shows 12 characters and "...", while a name of
                // exactly 12 characters is shown as is.
                String subjectName = subjectChildrenBeanList.get(position).getSubjectName().length() > 12 ? (subjectChildrenBeanList.get(position).getSubjectName().substring(0, 12) + "...") : subjectChildrenBeanList.get(position).getSubjectName();

                tvQuestionSubjectName.setText(subjectName);
                // Here any value other than "0" shows the bought label, whereas showQuesitonData
                // shows it only for "1".
                if ("0".equals(subjectChildrenBeanList.get(position).getIsBuy())) {
                    tvBuyState.setVisibility(View.GONE);
                } else {
                    tvBuyState.setVisibility(View.VISIBLE);
                }
                // Clears every selection flag before marking the tapped item, so exactly one
                // subject is highlighted.
                for (QuestionResultBean.SubjectChildrenBean childrenBean : subjectChildrenBeanList) {
                    childrenBean.setSelected(false);
                }
                subjectChildrenBeanList.get(position).setSelected(true);
                questionClassifyAdapter.notifyDataSetChanged();
                //加载水球
                wvFraciton.setShowWave(false);
                // The wave ball stays hidden until showDataReport receives a report that has a
                // score.
                mQuestionPresenter.getDataRrport(mCurrentSubectID);
                popupWindow.dismiss();
            }
        });
        rl_question_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens course selection with the current course code. A course change made there
                // comes back through the QuestionsIndexMessageEvent handler.
                SelectCourseClassActivity.start(mActivity, mCouserClassCode);
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void initView() {
        // Built once here, then reused by showLoadingDialog and closeLoadingDialog.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        mQuestionPresenter = new QuestionPresenter(mActivity, this);
        // Initial index fetch. The login handler repeats the same arguments, while a course change
        // passes "no" and the new course code.
        mQuestionPresenter.getQuestionIndex("yes", "");

        // 背景图
        wvBg.setShapeType(WaveView.ShapeType.SQUARE);
        wvBg.setWaveColor(
                Color.parseColor("#6655afff"),
                Color.parseColor("#55afff"));

        // Only constructed here; the animation is started in onResume.
        mWaveHelper = new WaveHelper(wvBg, 0.5f);

        //测试水球
        wvFraciton.setShapeType(WaveView.ShapeType.CIRCLE);
        wvFraciton.setWaveColor(
                Color.parseColor("#4c55afff"),
                Color.parseColor("#2155afff"));
        wvFraciton.setBorder(4, Color.parseColor("#dddddd"));
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void singUpExamSeccuss() {

    }

    @Override
    public void showLoadingDialog() {
        // Closes any open dialog first, so repeated calls never stack dialogs.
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
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }

    @Override
    public void showQuesitonData(QuestionResultBean questionResultBean) {
        // A null list returns early, and an empty list skips the block. Either way the previous
        // subject, labels and popup are kept.
        if (questionResultBean.getSubjectChildren() == null) {
            return;
        }
        if (questionResultBean.getSubjectChildren().size() > 0) {
            subjectChildrenBeanList.clear();
            subjectChildrenBeanList.addAll(questionResultBean.getSubjectChildren());
            mCurrentSubectCode = subjectChildrenBeanList.get(0).getSubjectCode();
            mCurrentSubectID = subjectChildrenBeanList.get(0).getSubjectId();
            mCurrentSubectisBuy = subjectChildrenBeanList.get(0).getIsBuy();
            mIsShow = subjectChildrenBeanList.get(0).getIsOpen();
            SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
            SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
            SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
            String subjectName = subjectChildrenBeanList.get(0).getSubjectName().length() > 12 ? (subjectChildrenBeanList.get(0).getSubjectName().substring(0, 12) + "...") : subjectChildrenBeanList.get(0).getSubjectName();
            // Only item 0 is marked here; the other items keep whatever selected flag they came
            // with.
            subjectChildrenBeanList.get(0).setSelected(true);
            tvQuestionSubjectName.setText(subjectName);
            //加载水球
            wvFraciton.setShowWave(false);
            mQuestionPresenter.getDataRrport(mCurrentSubectID);

            String isBuy = subjectChildrenBeanList.get(0).getIsBuy();
            // Stored so that the popup's course row can open course selection for this course.
            mCouserClassCode = questionResultBean.getCourseCode();
            if ("1".equals(isBuy)) {
                tvBuyState.setVisibility(View.VISIBLE);
            } else {
                tvBuyState.setVisibility(View.GONE);
            }

            // Built after the list is filled so that the new adapter shows the new subjects.
            initPopupWindow();
        }
    }

    @Override
    public void showDataReport(DataReportRequestBean reportRequestBean) {
        if (reportRequestBean != null) {
            tvQuestionNum.setText(reportRequestBean.getTotalCount() + "次");
            StringBuilder stringBuilder = new StringBuilder();
            int totalmintes = reportRequestBean.getTotalmintes();
            // The total is split as seconds: dividing by 3600 gives hours and the remainder over
            // 60 gives minutes. For example, 3725 gives 1 and 2, shown as "01时02分"; leftover
            // seconds are dropped.
            long hour = totalmintes / 3600;
            long minte = (totalmintes % 3600) / 60;
            processTime(stringBuilder, hour);
            stringBuilder.append("时");
            processTime(stringBuilder, minte);
            stringBuilder.append("分");
            tvQuestionTime.setText(stringBuilder);
            // A score is shown only when the result is non-null and the score is non-empty.
            // Otherwise "0.0" is shown and the ball stays hidden, as callers left it.
            if (reportRequestBean.getResult() != null && !"".equals(reportRequestBean.getScore())) {
                tvFraction.setText(reportRequestBean.getScore());
                String rightpersent = reportRequestBean.getRightpersent();
                // Drops the last character of the percent string and divides by 100: "75%" becomes
                // 0.75. If the remaining text is not a number, Float.valueOf throws
                // NumberFormatException.
                mRightpersent = Float.valueOf(rightpersent.substring(0, rightpersent.length() - 1)) / 100;
                wvFraciton.setShowWave(true);
                //加载水球
                if (mWaveHelper1 != null) {
                    // Cancels the old helper before replacing it, so two animations never drive
                    // the same wave view.
                    mWaveHelper1.cancel();
                }
                mWaveHelper1 = new WaveHelper(wvFraciton, mRightpersent);
                mWaveHelper1.start();
            } else {
                tvFraction.setText("0.0");
            }
            // The flag defaults to true and is saved as false right after the hand hint starts, so
            // later reports skip the hint.
            boolean isFirstQuestion = (boolean) SharePreferencesUtil.getData(mActivity, "isFirstQuestion", true);
            if (isFirstQuestion) {
                ivHand.setVisibility(View.VISIBLE);
                startAnimation(ivHand,civMyFraciton);
                SharePreferencesUtil.saveData(mActivity, "isFirstQuestion", false);
            }
        }
    }

    /**
     * Pads a value to two digits: 0 gives "00", 5 gives "05" and 12 gives "12". Negative values
     * are appended without padding.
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
    public void showMyExamCalc(GetMyExamCalcRequestBean requestBean) {

    }

    @Override
    public void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the dialog is closed, so any later show request is ignored.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理专业更换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionsIndexMessageEvent questionsIndexMessageEvent) {
        //加载水球
        wvFraciton.setShowWave(false);
        String courseCode = questionsIndexMessageEvent.getCourseCode();
        mQuestionPresenter.getQuestionIndex("no", courseCode);
    }

    /**
     * 处理交卷成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent questionAssignmentSuccessEvent) {
        boolean isspContentData = questionAssignmentSuccessEvent.isSucess();
        //加载水球
        wvFraciton.setShowWave(false);
        // Only a successful submission refreshes the report. On failure the ball stays hidden
        // until a later report with a score arrives.
        if (isspContentData) {
            mQuestionPresenter.getDataRrport(mCurrentSubectID);
        }
    }

    /**
     * 设置动画的执行流程
     */
    public void startAnimation(final ImageView hand, CircleImageView myFushion) {
        float f = 20.0f;
        // Each target point is the centre of the score ball minus 20 px. For example, x = 100 and
        // width 80 give 100 + 40 − 20 = 120; the width is halved with integer division.
        float myFushionX = (myFushion.getX() + myFushion.getWidth() / 2) - f;
        float myFushionY = (myFushion.getY() + myFushion.getHeight() / 2) - f;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(hand, "y", hand.getY(), myFushionY);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(hand, "x", hand.getX(), myFushionX);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(hand, "scaleY", 1.0f, 0.7f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(hand, "scaleX", 1.0f, 0.7f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(hand, "alpha", 0.8f, 1.0f);
        // A repeat count of 3 makes each animator run four times. At 1500 ms each, the hint lasts
        // about 6 seconds, and with the default restart mode the hand jumps back to its start on
        // every cycle.
        animatorX.setRepeatCount(3);
        animatorY.setRepeatCount(3);
        scaleX.setRepeatCount(3);
        scaleY.setRepeatCount(3);
        alpha.setRepeatCount(3);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY, alpha, scaleX, scaleY);
        set.setDuration(1500);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
        // Although the listener is added after start, it still receives the set's end once all the
        // repeats finish, and that end hides the hand.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hand.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes initView has already created mWaveHelper. The score helper is cancelled only if
        // a report with a score has built it.
        mWaveHelper.cancel();
        if (mWaveHelper1 != null) {
            mWaveHelper1.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animations that onPause cancelled; it relies on the same initView
        // precondition.
        mWaveHelper.start();
        if (mWaveHelper1 != null) {
            mWaveHelper1.start();
        }
    }

    /**
     * 处理登录的事件信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage messageEvent) {
        if (messageEvent != null) {
            // Repeats the initial index fetch, so the screen reloads subjects and the report after
            // login.
            mQuestionPresenter.getQuestionIndex("yes", "");
        }
    }

}
