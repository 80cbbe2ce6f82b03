/*
 * Lets the user choose an exam date, a course and whether they will sit the exam, then sends that
 * choice through SetExamDatePresenter. initView sets up a calendar that starts today and asks the
 * presenter for the course list. showMainClass fills the course picker and preloads the saved
 * course, attend flag and date from fields on Myapplication. Each edit updates a current value and
 * calls setOkState, which compares it with the init* snapshot. On success, setExamSuccess writes
 * the result back to Myapplication, logs an analytics event, posts SetExamDataSuccessMessage and
 * closes the screen.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.questions.contract.SetExamDateContract;
import com.hj.jinkao.questions.presenter.SetExamDatePresenter;
import com.hj.jinkao.widgets.SimpleTriangleView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class SetExamDateActivity extends BaseActivity implements SetExamDateContract.View{
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.sv_last)
    SimpleTriangleView svLast;
    @BindView(R.id.sv_next)
    SimpleTriangleView svNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.cv_calendarView)
    CalendarView cvCalendarView;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Read once when the activity is built, as [year, month, day]. It serves as the calendar's
     * start, its default page and its preselected day, and later as the lower bound for a saved
     * date.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();//当前日期
    /**
     * Date sent to setExamDate as "year-month-day". Dates built from calendar numbers carry no
     * zero padding, e.g. 2024-3-5.
     */
    private String mDate;

    private SetExamDatePresenter mSetExamDatePresenter;
    OptionsPickerView pvOptions;
    private List<String> mOptionsItems = new ArrayList<>();
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    private ClassifyResultBean.ClassifyBean mClassifyBean;
    /**
     * "1" means the user will sit the exam and "0" means they will not; setExamDate receives this
     * value as is.
     */
    private String isYesOrNo = "0";
    private String mCourseID ="";
    private String mCourseName="";
    private int courseSelectedIndex = 0;//选中的课程索引，默认为0；

    //原始数据
    private String initDate;
    /**
     * Starting values captured in initCalendar and showMainClass. setOkState compares the current
     * values against them.
     */
    private String initIsYesOrNo="0";
    private String initCourseID = "";
    private String initCourseName="";
    private int initCourseSelectedIndex = 0;
    private boolean isChange = false;

    /**
     * Launch helper; it passes no extras, so every initial value comes from the calendar defaults
     * and Myapplication.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext,SetExamDateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_exam_date);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {

        initCalendar();
        initLoadingDialog("数据加载中...");
        mSetExamDatePresenter = new SetExamDatePresenter(this, this);
        mSetExamDatePresenter.getMainClassList();
    }

    /**
     * The calendar takes "year.month.day" strings: valid range from today, first page at the
     * current month, today preselected.
     */
    private void initCalendar() {
        //设置有效日期
        cvCalendarView.setStartEndDate(cDate[0] + "." + cDate[1]+"."+cDate[2], "2100.12")
                .setDisableStartEndDate(cDate[0] + "." + cDate[1]+"."+cDate[2], "2100.12")
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0]+"."+cDate[1]+"."+cDate[2])
                .init();

        tvDate.setText(cDate[0] + " / " + cDate[1]);
        // mDate is still null on the first call, so this branch always sets both mDate and
        // initDate to today. showMainClass may later replace them with a saved date.
        if(mDate == null || "".equals(mDate)){
            mDate = cDate[0]+"-"+cDate[1]+"-"+cDate[2];
            initDate = mDate;
        }
    }

    @Override
    protected void initListener() {
        cvCalendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvDate.setText(date[0] + " / " + date[1]);
            }
        });

        cvCalendarView.setOnSingleChooseListener(new OnSingleChooseListener(){

            @Override
            public void onSingleChoose(View view, DateBean date) {
                // initDate was set in initCalendar, so split never runs on null here.
                if(date != null){
                    mDate = date.getSolar()[0]+"-"+date.getSolar()[1]+"-"+date.getSolar()[2];
                    // Rebuilds initDate without zero padding so it compares with mDate in the same
                    // form. For example, "2024-03-05" becomes "2024-3-5"; otherwise picking the
                    // same saved day would still count as a change.
                    String[] dates = initDate.split("-");
                    int month,day;
                    month = Integer.valueOf(dates[1]);
                    day = Integer.valueOf(dates[2]);
                    initDate = Integer.valueOf(dates[0])+"-"+month+"-"+day;
                    setOkState();
                }
            }
        });

        // Opens the course picker; it is built lazily in showPickerView.
        llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
    }
    /**
     * The back arrow closes the screen without saving; the triangles page the calendar by month.
     * Yes and No restyle both buttons so only the chosen one is light yellow, then recheck the OK
     * state.
     */
    @OnClick({R.id.mybar_iv_back, R.id.sv_last, R.id.sv_next,R.id.tv_yes,R.id.tv_no,R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.sv_last:
                cvCalendarView.lastMonth();
                break;
            case R.id.sv_next:
                cvCalendarView.nextMonth();
                break;
            case R.id.tv_yes:
                isYesOrNo = "1";
                tvYes.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                tvNo.setBackgroundResource(R.drawable.shape_white_corner);
                tvYes.setTextColor(getResources().getColor(R.color.btn_normal));
                tvNo.setTextColor(Color.WHITE);
                setOkState();
                break;
            case R.id.tv_no:
                isYesOrNo = "0";
                tvYes.setBackgroundResource(R.drawable.shape_white_corner);
                tvNo.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                tvYes.setTextColor(Color.WHITE);
                tvNo.setTextColor(getResources().getColor(R.color.btn_normal));
                setOkState();
                break;
            case R.id.tv_ok:
                // OK does nothing unless date, attend or course differs from its starting value.
                if(!isChange){
                    return;
                }
                // Sends the current course, date and attend flag; the presenter reports back
                // through setExamSuccess or showMessage.
                mSetExamDatePresenter.setExamDate(mCourseID,mDate,isYesOrNo);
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
     * 获取主课程列表成功
     */
    @Override
    public void showMainClass(List<ClassifyResultBean.ClassifyBean> list) {
        // A null or empty list leaves every field at its default, so OK stays disabled until the
        // user changes something.
        if(list!=null && list.size()>0){
            mClassifyBeanList.addAll(list);
            Myapplication appState = (Myapplication) getApplication();
            // A saved course id takes priority. The loop below then looks up its name and picker
            // index; if no entry matches, tvClass stays unset and the index stays 0.
            if(!"".equals(appState.bigCourseId)) {
                mCourseID = appState.bigCourseId;
            }else{
                mCourseID = mClassifyBeanList.get(0).getCourseId();
                tvClass.setText(mClassifyBeanList.get(0).getCourseName());
                mCourseName = mClassifyBeanList.get(0).getCourseName();
                courseSelectedIndex = 0;
            }
            // Taken before any picker choice, so a later selection of a different course enables
            // OK.
            initCourseID = mCourseID;
            // Each course name goes into mOptionsItems in list order, so picker index i maps to
            // mClassifyBeanList.get(i).
            for(int i = 0;i<mClassifyBeanList.size();i++){
                mOptionsItems.add(mClassifyBeanList.get(i).getCourseName());
                if(mClassifyBeanList.get(i).getCourseId().equals(mCourseID)){
                    tvClass.setText(mClassifyBeanList.get(i).getCourseName());
                    mCourseName = mClassifyBeanList.get(i).getCourseName();
                    courseSelectedIndex = i;
                }

            }

            // An empty hasExam means nothing was set before: isYesOrNo keeps "0" and the buttons
            // keep their layout styling.
            if(!"".equals(appState.hasExam)){//如果设置过考试日期
                isYesOrNo = appState.hasExam;//1 参加考试；0 不参加考试
                initIsYesOrNo = isYesOrNo;
                if("0".equals(isYesOrNo)){
                    tvYes.setBackgroundResource(R.drawable.shape_white_corner);
                    tvNo.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                    tvYes.setTextColor(Color.WHITE);
                    tvNo.setTextColor(getResources().getColor(R.color.btn_normal));
                }else if("1".equals(isYesOrNo)){
                    tvYes.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                    tvNo.setBackgroundResource(R.drawable.shape_white_corner);
                    tvYes.setTextColor(getResources().getColor(R.color.btn_normal));
                    tvNo.setTextColor(Color.WHITE);
                }
            }

            // A saved exam date replaces today as both the current and the starting date.
            if(!"".equals(appState.ExamCaldate)){
                mDate = appState.ExamCaldate;
                // Keeps only the "yyyy-MM-dd" part, e.g. "2024-06-15 00:00:00" becomes
                // "2024-06-15".
                if(mDate.length()>10){
                    mDate = mDate.substring(0, 10);
                }
                initDate = mDate;
                String[] dates = mDate.split("-");
                int month,day;
                month = Integer.valueOf(dates[1]);
                day = Integer.valueOf(dates[2]);
                int[] dd = new int[]{Integer.valueOf(dates[0]), month, day};
                long epochMilli = CalendarUtil.dateToMillis(dd);
                // A saved date earlier than today cannot be shown, because the calendar starts
                // today. It stays on today and the current-month header, though mDate still holds
                // the past date until the user picks one.
                if(epochMilli < CalendarUtil.dateToMillis(cDate)){
                    cvCalendarView.toSpecifyDate(cDate[0],cDate[1],cDate[2]);
                }else{
                    cvCalendarView.toSpecifyDate(Integer.valueOf(dates[0]),month,day);
                    tvDate.setText(Integer.valueOf(dates[0]) + " / " + month);
                }
            }


        }
    }

    @Override
    public void setExamSuccess(SetExamDateRequestBean.ResultBean beanList) {
        // A null result does nothing, and the screen stays open.
        if(beanList!=null){
            Myapplication appState = (Myapplication) getApplication();
            // These Myapplication fields are what showMainClass reads, so the next visit opens on
            // the values just saved.
            appState.bigCourseId = beanList.getBigcourseId();
            appState.hasExam = beanList.getHasexam();//1 参加考试；0 不参加考试
            appState.ExamCaldate = beanList.getCaldate();
            appState.courseName = mCourseName;

            // Today is passed through the date-only format to drop the time of day, so the
            // difference counts whole days.
            long current = TimeUtils.strToDate(TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE), TimeUtils.DATE_FORMAT_DATE).getTime();//系统时间
            long examDate = TimeUtils.strToDate(beanList.getCaldate(), TimeUtils.DEFAULT_DATE_FORMAT).getTime();//考试时间
            long differenceValue = examDate - current;//差值
            // Integer division truncates. An exam two days away gives 172800000 / 86400000 = 2; a
            // difference under one day gives 0.
            appState.day = (int) (differenceValue / (1000 * 60 * 60 * 24)) + "";

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("考试科目", mCourseName);
                // Characters 5 to 7 are the month of a "yyyy-MM-dd" date, e.g. "2024-06-15" gives
                // "06".
                jsonObject.put("月份", beanList.getCaldate().substring(5, 7)+"月份");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "设置考试日期", jsonObject);

            // Stores an empty "exam_tip_day" value in shared preferences.
            SharePreferencesUtil.saveData(SetExamDateActivity.this, "exam_tip_day","");
            // Posted before finish so subscribers on other screens learn of the new date while
            // this one closes.
            EventBus.getDefault().post(new SetExamDataSuccessMessage());
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    /**
     * 显示课程科目
     */
    private void showPickerView() {//弹出选择器

        // 选项选择器
        if(pvOptions == null){
            // Built only on the first open. The item list and starting index are applied only
            // then; later opens reuse the same picker with its own selection.
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View view) {
                    mClassifyBean = mClassifyBeanList.get(options1);
                    tvClass.setText(mOptionsItems.get(options1));
                    mCourseID = mClassifyBean.getCourseId();
                    mCourseName = mClassifyBean.getCourseName();
                    courseSelectedIndex = options1;
                    setOkState();
                }
            }).build();
            pvOptions.setPicker(mOptionsItems);//一级选择器
            pvOptions.setSelectOptions(courseSelectedIndex);
        }

        // Guards against showing the picker again while it is already on screen.
        if(!pvOptions.isShowing()){
            pvOptions.show();
        }

    }

    /**
     * isChange holds while any of date, attend and course differs from its starting value. Padding
     * is reapplied after every background change because setting a background drawable can replace
     * the view's padding.
     */
    private void setOkState(){
        isChange = !initIsYesOrNo.equals(isYesOrNo) || !initDate.equals(mDate) || !initCourseID.equals(mCourseID);
        if(isChange) {
            tvOk.setBackgroundResource(R.drawable.button_blue_normal);
            tvOk.setPadding(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8));
            tvOk.setTextColor(Color.WHITE);
        }else{
            tvOk.setBackgroundResource(R.drawable.button_gray_normal);
            tvOk.setPadding(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8));
            tvOk.setTextColor(Color.WHITE);
        }
    }

}
