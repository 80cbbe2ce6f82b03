/*
 * Runs a cash-flow calculator that keeps a list of rows, each with a cash value and a count, plus
 * a discount rate and a guess, and shows NPV and IRR when the equals button is tapped. Tapping a
 * row field, or the rate or guess box, records which value is being edited in mCurrentInputType,
 * mIndex and mCurrentTv, then opens a small keypad popup that can switch to a large one. Either
 * keypad writes back through onSetValue. A blank spacer view sits under the layout while a keypad
 * is open and is hidden when it closes. The "is_float" preference, matched against getCalcName,
 * decides whether back leaves the screen or sends the task to the background after closing the
 * calculator menu and posting a screenshot.
 */
package com.hj.jinkao.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.calculator.adapter.ChashFlowAdapter;
import com.hj.jinkao.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.calculator.calculateutils.CrashflowUtils;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to both keypad popups: the small one asks for the large keypad, the large one asks to
 * return to the small one, and both report entered values through onSetValue.
 */
public class CashflowActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.tv_i)
    TextView tvI;
    @BindView(R.id.tv_irr)
    TextView tvIrr;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.tv_npv)
    TextView tvNpv;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.activity_cashflow)
    LinearLayout activityCashflow;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    // 计算项
    public List<CashFlowParmasBean> cashFlowParmasBeanList = new ArrayList<>();
    // 适配器
    public ChashFlowAdapter chashFlowAdapter;
    /**
     * Discount rate as typed in percent, for example 5 for 5%; it is divided by 100 only when NPV
     * is computed.
     */
    private double iValue = 0;// 贴现率
    /**
     * Starting guess handed to the IRR search; the replay button resets it to 0.1.
     */
    private double gessValue = 0.1;// 预测值
    /**
     * Last IRR as a fraction, shown multiplied by 100 with a percent sign; NaN is displayed as
     * NaN%.
     */
    private double irrValue = 0;// irr率
    private double npvVale = 0;// npv值


    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;

    /**
     * Row being edited, taken from the clicked adapter position; only used while mCurrentInputType
     * is 0 or 1.
     */
    private int mIndex;// 当前赋值位置
    private String mCurrentString;
    private boolean mIsCurrentInput = false;// 若当前为实际值 false
    /**
     * Selects where onSetValue writes: row mIndex's cash value for 0, its count for 1, the
     * discount rate for 2, the guess for 3.
     */
    private String mCurrentInputType = "1";// 0、1 为计算项 2为贴现率 3为预测值
    /**
     * Text view that onSetValue updates for types 2 and 3; row edits do not set it.
     */
    private TextView mCurrentTv;
    /**
     * Decimal places for every displayed number, kept between 0 and 4 by the point buttons.
     */
    private int scale = 2;// 精度
    /**
     * Calculator name stored under is_float, or an empty string when none is saved; compared with
     * getCalcName to pick the menu label and the back behavior.
     */
    private String isFolat;
    /**
     * Spacer created the first time a keypad opens and reused afterwards; closePop hides it.
     */
    private View empView;


    /**
     * 开始计算器页面
     *
     * @param context  上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashflowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashflow);
        // Binds the annotated views and click handlers; it must follow setContentView so the ids
        // exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        initOther();
        // Built after initOther, so the list it receives already holds the six starting rows.
        chashFlowAdapter = new ChashFlowAdapter(R.layout.item_cashflow, cashFlowParmasBeanList, scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(this));
        rvParmars.setAdapter(chashFlowAdapter);
        // The guide image shows until it is tapped once; the tap saves is_show_jsq_ydt as true, so
        // later openings skip it.
        Boolean isShowJsqYdt = (Boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if(!isShowJsqYdt){
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(CashflowActivity.this,"is_show_jsq_ydt",true);
                }
            });
        }else{
            ivYdt.setVisibility(View.GONE);
        }
    }

    private void initOther() {
        // Starts with six rows numbered 0 to 5, each with cash value 0 and count 1; the last
        // constructor argument is true only for row 0.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0.00, 1.00, true));
            } else {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0.00, 1.00, false));
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("IRR与NPV计算器");
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // The label reads 悬浮 when nothing is stored or another calculator's name is, and 取消悬浮 only
        // when this calculator's name is stored.
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else{
            if(getCalcName().equals(isFolat)){
                mybarTvMenu.setText("取消悬浮");
            }else{
                mybarTvMenu.setText("悬浮");
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume because the stored name can change while this screen is paused,
        // which keeps the label and back behavior current.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else{
            if(getCalcName().equals(isFolat)){
                mybarTvMenu.setText("取消悬浮");
            }else{
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    @Override
    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing highlights first leaves only the field tapped now highlighted.
                clearBg();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Closing the keypad before the removal keeps an open keypad from writing
                        // through mIndex to a row that has moved.
                        closePop();
                        cashFlowParmasBeanList.remove(position);
                        // Renumbers the remaining rows from 0 after a removal. For example,
                        // removing position 1 of six rows leaves five rows numbered 0 to 4.
                        for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
                            cashFlowParmasBeanList.get(i).setNum(i);
                        }
                        chashFlowAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_cfj_value:// 赋值
                        // Highlight code 1 marks the cash-value field and 2 the count field; the
                        // field's current value becomes the keypad's starting text.
                        cashFlowParmasBeanList.get(position).setBgSelect("1");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getCfjValue());
                        mCurrentInputType = "0";
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.tv_nj_value:// 赋值
                        cashFlowParmasBeanList.get(position).setBgSelect("2");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getNjValue());
                        mCurrentInputType = "1";
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.ll_item:
                        closePop();
                        break;
                }

            }
        });
    }

    /**
     * 监听返回按钮
     *
     * @param keyCode 返回码
     * @param event   事件
     */
    @Override
    protected void onDestroy() {
        // A keypad still showing when the screen finishes is dismissed with it.
        closePop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back keys; all other keys go to the default key handling. Back is only
        // handled on its first event, not on auto-repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // With nothing stored, or another calculator stored, back finishes this screen; only
            // when this calculator's name is stored does the screen stay alive in the background.
            if ("".equals(isFolat)){
                finish();
                ActivityManager.getInstance().killActivity(this);
            }else{
                if(getCalcName().equals(isFolat)){
                    // Closes the calculator menu, posts a screenshot of this screen when one is
                    // obtained, then moves the whole task back with no transition animation.
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if(bitmap != null){
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                }else{
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
            }

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.btn_add, R.id.btn_replay, R.id.tv_guess, R.id.iv_equal, R.id.tv_i, R.id.mybar_iv_back, R.id.iv_point_reduce, R.id.iv_point_plus, R.id.activity_cashflow, R.id.mybar_tv_menu})
    public void onClick(View view) {
        // Every click first clears row and box highlights, including clicks that only close the
        // keypad.
        clearBg();
        switch (view.getId()) {
            // Branches the same way as the back key in onKeyDown.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)){
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }else{
                    if(getCalcName().equals(isFolat)){
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(this);
                        if(bitmap != null){
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    }else{
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }
                }

                break;
            case R.id.btn_add:
                // New rows take the current size as their number, so numbering stays continuous;
                // the flag is true only when the list was empty.
                int size = cashFlowParmasBeanList.size();
                if (size == 0) {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(size, 0.00, 1.00, true));
                } else {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(size, 0.00, 1.00, false));
                }
                chashFlowAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_replay:
                // Resets rate, results and guess, zeroes each row's cash value and sets each count
                // back to 1 while keeping the rows; setScale then redraws all fields.
                iValue = 0;
                irrValue = 0;
                npvVale = 0;
                gessValue = 0.1;
                for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
                    cashFlowParmasBeanList.get(i).setCfjValue(0);
                    cashFlowParmasBeanList.get(i).setNjValue(1.00);
                }
                setScale();
                break;
            case R.id.tv_i:
                tvI.setBackgroundResource(R.drawable.textview_press);
                // The rate box text still carries its percent sign, which onSetValue strips from
                // the keypad result.
                mCurrentString = tvI.getText().toString();
                mCurrentTv = tvI;
                mIsCurrentInput = true;
                mCurrentInputType = "2";
                showSmallCalcPop();
                break;
            case R.id.tv_guess:
                tvGuess.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvGuess.getText().toString();
                mCurrentTv = tvGuess;
                mIsCurrentInput = false;
                mCurrentInputType = "3";
                showSmallCalcPop();
                break;
            case R.id.iv_equal:
                // 计算 NPV 的值
                npvVale = CrashflowUtils.getNPV(MathExtendUtils.divide(iValue, 100.00), cashFlowParmasBeanList);
                // The rate is turned from percent into a fraction first, for example 5 becomes
                // 0.05, and the NPV is shown rounded to scale places.
                tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));
                // 计算irr
                irrValue = CrashflowUtils.getIrr(gessValue, cashFlowParmasBeanList);
                // The IRR search can yield NaN, shown as NaN%; otherwise the fraction is shown as
                // a percent, for example 0.1234 at scale 2 gives 12.34%.
                if (Double.isNaN(irrValue)) {
                    tvIrr.setText("NaN%");
                } else {
                    String irr = DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100), scale) + "%";
                    tvIrr.setText(irr);
                }
                break;
            case R.id.iv_point_plus:
                // Precision stops at 4 places going up and at 0 going down; setScale redraws every
                // number with the new value.
                if (scale < 4) {
                    scale++;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                setScale();
                break;
            case R.id.activity_cashflow:
                closePop();
                break;
            case R.id.mybar_tv_menu:
                // Toggles floating: storing this name replaces any other calculator's name, so
                // only one is saved at a time; tapping again while this name is stored clears it.
                if("".equals(isFolat)){
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                }else{
                    if(getCalcName().equals(isFolat)){
                        SharePreferencesUtil.saveData(this, "is_float","");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    }else{
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;

        }
    }

    /**
     * 展示小键盘
     */
    public void showSmallCalcPop() {
        // The first call creates the small keypad and shows it at the bottom; later calls reuse
        // it.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // While the large keypad is open, the new field's value goes to it and the method
            // returns before resizing the spacer, which keeps its larger height.
            if (bigCalcPop != null && bigCalcPop.isShowing()) { // 大键盘展示时更新其内容
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        if(empView != null){
            // Spacer height is 45% of the screen height minus 50 dp in pixels; for example, a
            // 2000-pixel screen where 50 dp is 150 pixels gives 900 minus 150, so 750.
            int i = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, i);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        }else{
            empView = new View(this);
            int i = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, i);
            empView.setLayoutParams(layoutParams);
            // Appended as the last child of the root layout, so it sits below the list and the
            // result area.
            activityCashflow.addView(empView);
        }
    }


    /**
     * 展示大键盘
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            // The large keypad is created once and then refilled with the current field value each
            // time it opens.
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if(empView != null){
            // Uses 55% of the screen height instead of 45%; on the same 2000-pixel screen that is
            // 1100 minus the 50 dp offset.
            int i = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, i);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        }else{
            empView = new View(this);
            int i = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, i);
            empView.setLayoutParams(layoutParams);
            activityCashflow.addView(empView);
        }
    }

    /**
     * 赋值
     *
     * @param value 值
     */
    @Override
    public void onSetValue(String value) {
        // Stored so that switching between the small and large keypads carries the latest value.
        mCurrentString = value;
        if ("0".equals(mCurrentInputType)) {
            // Double.parseDouble throws NumberFormatException if the keypad text is not a number.
            cashFlowParmasBeanList.get(mIndex).setCfjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("1".equals(mCurrentInputType)) {
            cashFlowParmasBeanList.get(mIndex).setNjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("2".equals(mCurrentInputType)) {
            // Drops the last character before parsing, so 12.5% gives 12.5; the box is then
            // redrawn with the sign added back.
            iValue = Double.parseDouble(value.substring(0, value.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(iValue, scale) + "%");
        } else if ("3".equals(mCurrentInputType)) {
            gessValue = Double.parseDouble(value);
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }
    }


    /**
     * 处理显示键盘事件
     */
    @Override
    public void onSmallClick() {
        // Called when the large keypad asks for the small one; the work is shared with row and box
        // taps.
        showSmallCalcPop();
    }

    /**
     * 关闭键盘
     */
    private void closePop() {
        // Dismisses whichever keypads are open and hides the spacer, so the layout regains its
        // full height.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if(empView != null){
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置精度
     */
    private void setScale() {
        // Redraws every displayed number after a precision change or reset; rows pick up the new
        // scale through the adapter.
        chashFlowAdapter.setScale(scale);
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setText(DecimalFormatUtils.DoubleFormat(iValue, scale) + "%");
        if (Double.isNaN(irrValue)) {
            tvIrr.setText("NaN%");
        } else {
            tvIrr.setText(DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100), scale) + "%");
        }
        tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));
        tvGuess.setText(DecimalFormatUtils.DoubleFormat(gessValue, scale));
    }


    private void clearBg() {
        // Resets every row's highlight code to 0 and both boxes to their normal background.
        for (CashFlowParmasBean cashFlowParmasBean : cashFlowParmasBeanList) {
            cashFlowParmasBean.setBgSelect("0");
        }
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvGuess.setBackgroundResource(R.drawable.textview_normal_wihte);

    }
    /**
     * 获取Classname
     */
    public static String getCalcName(){
        // Fixed name written to the is_float preference to mark this calculator as floating, and
        // compared with the stored value to tell whether that calculator is this one.
        return "CashflowActivity";
    }
}
