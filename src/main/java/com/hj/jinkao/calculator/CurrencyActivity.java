/*
 * Runs a time-value-of-money calculator screen whose n, I/Y, PV, PMT, FV, P/Y, C/Y and g values
 * all live in one CurrencyBean. Tapping a field makes it the edit target and opens a small keypad
 * popup, which can hand off to a larger one. Both keypads report back through onSetValue, which
 * parses the string into the bean and reformats that field. Tapping an equals icon passes the bean
 * to CurrencyUtils, which solves that one variable in place; the result is then shown at the
 * current decimal scale. A shared "is_float" preference names the calculator that floats, and
 * while it names this one, back sends the task to the background instead of finishing.
 */
package com.hj.jinkao.calculator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.calculator.bean.CurrencyBean;
import com.hj.jinkao.calculator.calculateutils.CurrencyUtils;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.questions.bean.FloatEvent;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class CurrencyActivity extends BaseActivity implements
        SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.tv_currency_n)
    TextView tvCurrencyN;
    @BindView(R.id.iv_currency_n_equal)
    ImageView ivCurrencyNEqual;
    @BindView(R.id.tv_currency_iy)
    TextView tvCurrencyIy;
    @BindView(R.id.iv_currency_iy_equal)
    ImageView ivCurrencyIyEqual;
    @BindView(R.id.tv_currency_pv)
    TextView tvCurrencyPv;
    @BindView(R.id.iv_currency_pv_equal)
    ImageView ivCurrencyPvEqual;
    @BindView(R.id.tv_currency_pmt)
    TextView tvCurrencyPmt;
    @BindView(R.id.iv_currency_pmt_equal)
    ImageView ivCurrencyPmtEqual;
    @BindView(R.id.tv_currency_fv)
    TextView tvCurrencyFv;
    @BindView(R.id.iv_currency_fv_equal)
    ImageView ivCurrencyFvEqual;
    @BindView(R.id.tv_currency_py)
    TextView tvCurrencyPy;
    @BindView(R.id.iv_currency_py_equal)
    ImageView ivCurrencyPyEqual;
    @BindView(R.id.tv_currency_cy)
    TextView tvCurrencyCy;
    @BindView(R.id.iv_currency_cy_equal)
    ImageView ivCurrencyCyEqual;
    @BindView(R.id.tv_currency_g)
    TextView tvCurrencyG;
    @BindView(R.id.iv_currency_g_equal)
    ImageView ivCurrencyGEqual;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.activity_currency)
    LinearLayout activityCurrency;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;


    /**
     * True while the extra parameter row llOther is expanded; both the arrow icon and the replay
     * button read and flip it.
     */
    private boolean isShowOther = false;
    /**
     * The field that receives keypad results; it is set by the field cases in onClick before
     * showSmallCalcPop runs, and onSetValue writes to it directly.
     */
    private TextView mCurrentTv;
    /**
     * True only for the percent fields iy and g, whose keypad strings end in a suffix character
     * that is stripped before parsing and re-added as "%" for display.
     */
    private boolean mIsCurrentInput = false;
    /**
     * Decimal places used for every displayed value; the plus and minus buttons keep it in the
     * range 0 to 8, starting at 2.
     */
    private int scale = 2;
    /**
     * Text of the field being edited, passed to whichever keypad is opened; onSetValue replaces it
     * with each new value.
     */
    private String mCurrentString;
    /**
     * Key that selects which bean setter onSetValue calls; it stays empty until a field is tapped,
     * so no setter matches before then.
     */
    private String mCurrentType = "";
    /**
     * Created on the first field tap and reused after that; later taps only retarget it with
     * setTextView.
     */
    private SmallCalcPop smallCalcPop;
    /**
     * Spacer appended to the root layout so the content can sit above an open keypad; it is added
     * once, then resized and shown again on later opens.
     */
    private View empView;
    private boolean isEnd = true;
    /**
     * Cached value of the "is_float" preference; empty when no calculator floats, otherwise
     * compared with getCalcName to decide the menu label and the back behaviour.
     */
    private String isFolat;
    /**
     * Created on the first request from the small keypad, in onBigClick.
     */
    private BigCalcPop bigCalcPop;
    /**
     * Holds every input and solved value; the replay button swaps in a new instance, and the
     * equals handlers write their results into it.
     */
    private CurrencyBean bean = new CurrencyBean();
    /**
     * Launches this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CurrencyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns an intent for this screen without starting it, for callers that start it themselves.
     */
    public static Intent actionIntent(Context context) {
        return new Intent(context, CurrencyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
    }

    @Override
    protected void findView() {}

    @Override
    protected void initListener() {}

    /**
     * Shows the guide image ivYdt until the user taps it once; that tap saves "is_show_jsq_ydt" as
     * true, so later launches hide the image.
     */
    @Override
    protected void initView() {
        initBar();
        // A missing flag reads as false, so the guide shows on the first launch.
        if(!(boolean) SharePreferencesUtil.getData(this,"is_show_jsq_ydt",false)){
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(CurrencyActivity.this,"is_show_jsq_ydt",true);
                }
            });
        }else{
            ivYdt.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the title bar; the menu text becomes the cancel-float label only when the stored
     * float name equals this calculator's name, and the float label otherwise, including when it
     * is empty.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("TVM计算器");
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    /**
     * The "is_float" preference is shared by key, so each return to the screen re-reads it and
     * refreshes both the cached isFolat and the menu label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A keypad still showing when the screen finishes is dismissed with it.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press acts; repeats from a held key are ignored. Back keys are
        // always consumed; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Three cases: nothing floats, so finish and remove from ActivityManager; this
            // calculator floats, so post CloseCalMain, post a screenshot if one was captured, and
            // move the task back with no animation; another calculator floats, so finish as in the
            // first case.
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Runs clearBg before the switch, so any click resets every field's background and only a
     * tapped field ends up with the pressed background.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.btn_replay, R.id.iv_currency_n_equal, R.id.iv_currency_iy_equal,
            R.id.iv_currency_pv_equal, R.id.iv_currency_pmt_equal, R.id.iv_currency_fv_equal,
            R.id.ll_start, R.id.ll_end, R.id.tv_currency_n, R.id.tv_currency_iy,
            R.id.tv_currency_pv, R.id.tv_currency_pmt, R.id.tv_currency_fv, R.id.tv_currency_py,
            R.id.tv_currency_cy, R.id.tv_currency_g, R.id.iv_down,
            R.id.iv_point_reduce, R.id.iv_point_plus, R.id.activity_currency,R.id.ll_content})
    public void onClick(View view) {
        clearBg();
        switch (view.getId()) {
            // Same three-way choice as the back key in onKeyDown.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(this);
                        if (bitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }
                }
                break;
            // Toggles the float state. For example, with isFolat empty, a tap stores
            // "CurrencyActivity" and posts FloatEvent, and a second tap stores "" again. If
            // another calculator's name is stored, it is overwritten with this one. FloatEvent is
            // posted only when floating is switched on.
            case R.id.mybar_tv_menu:
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                    EventBus.getDefault().post(new FloatEvent());

                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                        EventBus.getDefault().post(new FloatEvent());

                    }
                }
                break;
            // Starts over with a new bean, collapses the extra row with the closing rotation,
            // selects the end-of-period icon, and redraws every field through setSale.
            case R.id.btn_replay:
                bean = new CurrencyBean();
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180, 360);
                    animator.setDuration(150);
                    animator.start();
                }
                ivEnd.setImageResource(R.mipmap.ic_selected);
                ivStart.setImageResource(R.mipmap.ic_selected_no);
                setSale();
                break;
            // Solving n is refused when g is nonzero, and also when pv, pmt and fv all share a
            // sign. Zero counts as either sign, so all zeros are refused. For example, pv -1000,
            // pmt 0, fv 1500 passes, but pv 1000, pmt 0, fv 1500 is refused.
            case R.id.iv_currency_n_equal:
                if (bean.getG()!= 0){
                    ToastUtils.showShort(this,"无法计算出结果，g必须等于0");
                    break;
                }
                if ((bean.getPv()>= 0 && bean.getPmt()>= 0 && bean.getFv() >= 0)||
                        (bean.getPv()<= 0 && bean.getPmt()<= 0 && bean.getFv() <= 0)){
                    ToastUtils.showShort(this,"现金流符号相同，无法计算结果");
                    break;
                }
                // The solver writes n into the bean. A NaN result is shown as "NaN" and then reset
                // to 0, so the bean holds no NaN for later calculations or redraws.
                CurrencyUtils.getN(bean);
                if (Double.isNaN(bean.getN())) {
                    tvCurrencyN.setText("NaN");
                    bean.setN(0);
                    ToastUtils.showShort(this, "无法计算结果");
                } else {
                    tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
                }
                break;
            // Uses the same g and sign checks as n. The solved rate is stored as a fraction and
            // shown multiplied by 100, so 0.05 at scale 2 displays as "5.00%".
            case R.id.iv_currency_iy_equal:
                if (bean.getG()!= 0){
                    ToastUtils.showShort(this,"无法计算出结果，g必须等于0");
                    break;
                }
                if ((bean.getPv()>= 0 && bean.getPmt()>= 0 && bean.getFv() >= 0)||
                        (bean.getPv()<= 0 && bean.getPmt()<= 0 && bean.getFv() <= 0)){
                    ToastUtils.showShort(this,"现金流符号相同，无法计算结果");
                    break;
                }
                CurrencyUtils.getIy(bean);
                if (Double.isNaN(bean.getIy())) {
                    tvCurrencyIy.setText("NaN%");
                    bean.setIy(0);
                    ToastUtils.showShort(this, "无法计算结果");
                } else {
                    String iyStr = DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(bean.getIy(), 100.0), scale) + "%";
                    tvCurrencyIy.setText(iyStr);
                }
                break;
            // PV has no input checks here; only a NaN result is caught, shown and reset to 0.
            case R.id.iv_currency_pv_equal:
                CurrencyUtils.getPv(bean);
                if (Double.isNaN(bean.getPv())) {
                    tvCurrencyPv.setText("NaN");
                    bean.setPv(0);
                    ToastUtils.showShort(this, "无法计算结果");
                } else {
                    tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
                }
                break;
            // PMT is refused only when n is exactly 0; other inputs go straight to the solver.
            case R.id.iv_currency_pmt_equal:
                if (bean.getN() == 0) {
                    ToastUtils.showShort(this, "n 不能等于0");
                    break;
                }
                CurrencyUtils.getPMT(bean);
                if (Double.isNaN(bean.getPmt())) {
                    tvCurrencyPmt.setText("NaN");
                    bean.setPmt(0);
                    ToastUtils.showShort(this, "无法计算结果");
                } else {
                    tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
                }
                break;
            // Like PV, FV relies only on the NaN check after solving.
            case R.id.iv_currency_fv_equal:
                CurrencyUtils.getFv(bean);
                if (Double.isNaN(bean.getFv())) {
                    tvCurrencyFv.setText("NaN");
                    bean.setFv(0);
                    ToastUtils.showShort(this, "无法计算结果");
                } else {
                    tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
                }
                break;
            // Marks payments as due at the start of each period; the two icons always show
            // opposite states.
            case R.id.ll_start:
                bean.setIsend(false);
                ivEnd.setImageResource(R.mipmap.ic_selected_no);
                ivStart.setImageResource(R.mipmap.ic_selected);
                break;
            case R.id.ll_end:
                bean.setIsend(true);
                ivEnd.setImageResource(R.mipmap.ic_selected);
                ivStart.setImageResource(R.mipmap.ic_selected_no);
                break;
            // Adds one decimal place, up to 8; at 8 the press only redraws. setSale reformats
            // every field, not just the one being edited.
            case R.id.iv_point_plus: //计算器位数加
                if (scale < 8) {
                    scale++;
                }
                setSale();
                break;
            // Removes one decimal place, down to 0, and then redraws all fields.
            case R.id.iv_point_reduce: //计算器位数减
                if (scale > 0) {
                    scale--;
                }
                setSale();
                break;
            // Opening rotates the arrow from 0 to 180 degrees and closing from 180 to 360, so the
            // icon ends pointing up when the row is shown and down when it is hidden.
            case R.id.iv_down: //显示或隐藏其他参数
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180, 360);
                    animator.setDuration(150);
                    animator.start();
                } else {
                    isShowOther = true;
                    llOther.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 0, 180);
                    animator.setDuration(150);
                    animator.start();
                }
                break;
            // Each field case highlights its field, records its text, view and type key, and sets
            // the percent flag (true only for g and iy) before opening the keypad.
            case R.id.tv_currency_g:
                tvCurrencyG.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyG.getText().toString();
                mCurrentTv = tvCurrencyG;
                mIsCurrentInput = true;
                mCurrentType = "g";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_n:
                tvCurrencyN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyN.getText().toString();
                mCurrentTv = tvCurrencyN;
                mIsCurrentInput = false;
                mCurrentType = "n";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_iy:
                tvCurrencyIy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyIy.getText().toString();
                mCurrentTv = tvCurrencyIy;
                mIsCurrentInput = true;
                mCurrentType = "iy";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_pv:
                tvCurrencyPv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPv.getText().toString();
                mCurrentTv = tvCurrencyPv;
                mIsCurrentInput = false;
                mCurrentType = "pv";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_pmt:
                tvCurrencyPmt.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPmt.getText().toString();
                mCurrentTv = tvCurrencyPmt;
                mIsCurrentInput = false;
                mCurrentType = "pmt";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_fv:
                tvCurrencyFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyFv.getText().toString();
                mCurrentTv = tvCurrencyFv;
                mIsCurrentInput = false;
                mCurrentType = "fv";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_py:
                tvCurrencyPy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPy.getText().toString();
                mCurrentTv = tvCurrencyPy;
                mIsCurrentInput = false;
                mCurrentType = "py";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_cy:
                tvCurrencyCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyCy.getText().toString();
                mCurrentTv = tvCurrencyCy;
                mIsCurrentInput = false;
                mCurrentType = "cy";
                showSmallCalcPop();
                break;
            // Tapping the content or the root closes whichever keypads are open and hides the
            // spacer, so the layout returns to full height.
            case R.id.ll_content:
            case R.id.activity_currency:
                if (smallCalcPop != null && smallCalcPop.isShowing()){
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()){
                    bigCalcPop.dismiss();
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 显示输入框
     */
    public void showSmallCalcPop() {
        // The first call creates the small keypad and shows it. On later calls, if the big keypad
        // is showing, the new field goes to it and the method returns early without touching the
        // spacer. Otherwise the small keypad is retargeted and shown if it was hidden.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);

            smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        if (empView != null) {
            // The spacer height is 45% of the screen height minus 50dp. For example, a 2000px
            // screen at density 3 gives 900 - 150 = 750px. Its width is 0 because only the height
            // matters.
            int empHeight = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, empHeight));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int empHeight = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, empHeight));
            // Added to the root only once; every later open reuses this same view.
            activityCurrency.addView(empView);
        }
    }

    /**
     * Called by the small keypad to switch to the large one. It creates or retargets bigCalcPop
     * with the current field's text, percent flag and scale, then shows it. The spacer grows to
     * 55% of the screen minus 50dp, so a 2000px screen at density 3 gives 1100 - 150 = 950px.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int empHeight = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, empHeight));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int empHeight = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, empHeight));
            activityCurrency.addView(empView);
        }

    }

    /**
     * Receives each keypad result. The type key picks the bean setter, and percent types drop the
     * last character and divide by 100, so "5%" becomes 5 and is stored as 0.05.
     * Double.parseDouble throws NumberFormatException on a string it cannot parse.
     */
    @Override
    public void onSetValue(String val) {
        mCurrentString = val;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(val));
        } else if ("iy".equals(mCurrentType)) {
            double iy = MathExtendUtils.divide(Double.parseDouble(val.substring(0, val.length() - 1)), 100.0);
            bean.setIy(iy);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(val));
        } else if ("pmt".equals(mCurrentType)) {
            bean.setPmt(Double.parseDouble(val));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(val));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(val));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(val));
        } else if ("g".equals(mCurrentType)) {
            double g = MathExtendUtils.divide(Double.parseDouble(val.substring(0, val.length() - 1)), 100.0);
            bean.setG(g);
        }
        // Reformats the field at the current scale. Percent fields get the stripped number back
        // with "%", so "5%" at scale 2 displays as "5.00%".
        if (mIsCurrentInput) {
            double dou = Double.parseDouble(val.substring(0, val.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(dou, scale) + "%");
        } else {
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(val), scale));
        }
    }

    /**
     * Called by the big keypad to go back to the small one. showSmallCalcPop only reaches the
     * small keypad once bigCalcPop is no longer showing; while it is, the call just retargets the
     * big keypad.
     */
    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Redraws all eight fields from the bean at the current scale; iy and g are multiplied by 100
     * and given "%" so they match what onSetValue divides back out.
     */
    private void setSale() {
        tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        double iyMul100 = MathExtendUtils.multiply(bean.getIy(), 100.0);
        tvCurrencyIy.setText(DecimalFormatUtils.DoubleFormat(iyMul100, scale) + "%");
        tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
        tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvCurrencyPy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvCurrencyCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));
        double mulG = MathExtendUtils.multiply(bean.getG(), 100.0);
        tvCurrencyG.setText(DecimalFormatUtils.DoubleFormat(mulG, scale) + "%");
    }

    /**
     * Resets every editable field to the normal background; onClick calls it before a field case
     * sets the pressed background on the tapped field.
     */
    private void clearBg() {
        tvCurrencyN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyIy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPmt.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyG.setBackgroundResource(R.drawable.textview_normal_cal);
    }


    private Bitmap getBitmap() {
        View cv = getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        return Bitmap.createBitmap(bmp);
    }

    /**
     * Name written to "is_float" to mark this calculator as the floating one; the comparisons in
     * initBar, onResume, onKeyDown and onClick all use this exact string.
     */
    public static String getCalcName() {
        return "CurrencyActivity";
    }
}
