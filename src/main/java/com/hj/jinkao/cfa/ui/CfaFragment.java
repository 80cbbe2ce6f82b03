/*
 * Shows the CFA course tab: the chosen course's stage list, an exam-countdown and ranking card,
 * and shortcuts to notes, mistakes, collection, history and ability screens. initView picks the
 * course from the application's selectCourseId, asks CfaPresenter to find one, or shows the empty
 * view. The presenter answers through showCfaInfo, showEmpView, showMyExamCalc and
 * findSelectedCourseId. While hasread is "0", a shortcut opens the protocol screen first and parks
 * the target Intent in mIntent until a CfaAgreeProtocolEvent arrives. EventBus events for login,
 * course refresh and exam-date changes re-run presenter requests.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.adapter.StageListAdapter;
import com.hj.jinkao.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.hj.jinkao.cfa.contract.CfaContract;
import com.hj.jinkao.cfa.event.CfaAgreeProtocolEvent;
import com.hj.jinkao.cfa.event.RefreshMyCfa;
import com.hj.jinkao.cfa.presenter.CfaPresenter;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.questions.ui.RankingListActivity;
import com.hj.jinkao.questions.ui.SetExamDateActivity;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CfaFragment extends BaseFragment implements CfaContract.View {
    @BindView(R.id.tv_cfa_name)
    TextView tvCfaName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_study_pm)
    TextView tvStudyPm;
    @BindView(R.id.tv_mingStudy)
    TextView tvMingStudy;
    @BindView(R.id.tv_pre_mingStudy)
    TextView tvPreMingStudy;
    @BindView(R.id.tv_exam_pm)
    TextView tvExamPm;
    @BindView(R.id.tv_mingExam)
    TextView tvMingExam;
    @BindView(R.id.tv_pre_mingExam)
    TextView tvPreMingExam;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_set_day)
    TextView tvSetDay;
    @BindView(R.id.tv_tip_day)
    TextView tvTipDay;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_potrocol)
    TextView tvPotrocol;
    @BindView(R.id.rv_stage_list)
    RecyclerView rvStageList;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_toDo)
    TextView tvToDo;
    @BindView(R.id.ll_day_info)
    LinearLayout llDayInfo;
    @BindView(R.id.rl_emp_view)
    RelativeLayout rlEmpView;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.ms_course_info)
    MyScrollview msCourseInfo;
    @BindView(R.id.tv_ability)
    TextView tvAbility;
    @BindView(R.id.rl_ability)
    RelativeLayout rlAbility;

    /**
     * "1" once the last showMyExamCalc reported exam data; onClick then opens the ranking list
     * instead of the exam-date screen. Starts as "0", so before any response the date screen is
     * used.
     */
    private String hasData = "0";
    /**
     * Screen to open after the user agrees to the protocol; launched by the CfaAgreeProtocolEvent
     * handler and set to null by the protocol link so that path launches nothing afterwards.
     */
    private Intent mIntent;
    /**
     * Set from the fifth argument of showCfaInfo and forced to "1" on agreement; "0" routes every
     * shortcut and stage click through the protocol screen first.
     */
    private String hasread;
    private List<StageListResultBean.StagesBean> stagesList =new ArrayList<>();
    private StageListAdapter stageListAdapter;
    private CfaPresenter cfaPresenter;
    private String mBigcourseId;
    /**
     * Empty string means no course is shown yet; onHiddenChanged tests for exactly "" before
     * asking the presenter to pick a course.
     */
    private String mCourseId="";
    /**
     * Tracks whether the tab is hidden so a login event can defer the course request until the tab
     * is shown.
     */
    private boolean isHidden=true;
    /**
     * Set to false when a login arrives while the tab is hidden, marking a course request still
     * owed to onHiddenChanged.
     */
    private boolean swichRequest=true;

    public static CfaFragment newInstance() {
        CfaFragment cfaFragment = new CfaFragment();
        return cfaFragment;
    }


    @Override
    protected void findView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cfa, container,false);
        return view;
    }

    /**
     * Refreshes the exam countdown on each return, but only for a logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only after initView, so a resume before that does nothing.
        if(null==cfaPresenter)return;
        if(((Myapplication)mActivity.getApplicationContext()).isLogin)
            cfaPresenter.getMyExamCalc();
    }

    /**
     * When the tab is shown and a login happened while it was hidden with no course loaded yet,
     * the deferred course-selection request is sent now.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden)isHidden=true;
        else {
            isHidden=false;
            if(!swichRequest&&"".equals(mCourseId)) cfaPresenter.getSwitchCfaCourse();
        }
        LogUtils.e(hidden+"");

    }

    /**
     * Builds the presenter, starts the first data request and wires the list adapter, then
     * registers for EventBus events; onDestroy undoes the registration.
     */
    @Override
    protected void initView() {
        mybarTvTitle.setVisibility(View.INVISIBLE);
        mybarLine.setVisibility(View.INVISIBLE);
        mybar.setBackgroundColor(Color.WHITE);
        initLoadingDialog("数据加载中...");
        cfaPresenter=new CfaPresenter(mActivity,this);
        Myapplication myapplication=(Myapplication)mActivity.getApplicationContext();
        // A non-empty selectCourseId loads that course directly. Otherwise a logged-in user gets a
        // course lookup that ends in findSelectedCourseId, and a logged-out user sees the login
        // prompt.
        if(!"".equals(myapplication.selectCourseId)) {
            mCourseId=myapplication.selectCourseId;
            cfaPresenter.getCfaCourseInfo(myapplication.selectCourseId);
        }else {
            if(myapplication.isLogin) {
                cfaPresenter.getSwitchCfaCourse();
            }else {
                showEmpView(mCourseId,mBigcourseId);
            }
        }
        // The adapter keeps the same stagesList instance, which showCfaInfo clears and refills in
        // place so notifyDataSetChanged shows the new stages.
        stageListAdapter=new StageListAdapter(R.layout.item_stage_list,stagesList);
        rvStageList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStageList.setAdapter(stageListAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        stageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before agreement, the protocol screen opens with the course id and the video
                // Intent is stored in mIntent, to start once the agreement event arrives.
                // Afterwards the stage video opens at once. The position indexes stagesList
                // because the adapter shows that list.
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,VideoPlayAliActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                    mIntent.putExtra("stageId",stagesList.get(position).getStageid());
                }else {
                    VideoPlayAliActivity.start(mActivity,mCourseId,stagesList.get(position).getStageid());
                }
                // Both trackers record the stage name; a failed put leaves the object without it
                // and the event is still sent.
                JSONObject pro = new JSONObject();
                try {
                    pro.put("阶段名", stagesList.get(position).getSname());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "进入阶段", pro);

                JSONObject pro1 = new JSONObject();
                try {
                    pro1.put("阶段名", stagesList.get(position).getSname());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK进入学考点", pro1);

            }
        });
        msCourseInfo.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScrollChanged(float currentY) {
                // At 20 or more pixels of scroll the top bar takes the navigation colour, shows
                // its title and line and hides the large course name; below 20 it goes back to
                // white. The cast requires the host activity to be MainActivity.
                if(currentY>=20){
                    mybarTvTitle.setVisibility(View.VISIBLE);
                    mybarLine.setVisibility(View.VISIBLE);
                    mybar.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_navigationbar));
                    StatusBarUtils.setStatusBarColor((MainActivity) mActivity,mActivity.getResources().getColor(R.color.bg_navigationbar));
                    tvCfaName.setVisibility(View.INVISIBLE);
                }else {
                    mybarTvTitle.setVisibility(View.INVISIBLE);
                    mybarLine.setVisibility(View.INVISIBLE);
                    mybar.setBackgroundColor(Color.WHITE);
                    tvCfaName.setVisibility(View.VISIBLE);
                    StatusBarUtils.setStatusBarColor((MainActivity) mActivity, Color.WHITE);
                }
            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScroll(float deltaY) {

            }
        });
    }

    /**
     * One handler for the bound views. Every shortcut except the protocol link, course switch and
     * exam card follows the same pattern: it is gated on hasread and opens the target screen with
     * mCourseId.
     */
    @OnClick({R.id.tv_potrocol,R.id.tv_change,R.id.rl_set_exam_day_info, R.id.ll_collection, R.id.ll_error, R.id.ll_notes, R.id.rl_ability, R.id.rl_history})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_potrocol:
                // Clears any parked Intent so agreeing from this plain protocol view starts no
                // other screen.
                mIntent=null;
                CfaProtocolActivity.start(mActivity,url,"");
                break;
            case R.id.tv_change:
                ChangeCourseActivity.start(mActivity);
                break;
            case R.id.rl_set_exam_day_info:
                // Chooses between the ranking list and the exam-date setup based on the last exam
                // response.
                if("1".equals(hasData)){
                    RankingListActivity.start(mActivity);
                }else {
                    SetExamDateActivity.start(mActivity);
                }
                break;
            case R.id.ll_notes: //笔记
                // Same protocol gate as the stage list: park the target Intent with the course id,
                // or open the screen directly.
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,CfaQuestionMarkListActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                }else {
                    CfaQuestionMarkListActivity.start(mActivity,mCourseId);
                }
                ZhugeSDK.getInstance().track(mActivity, "CFA看笔记");
                break;
            case R.id.ll_error: //错题
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,MistakesCollectionActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                }else {
                    MistakesCollectionActivity.start(mActivity,mCourseId);
                }
                break;
            case R.id.ll_collection: //收藏
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,CfaCollectionExamActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                }else {
                    CfaCollectionExamActivity.start(mActivity,mCourseId);
                }
                break;
            case R.id.rl_history:
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,CfaLearningHistoryActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                }else {
                    CfaLearningHistoryActivity.start(mActivity,mCourseId);
                }
                break;
            case R.id.rl_ability:
                if("0".equals(hasread)) {
                    CfaProtocolActivity.start(mActivity, url,mCourseId);
                    mIntent=new Intent(mActivity,CfaAbilityReportActivity.class);
                    mIntent.putExtra("courseId",mCourseId);
                }else {
                    CfaAbilityReportActivity.start(mActivity,mCourseId);
                }
                ZhugeSDK.getInstance().track(mActivity, "CFA能力报告");
                break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Protocol address handed to CfaProtocolActivity; filled from the fourth argument of
     * showCfaInfo.
     */
    private String url;
    /**
     * Stores the fourth argument as url, the fifth as hasread and the course id, then shows the
     * name and stages and swaps the empty view for the course view. Null or empty data leaves the
     * stage list empty, but the course view is still shown.
     */
    @Override
    public void showCfaInfo(String courseId,String courseName, List<StageListResultBean.StagesBean> data, String hasread,String hasprotocol) {
        url=hasread;
        this.hasread=hasprotocol;
        mCourseId=courseId;
        if(null!=courseName) {
            tvCfaName.setText(courseName);
            mybarTvTitle.setText(courseName);
        }
        stagesList.clear();
        if(null!=data&&data.size()>0)stagesList.addAll(data);
        stageListAdapter.notifyDataSetChanged();
        tvTip1.setVisibility(View.INVISIBLE);
        rlEmpView.setVisibility(View.GONE);
        msCourseInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The prompt depends on login state: logged-out users get a button to LoginActivity, and
     * logged-in users get a button that opens a browser page. It also stores the ids passed in and
     * hides the course view.
     */
    @Override
    public void showEmpView(String courseId,String bigcourseId) {

        if(!((Myapplication) mActivity.getApplicationContext()).isLogin) {
            tvTip.setText("登录后可以查看已报名课程");
            tvToDo.setText("登录");
            tvToDo.setVisibility(View.VISIBLE);
            tvToDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.start(mActivity,true);
                }
            });
        }else {
            tvTip.setText("暂未发现课程");
            tvToDo.setText("去逛一逛");
            tvToDo.setVisibility(View.VISIBLE);
            tvToDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://www.courses.example");
                    intent.setData(content_url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
        }
        // Stores the ids that were passed in; initView and findSelectedCourseId pass the current
        // fields, so their values stay unchanged.
        mCourseId=courseId;
        mBigcourseId=bigcourseId;
        msCourseInfo.setVisibility(View.GONE);
        rlEmpView.setVisibility(View.VISIBLE);
        tvTip1.setVisibility(View.VISIBLE);
    }

    /**
     * Records hasdata for onClick. With data it shows the countdown, the ranks and the course name
     * with a month prefix. Without data it shows the set-date prompt and arrow.
     */
    @Override
    public void showMyExamCalc(GetMyExamCalcRequestBean data) {
        hasData=data.getHasdata();
        if("1".equals(data.getHasdata())) {
            llDayInfo.setVisibility(View.VISIBLE);
            tvSetDay.setVisibility(View.GONE);
            ivGo.setVisibility(View.GONE);
            tvDayNum.setVisibility(View.VISIBLE);
            tvTipDay.setText("天");
            // The month comes from the application's ExamCaldate split on "-"; for a value whose
            // second part is "06", Integer.valueOf drops the zero and gives "6月". With no second
            // part the prefix stays empty.
            String month = "", ExamCaldate = ((Myapplication) mActivity.getApplicationContext()).ExamCaldate;
            if (!"".equals(ExamCaldate) && null != ExamCaldate) {
                String monthStr[] = ExamCaldate.split("-");
                if (monthStr.length>1&&null!=monthStr[1]) {
                    month = Integer.valueOf(monthStr[1]) + "月";
                }
            }
            tvCourseName.setText(month+data.getCourseName());
            // pm1 is parsed as a number: "0" shows the unranked text and hides the rank suffix,
            // and "12" shows 12 with the suffix. A null or non-numeric value throws, and the catch
            // shows the unranked text too.
            try {
                if(Integer.valueOf(data.getPm1())==0) {
                    tvStudyPm.setText("未上榜");
                    tvMingStudy.setVisibility(View.INVISIBLE);
                    tvPreMingStudy.setText("学习时长:");
                }else {
                    tvStudyPm.setText(data.getPm1());
                    tvMingStudy.setVisibility(View.VISIBLE);
                    tvPreMingStudy.setText("学习时长:第");
                }
            }catch (Exception e){
                tvStudyPm.setText("未上榜");
                tvMingStudy.setVisibility(View.INVISIBLE);
                tvPreMingStudy.setText("学习时长:");
            }

            // Same parsing and fallback as the study rank, applied to pm2 and the exam-paper
            // labels.
            try {
                if(Integer.valueOf(data.getPm2())==0) {
                    tvExamPm.setText("未上榜");
                    tvMingExam.setVisibility(View.INVISIBLE);
                    tvPreMingExam.setText("考前密卷:");
                }else {
                    tvExamPm.setText(data.getPm2());
                    tvMingExam.setVisibility(View.VISIBLE);
                    tvPreMingExam.setText("考前密卷:第");
                }
            }catch (Exception e){
                tvExamPm.setText("未上榜");
                tvMingExam.setVisibility(View.INVISIBLE);
                tvPreMingExam.setText("考前密卷:");
            }

            tvDayNum.setText(data.getDay());
        }else {
            llDayInfo.setVisibility(View.GONE);
            tvSetDay.setVisibility(View.VISIBLE);
            ivGo.setVisibility(View.VISIBLE);
            tvDayNum.setVisibility(View.GONE);
            tvTipDay.setText("提醒");
        }
    }

    /**
     * Picks the course id to show from the presenter's course groups and stores it in the
     * application's selectCourseId, then loads it. An empty or null result shows the empty view.
     */
    @Override
    public void findSelectedCourseId(List<ChangeCourseBean> result) {
        Myapplication myapplication=(Myapplication)mActivity.getApplicationContext();

        if(null!=result &&result.size()>0){
            // With several groups, every class in every group is scanned, and the last one with
            // hasselect "1" wins.
            if(result.size()>1) {
                for (int i = 0; i < result.size(); i++) {
                    if(null!=result.get(i).getBanjis())
                    for (int j = 0; j < result.get(i).getBanjis().size(); j++) {
                        if ("1".equals(result.get(i).getBanjis().get(j).getHasselect())) {
                            myapplication.selectCourseId = result.get(i).getBanjis().get(j).getCourseId();
                        }
                    }
                }
            }else  if(result.size()==1){
                if(null!=result.get(0).getBanjis()){
                    // For a single group, several classes are scanned the same way, while exactly
                    // one class is taken whether or not it is flagged. An empty class list sets
                    // nothing.
                    if(result.get(0).getBanjis().size()>1){
                        for (int i = 0; i < result.get(0).getBanjis().size(); i++) {
                            if ("1".equals(result.get(0).getBanjis().get(i).getHasselect())) {
                                myapplication.selectCourseId = result.get(0).getBanjis().get(i).getCourseId();
                            }
                        }
                    }else if(result.get(0).getBanjis().size()==1){
                        myapplication.selectCourseId=result.get(0).getBanjis().get(0).getCourseId();
                    }
                }
            }
            // selectCourseId is not reset first, so a value already there survives when no class
            // is flagged. If it is still empty, the user is sent to pick a course.
            if(!"".equals(myapplication.selectCourseId)) {
                cfaPresenter.getCfaCourseInfo(myapplication.selectCourseId);
                mCourseId=myapplication.selectCourseId;
            }else{
                ChangeCourseActivity.start(mActivity);
            }
        }else {
            showEmpView(mCourseId,mBigcourseId);
        }


    }

    /**
     * Pairs with the registration at the end of initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMyCfa cfaCourseInfo) {
        if(null!=cfaCourseInfo) {
            // An empty id reloads the current mCourseId after 1000 ms on the main thread.
            if("".equals(cfaCourseInfo.getCourseId())) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cfaPresenter.getCfaCourseInfo(mCourseId);
                    }
                }, 1000L);
            }else {
                // A non-empty id switches the shown course to it; a recreated tab loads it too.
                mCourseId=cfaCourseInfo.getCourseId();
                ((Myapplication)mActivity.getApplicationContext()).selectCourseId=mCourseId;
                cfaPresenter.getCfaCourseInfo(cfaCourseInfo.getCourseId());
            }
        }
    }

    /**
     * Agreement marks the protocol as read, so later clicks skip the gate, and starts the screen
     * parked in mIntent, if any.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaAgreeProtocolEvent agreeProtocolEvent) {
        if(null!=agreeProtocolEvent) {
            hasread="1";
            if(null!=mIntent)startActivity(mIntent);
        }
    }

    /**
     * On login a visible tab asks for the course at once; a hidden tab sets swichRequest to false
     * and onHiddenChanged sends the request later. The exam countdown is refreshed in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage msg) {
        if(null!=msg) {
            if(!isHidden){
                cfaPresenter.getSwitchCfaCourse();
                swichRequest=true;
            }
            else swichRequest=false;
            cfaPresenter.getMyExamCalc();
        }
    }

    /**
     * A saved exam date refreshes the countdown card so showMyExamCalc can switch it from the
     * prompt to the day count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetExamDataSuccessMessage msg) {
        if(null!=msg) {
            cfaPresenter.getMyExamCalc();
        }
    }




}
