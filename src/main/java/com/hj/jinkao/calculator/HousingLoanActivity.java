/*
 * Runs a mortgage amortization calculator screen. Tapping an input field opens a small or large
 * on-screen keypad popup, and the keypad reports each entry back through onSetValue. That value is
 * parsed and stored in one shared HousingLoanBean. The equals button hands the bean to
 * HousingLoanUtils.calcHousingLoan and then prints the amortization, principal, interest and
 * remaining-principal values read back from it, rounded to the current decimal count. The
 * mCurrent* fields tie a keypad session to the tapped field, so a field tap must set them before
 * the keypad calls back. A floating mode, stored under the "is_float" preference as getCalcName(),
 * makes back navigation send the task to the background instead of finishing.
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
import com.hj.jinkao.calculator.bean.HousingLoanBean;
import com.hj.jinkao.calculator.calculateutils.HousingLoanUtils;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class HousingLoanActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;

    /**
     * True while the llOther panel is expanded. It also tells the toggle which way to rotate the
     * ivDown arrow.
     */
    private boolean isShowOther = false;
    private SmallCalcPop smallCalcPop;//小键盘键盘
    private BigCalcPop bigCalcPop;//大键盘键盘

    @BindView(R.id.tv_house_n)
    TextView tvHouseN;
    @BindView(R.id.tv_house_i)
    TextView tvHouseI;
    @BindView(R.id.tv_house_pv)
    TextView tvHousePv;
    @BindView(R.id.tv_house_fv)
    TextView tvHouseFv;
    @BindView(R.id.tv_house_py)
    TextView tvHousePy;
    @BindView(R.id.tv_house_cy)
    TextView tvHouseCy;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.ll_interst)
    LinearLayout llInterst;
    @BindView(R.id.ll_principal)
    LinearLayout llPrincipal;
    @BindView(R.id.tv_amortize)
    TextView tvAmortize;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interst)
    TextView tvInterst;
    @BindView(R.id.tv_surplus_principal)
    TextView tvSurplusPrincipal;
    @BindView(R.id.iv_interst)
    ImageView ivInterst;
    @BindView(R.id.iv_principal)
    ImageView ivPrincipal;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.activity_housing_loan)
    LinearLayout activityHousingLoan;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    //记录当前textview的值和类型
    private String mCurrentString;
    /**
     * The field that onSetValue writes the formatted keypad result into. Only taps on the eight
     * input fields assign it, so a keypad callback relies on one of those taps having happened
     * first.
     */
    private TextView mCurrentTv;
    /**
     * True only for the rate field. Its text carries a trailing "%" that onSetValue strips before
     * parsing and adds back when displaying.
     */
    private boolean mIsCurrentInput = false;//按钮类型
    /**
     * One of "n", "iy", "pv", "fv", "py", "cy", "a" or "b". onSetValue uses it to pick which bean
     * setter receives the parsed value; an empty or unknown code stores nothing but still updates
     * the text.
     */
    private String mCurrentType = "";//当前按钮值

    /**
     * Kept between 0 and 8 by the point buttons. It is passed to the keypads and to every
     * DecimalFormatUtils call, so it only changes how values are shown, never the values held in
     * the bean.
     */
    private int scale = 2;//小数位数
    //计算方式  true利息优先；false：等额本金
    private boolean calcType = true;

    //年期数值
    private double nValue = 1;
    //年利率数值
    private double iyValue = 0;
    //抵押贷款数值
    private double pvValue = 0;
    //终值数值
    private double fvValue = 0;
    //还款期数
    private double pyValue = 1;
    //每期现金流
    private double cyValue = 1;
    //每期摊销
    private double amortizeValue = 0;
    //还款本金
    private double principalValue = 0;
    //剩余本金
    private double surplusPrlValue = 0;
    //还款利息
    private double interstValue = 0;

    /**
     * Cached "is_float" preference. An empty string means no calculator is floating; otherwise it
     * holds the getCalcName() of the floating one. It is reread in initBar and onResume so the
     * menu label and back handling follow changes made elsewhere.
     */
    private String isFolat;

    /**
     * Single source of every input and result. Keypad entries are written into it, setScale
     * redraws from it, and reset replaces it with a fresh instance.
     */
    private HousingLoanBean bean = new HousingLoanBean();

    /**
     * Spacer view appended to the root layout while a keypad is open and hidden when the keypad is
     * dismissed. It is created once and only resized after that.
     */
    private View empView;

    private double startValue = 1;
    private double endValue = 1;

    /**
     * Uses an Intent with no extras, so the screen always starts from a fresh bean and the default
     * scale of 2.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HousingLoanActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_loan);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The guide image is shown until it is first tapped. That tap saves "is_show_jsq_ydt" as
        // true, so later launches keep it hidden.
        boolean isShowYdt = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYdt) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(HousingLoanActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("房贷摊销计算器");
        // The menu reads "取消悬浮" only when this calculator is the one saved as floating. An empty
        // value or another calculator's name gives "悬浮".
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

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the label choice from initBar on every resume, because the stored floating
        // calculator may have changed while this screen was in the background.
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
    protected void initListener() {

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
        // Only the first press of a held back key is handled. The method returns true for every
        // back key event; other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                // When this screen is the floating one, it is not finished. The main calculator
                // activity is killed, a screenshot of this screen is posted as a ScreenBitmapEvent
                // when one could be taken, and the whole task moves to the background with no
                // transition animation.
                if (getCalcName().equals(isFolat)) {
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    Bitmap bit = ScreenUtils.getBitmap(this);
                    if (null != bit) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bit));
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

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.tv_house_n, R.id.tv_house_i, R.id.tv_house_pv, R.id.tv_house_fv,
            R.id.tv_house_py, R.id.tv_house_cy, R.id.btn_replay, R.id.iv_down, R.id.iv_equal, R.id.ll_interst, R.id.ll_principal,
            R.id.iv_point_plus, R.id.iv_point_reduce, R.id.tv_start, R.id.tv_end, R.id.ll_content, R.id.activity_housing_loan})
    public void onClick(View view) {
        // All input fields lose their pressed background before the switch runs, so at most the
        // field just tapped is highlighted afterwards.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Same three-way choice as the back key. In the floating case this path posts
                // CloseCalMain on the EventBus instead of killing the main calculator activity
                // directly.
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bit = ScreenUtils.getBitmap(this);
                        if (null != bit) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bit));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);

                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }
                }
                break;
            case R.id.mybar_tv_menu:
                // Toggles floating mode for this calculator. If nothing is floating, or another
                // calculator is, this name overwrites the preference. If this one is already
                // floating, the preference is cleared to "".
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            case R.id.tv_house_n:
                // Each field tap follows the same pattern: highlight the field, copy its current
                // text as the keypad's starting value, remember the view, set the percent flag and
                // type code, then open the keypad.
                tvHouseN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseN.getText().toString();
                mCurrentTv = tvHouseN;
                mIsCurrentInput = false;
                mCurrentType = "n";
                showSmallCalcPop();
                break;
            case R.id.tv_house_i:
                tvHouseI.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseI.getText().toString();
                mCurrentTv = tvHouseI;
                // The rate is the only field edited as a percentage, hence the true flag.
                mIsCurrentInput = true;
                mCurrentType = "iy";
                showSmallCalcPop();
                break;
            case R.id.tv_house_pv:
                tvHousePv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePv.getText().toString();
                mCurrentTv = tvHousePv;
                mIsCurrentInput = false;
                mCurrentType = "pv";
                showSmallCalcPop();
                break;
            case R.id.tv_house_fv:
                tvHouseFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseFv.getText().toString();
                mCurrentTv = tvHouseFv;
                mIsCurrentInput = false;
                mCurrentType = "fv";
                showSmallCalcPop();
                break;
            case R.id.tv_house_py:
                tvHousePy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePy.getText().toString();
                mCurrentTv = tvHousePy;
                mIsCurrentInput = false;
                mCurrentType = "py";
                showSmallCalcPop();
                break;
            case R.id.tv_house_cy:
                tvHouseCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseCy.getText().toString();
                mCurrentTv = tvHouseCy;
                mIsCurrentInput = false;
                mCurrentType = "cy";
                showSmallCalcPop();
                break;
            case R.id.iv_point_plus:
                // The bounds clamp the precision to 0..8. setScale then redraws every field from
                // the bean, so stepping down and back up restores the digits without losing any
                // stored value.
                if (scale < 8) {
                    scale = scale + 1;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale = scale - 1;
                }
                setScale();
                break;
            case R.id.tv_start:
                tvStart.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvStart.getText().toString();
                mCurrentTv = tvStart;
                mIsCurrentInput = false;
                mCurrentType = "a";
                showSmallCalcPop();
                break;
            case R.id.tv_end:
                tvEnd.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvEnd.getText().toString();
                mCurrentTv = tvEnd;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "b";
                break;

            case R.id.iv_down:
                // Rotating from 180 to 360 on collapse ends at the same angle as the 0 used before
                // the first expand. The arrow therefore alternates between pointing down and
                // pointing up.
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
            case R.id.btn_replay:
                // A fresh bean clears every input and result, and setScale shows its defaults.
                // calcType is kept, so the next equals press still uses the repayment method
                // selected on screen.
                bean = new HousingLoanBean();
                setScale();

                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180, 360);
                    animator.setDuration(150);
                    animator.start();
                }
                break;
            case R.id.iv_equal:
                // The method choice is copied from calcType rather than trusted from the bean,
                // because a reset bean would not carry the earlier selection.
                bean.setType(calcType);
                HousingLoanUtils.calcHousingLoan(bean);

                // In the equal-principal mode the amortization is forced to 0. Its view is
                // INVISIBLE in that mode anyway, but this keeps setScale from redrawing a stale
                // figure.
                if (!bean.isType()) {
                    bean.setAmortize(0);
                    tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                } else {
                    // A NaN result is shown as the literal text "NaN" instead of being passed to
                    // the formatter. The same check repeats for principal, interest and remaining
                    // principal.
                    if (!Double.isNaN(bean.getAmortize())) {
                        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                    } else {
                        tvAmortize.setText("NaN");
                    }
                }
                if (!Double.isNaN(bean.getPrincipal())) {
                    tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
                } else {
                    tvPrincipal.setText("NaN");
                }
                if (!Double.isNaN(bean.getInterst())) {
                    tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
                } else {
                    tvInterst.setText("NaN");

                }
                if (!Double.isNaN(bean.getSurprincipal())) {
                    tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));
                } else {
                    tvSurplusPrincipal.setText("NaN");
                }
                break;
            case R.id.ll_interst:
                // Both the bean and calcType are updated so that the selection survives a reset.
                // The amortization row is only visible for the interest-first method.
                bean.setType(true);
                calcType = true;
                ivInterst.setImageResource(R.mipmap.ic_selected);
                ivPrincipal.setImageResource(R.mipmap.ic_selected_no);
                tvAmortize.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_principal:
                bean.setType(false);
                calcType = false;
                ivInterst.setImageResource(R.mipmap.ic_selected_no);
                ivPrincipal.setImageResource(R.mipmap.ic_selected);
                tvAmortize.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_content:
            // A tap on the content or the root background closes whichever keypad is open and
            // hides the spacer, so the layout returns to full height.
            case R.id.activity_housing_loan:
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void showSmallCalcPop() {
        // The first call builds the small keypad with the tapped field's text, percent flag and
        // scale, and registers this activity for its callbacks.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // While the big keypad is open, a field tap retargets the big keypad and returns
            // early. The spacer keeps the taller 55% height set by onBigClick.
            if (bigCalcPop != null) {
                if (bigCalcPop.isShowing()) {
                    bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                    return;
                }
            }
            // A small keypad that was dismissed is reloaded and shown again; one already showing
            // is only reloaded with the new field's value.
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }

        if (empView != null) {
            // The spacer height is 45% of the screen minus 50dp. For example, a 2000px screen at
            // 3x density gives 900 − 150 = 750px. Zero width works because only its height takes
            // up room in the root LinearLayout.
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(params);
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(params);
            activityHousingLoan.addView(empView);
        }
    }


    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (empView != null) {
            // The large keypad gets a 55% spacer. On the same 2000px, 3x screen this is 1100 − 150
            // = 950px.
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(params);
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(params);
            activityHousingLoan.addView(empView);
        }
    }

    @Override
    public void onSetValue(String s) {
        mCurrentString = s;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(s));
        } else if ("iy".equals(mCurrentType)) {
            // The last character, the "%" sign, is dropped and the number is divided by 100. For
            // example, "3.25%" becomes 3.25 and is stored as 0.0325.
            double expectedPercent = MathExtendUtils.divide(Double.parseDouble(s.substring(0, s.length() - 1)), 100);
            bean.setIy(expectedPercent);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(s));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(s));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(s));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(s));
        } else if ("a".equals(mCurrentType)) {
            bean.setA(Double.valueOf(s));
        } else if ("b".equals(mCurrentType)) {
            bean.setB(Double.valueOf(s));
        }
        // The view shows the entry rounded to the current scale, not the raw string. With scale 2,
        // "3.25%" is redrawn as 3.25 followed by "%", and "100000.5" as 100000.50 if the formatter
        // pads to the scale.
        if (mIsCurrentInput) {
            double percent = Double.parseDouble(s.substring(0, s.length()-1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(percent, scale) + "%");
        } else {
            double value = Double.parseDouble(s);
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(value, scale));
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * 保留小数位数
     */
    private void setScale() {
        // Every displayed value is rebuilt from the bean. That is how a scale change or a reset
        // reaches all fields at once.
        tvHouseN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        // The rate is held as a fraction and shown as a percentage. For example, 0.0325 × 100 =
        // 3.25, which at scale 2 displays as "3.25%".
        double expectedPercent = MathExtendUtils.multiply(bean.getIy(), 100);
        tvHouseI.setText(DecimalFormatUtils.DoubleFormat(expectedPercent, scale) + "%");
        tvHousePv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvHouseFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvHousePy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvHouseCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));
        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
        tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));
        tvStart.setText(DecimalFormatUtils.DoubleFormat(bean.getA(), scale));
        tvEnd.setText(DecimalFormatUtils.DoubleFormat(bean.getB(), scale));
    }

    private void clearBg() {
        // Covers the eight keypad-editable fields. The result views are not editable and keep
        // their own background.
        tvHouseI.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvStart.setBackgroundResource(R.drawable.textview_normal_cal);
        tvEnd.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    public static String getCalcName() {
        // This constant is the value written to and compared against the "is_float" preference.
        // Changing it would stop an already saved floating state from matching this screen.
        return "HousingLoanActivity";
    }
}
