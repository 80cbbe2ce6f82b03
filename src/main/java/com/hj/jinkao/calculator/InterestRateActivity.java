/*
 * Converts between a nominal and an effective interest rate for a chosen compounding count. Two
 * keypad popups handle entry, and a float mode sends the screen to the background instead of
 * closing it. Tapping one of the three value fields picks which field a keypad writes into. Each
 * equals button reads a rate and the count from the fields, calls AprToEarUtils and writes the
 * result into the other rate field. The fields earRValue, aprRValue and M mirror the shown
 * numbers, so a precision change or a reset can redraw everything through setScale, and the shared
 * is_float preference decides how back and the bar menu behave.
 */
package com.hj.jinkao.calculator;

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
import com.hj.jinkao.calculator.calculateutils.AprToEarUtils;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements both keypad callbacks so that each popup can hand control over to the other one.
 */
public class InterestRateActivity extends BaseActivity implements SmallCalcPop.onShowBigClick,
        BigCalcPop.onShowSmallClick {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.iv_compound)
    ImageView ivCompound;
    @BindView(R.id.ll_compound)
    LinearLayout llCompound;
    @BindView(R.id.iv_compound_num)
    ImageView ivCompoundNum;
    @BindView(R.id.ll_compound_num)
    LinearLayout llCompoundNum;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_name_interest)
    TextView tvNameInterest;
    @BindView(R.id.tv_effective_interest)
    TextView tvEffectiveInterest;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_apr_interest_equal)
    ImageView ivAprInterestEqual;
    @BindView(R.id.iv_ear_interest_equal)
    ImageView ivEarInterestEqual;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.activity_interest_rate)
    LinearLayout activityInterestRate;

    /**
     * Cached copy of the is_float preference: empty when no calculator floats, otherwise the
     * getCalcName value of the floating one, compared on every back or menu action.
     */
    private String isFolat;

    /**
     * Passed as the first argument to both AprToEarUtils conversions; a tap on ll_compound sets it
     * false, a tap on ll_compound_num sets it true, and it starts out true.
     */
    private boolean isNfcs = true;
    /**
     * Handed to the keypad together with the target field: true for the two rate fields, false for
     * the count field tvM.
     */
    private boolean mIsCurrentInput = false;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Field the keypads write into; it must be set before showSmallCalcPop or onBigClick runs,
     * since both pass it to the popup.
     */
    private TextView mTvCurrentInput;

    /**
     * Numbers behind the three fields, kept without the percent sign (5 means 5%); setScale
     * redraws only from these, so they are re-parsed from the text before a precision change.
     */
    private double earRValue = 0;
    private double aprRValue = 0;
    private double M = 1;
    /**
     * Decimal places passed to DecimalFormatUtils and the small keypad; the point buttons keep it
     * between 0 and 8.
     */
    private int scale = 2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InterestRateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_rate);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        // The guide image shows until it is tapped once; the tap stores true under a key the
        // statistics screen also reads, so dismissing it on either screen hides it on both.
        boolean is_show_jsq_ydt = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!is_show_jsq_ydt) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(InterestRateActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("利率转换计算器");

        // The menu offers to cancel only when this calculator is the floating one; when none
        // floats, or another one does, it offers to float this one.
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
        // Re-read on every return because another calculator screen may have rewritten is_float
        // meanwhile, for example by making itself the floating one, which turns this label back to
        // the float offer.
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
        // With no floating calculator, or another one floating, back closes this screen. When this
        // one floats, back closes CalculatorMainActivity, posts a screenshot if one was taken, and
        // moves the task to the background without animation, so this activity and its values live
        // on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按下的如果是BACK，同时没有重复
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    Bitmap bitmap = ScreenUtils.getBitmap(InterestRateActivity.this);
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

        // The back key is reported as handled, so the framework's default back handling never runs;
        // the branch above does all of it. Other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.iv_apr_interest_equal, R.id.iv_ear_interest_equal,
            R.id.tv_m, R.id.tv_name_interest, R.id.tv_effective_interest, R.id.btn_replay,
            R.id.iv_point_reduce, R.id.iv_point_plus, R.id.activity_interest_rate,
            R.id.ll_compound, R.id.ll_compound_num})
    public void onClick(View view) {
        // Every field's background is reset first, so only the field tapped in this event ends up
        // highlighted.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Same three-way choice as the back key, except that the floating case posts
                // CloseCalMain instead of closing CalculatorMainActivity directly.
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(InterestRateActivity.this);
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
            case R.id.mybar_tv_menu:
                // Toggles is_float. Storing this screen's name replaces any other floating
                // calculator, so only one name is held at a time; tapping again while this one
                // floats clears it to empty.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(InterestRateActivity.this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(InterestRateActivity.this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(InterestRateActivity.this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            case R.id.ll_compound:
                isNfcs = false;
                ivCompound.setImageResource(R.mipmap.ic_selected);
                ivCompoundNum.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_compound_num:
                isNfcs = true;
                ivCompoundNum.setImageResource(R.mipmap.ic_selected);
                ivCompound.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.btn_replay:
                // Reset sets both rates to 0 and the count to 1, then redraws them at the current
                // scale; the scale itself is kept.
                earRValue = 0;
                aprRValue = 0;
                M = 1;
                setScale();
                break;
            case R.id.iv_point_plus:
                // Scale stops at 8, so at 8 a tap only redraws. The text is parsed back first,
                // with the trailing % dropped from the rates ("5.00%" becomes 5.0), so typed but
                // unconverted values survive the redraw. A failed parse skips the remaining ones,
                // and those fields redraw from their previous values.
                if (scale < 8)
                    scale++;
                try {
                    earRValue = Double.parseDouble(tvEffectiveInterest.getText().toString()
                            .substring(0, tvEffectiveInterest.getText().toString().length() - 1));
                    aprRValue = Double.parseDouble(tvNameInterest.getText().toString()
                            .substring(0, tvNameInterest.getText().toString().length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                } catch (Exception e) {
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                // Scale stops at 0; the same re-parse as the plus button runs before the redraw
                // with one place fewer.
                if (scale > 0)
                    scale--;
                try {
                    earRValue = Double.parseDouble(tvEffectiveInterest.getText().toString()
                            .substring(0, tvEffectiveInterest.getText().toString().length() - 1));
                    aprRValue = Double.parseDouble(tvNameInterest.getText().toString()
                            .substring(0, tvNameInterest.getText().toString().length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                } catch (Exception e) {
                }
                setScale();
                break;
            case R.id.iv_apr_interest_equal:
                // The equals button beside the nominal field fills it from the effective rate and
                // the count.
                earToApr();
                break;
            case R.id.iv_ear_interest_equal:
                aprToEar();
                break;
            case R.id.tv_m:
                // The count field is the only input handed to the keypad with false.
                mTvCurrentInput = tvM;
                mIsCurrentInput = false;
                tvM.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.tv_name_interest:
                mTvCurrentInput = tvNameInterest;
                mIsCurrentInput = true;
                tvNameInterest.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.tv_effective_interest:
                mTvCurrentInput = tvEffectiveInterest;
                mIsCurrentInput = true;
                tvEffectiveInterest.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.activity_interest_rate:
                // A tap on the root layout dismisses whichever keypad is showing.
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rewrites all three fields from the cached numbers, the rates with a trailing % and the count
     * without, which is the format the % stripping in the click handlers and conversions expects.
     */
    private void setScale() {
        // 设置精度
        tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(earRValue, scale) + "%");
        tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(aprRValue, scale) + "%");
        tvM.setText(DecimalFormatUtils.DoubleFormat(M, scale));
    }

    public void clearBg() {
        tvM.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvEffectiveInterest.setBackgroundResource(R.drawable.textview_normal_cal);
        tvNameInterest.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    // 利率转换(实得利率转名义利率)
    private void earToApr() {
        String earRate = tvEffectiveInterest.getText().toString();   // 实得利率
        String m = tvM.getText().toString(); // 复利次数
        // Empty text is rejected before parsing. A field holding only "%" passes this check, but
        // its empty number makes Double.valueOf throw, and the catch shows the same message.
        if ("".equals(earRate) || "".equals(m)) {
            ToastUtils.showShort(this, "数值输入有误，请重新输入");
            return;
        }
        try {
            double earRateNum = MathExtendUtils.divide(Double.valueOf(earRate.substring(0, earRate.length() - 1)), 100.0);
            // Worked path: "6.00%" with count "12" sends 0.06 and 12.0 to AprToEarUtils.earToApr,
            // and the result is multiplied by 100 back to percent. The result is computed before
            // any cache changes, so a throw from the conversion leaves earRValue, aprRValue and M
            // untouched.
            aprRValue = MathExtendUtils.multiply(AprToEarUtils.earToApr(isNfcs, earRateNum, Double.valueOf(m)), 100.0);// 换算结果
            earRValue = Double.valueOf(earRate.substring(0, earRate.length() - 1));
            M = Double.valueOf(tvM.getText().toString());

            tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(aprRValue, scale) + "%");
        } catch (Exception e) {
            ToastUtils.showShort(this, "数值输入有误，请重新输入");
        }
    }

    // 利率转换(名义利率转实得利率)
    private void aprToEar() {
        String nameRate = tvNameInterest.getText().toString();   // 名义利率
        String m = tvM.getText().toString(); // 复利次数
        if ("".equals(nameRate) || "".equals(m)) {
            ToastUtils.showShort(this, "数值输入有误，请重新输入");
            return;
        }
        try {
            double earRateNum = MathExtendUtils.divide(Double.valueOf(nameRate.substring(0, nameRate.length() - 1)), 100.0);
            // Mirror of earToApr: "12.00%" with count "4" sends 0.12 and 4.0 to
            // AprToEarUtils.aprToEar. The result is scaled back to percent, then cached and shown
            // in the effective field.
            double earRate = MathExtendUtils.multiply(AprToEarUtils.aprToEar(isNfcs, earRateNum, Double.valueOf(m)), 100.0);// 换算结果
            aprRValue = Double.valueOf(nameRate.substring(0, nameRate.length() - 1));
            earRValue = earRate;
            M = Double.valueOf(tvM.getText().toString());

            tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(earRate, scale) + "%");
        } catch (Exception e) {
            ToastUtils.showShort(this, "数值输入有误，请重新输入");
        }
    }

    public void showSmallCalcPop() {
        // On first use this builds the small keypad aimed at the current field and scale. Later,
        // if the large keypad is up, the new field goes to it and the small one stays as it is.
        // Otherwise the small keypad is retargeted with the current scale and shown if it was
        // closed.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mTvCurrentInput, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
            } else {
                if (!smallCalcPop.isShowing()) {
                    smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);
                    smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);
                }
            }
        }
    }

    @Override
    public void onBigClick() {
        // Called by the small keypad. The large keypad is created once and afterwards only
        // retargeted, then shown at the bottom; it is never given the scale.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mTvCurrentInput, mIsCurrentInput);
            bigCalcPop.setOnShowBigClick(this);
        } else {
            bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
        }
        bigCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSmallClick() {
        // Called by the large keypad; this goes through showSmallCalcPop, so the same showing
        // checks decide which keypad receives the field.
        showSmallCalcPop();
    }

    /**
     * Value stored in is_float to mark this screen as floating, and compared against the stored
     * value everywhere the float state matters.
     */
    public static String getCalcName() {
        return "InterestRateActivity";
    }
}
