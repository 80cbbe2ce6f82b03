/*
 * Drives a bond calculator screen. The user picks buy and sell dates, a day-count option and a
 * count, and types redemption price, coupon rate, yield or bond price through popup keypads. Each
 * keypad edit comes back through onSetValue, which writes the value into the current BondBean and
 * redraws the tapped field. The two equals buttons check the bean, hand it to BondUtils.calc, and
 * show the result and npv. A shared preference names the calculator pinned as floating, and back
 * handling either finishes the screen or sends it to the back with a screenshot posted on
 * EventBus.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.calculator.bean.BondBean;
import com.hj.jinkao.calculator.calculateutils.BondUtils;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 债券利率计算器
 * <p>
 * 计算的时候有2种模式，一种是根据债券价格计算收益率，一种是根据收益率计算债券价格。
 */

public class BondActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rl_buying_day)
    RelativeLayout rlBuyingDay;
    @BindView(R.id.rl_selling_day)
    RelativeLayout rlSellingDay;
    @BindView(R.id.tv_buying_day)
    TextView tvBuyingDay;
    @BindView(R.id.tv_selling_day)
    TextView tvSellingDay;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_coupon_rate)
    TextView tvCouponRate;
    @BindView(R.id.tv_redemption_price)
    TextView tvRedemptionPrice;
    @BindView(R.id.tv_return_rate)
    TextView tvReturnRate;
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;
    @BindView(R.id.tv_bond_npv)
    TextView tvBondNpv;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_bp_equal)
    ImageView ivBpEqual;
    @BindView(R.id.iv_rr_equal)
    ImageView ivRrEqual;
    @BindView(R.id.ll_content)
    LinearLayout svContent;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.activity_bond)
    LinearLayout activityBond;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_12)
    ImageView iv12;
    @BindView(R.id.iv_360)
    ImageView iv360;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;

    /**
     * True while the field being edited is a percent field (coupon rate or yield); the keypad
     * receives it, and onSetValue strips and re-adds the trailing percent sign.
     */
    private boolean mIsCurrentInput = false;

    /**
     * Text of the field being edited, handed to a keypad as its starting value and replaced by
     * each edited value.
     */
    private String mCurrentString;
    /**
     * Field that onSetValue redraws; set by each field tap before a keypad opens.
     */
    private TextView mCurrentTv;
    private SmallCalcPop smallCalcPop;
    /**
     * Spacer added once to the bottom of the root layout, resized for whichever keypad is open and
     * hidden when the keypads close.
     */
    private View empView;
    /**
     * Decimal places used for every displayed number, kept between 0 and 8 by the point buttons;
     * starts at 2.
     */
    private int scale = 2;
    /**
     * Routes onSetValue: "rp" is set by the redemption price field, "cr" by coupon rate, "rr" by
     * yield, "bp" by bond price; empty before any field is tapped.
     */
    private String mCurrentType = "";
    private BigCalcPop bigCalcPop;
    private boolean isNormal = true;
    private double redemptionPrice = 100;
    private double couponRate = 0;
    private double returnRate = 0;
    private double bondPrice = 0;
    /**
     * Kept alongside the bean's start and end dates so the equals buttons can check that selling
     * comes after buying.
     */
    private Date buyingDay;
    private Date sellingDay;
    /**
     * Holds every input and result of the calculation; replaced by a fresh instance on reset.
     */
    private BondBean bondBean = new BondBean();

    /**
     * Name of the calculator pinned as floating, read from the "is_float" preference; empty when
     * none is pinned.
     */
    private String isFolat;

    public static void start(Context context) {
        Intent starter = new Intent(context, BondActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The guide overlay shows until it is tapped once; the tap stores the flag so later visits
        // hide it.
        if ((boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false)){
            ivYdt.setVisibility(View.GONE);
        }else {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(BondActivity.this,"is_show_jsq_ydt",true);
                }
            });
        }
        // Both dates start as now, so either equals button refuses to compute until the selling
        // day is moved later.
        buyingDay = Calendar.getInstance().getTime();
        sellingDay = Calendar.getInstance().getTime();

        tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        bondBean.setStart(buyingDay);
        bondBean.setEnd(sellingDay);
    }

    private void initBar(){
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("债券计算器");
        isFolat = (String) SharePreferencesUtil.getData(this,"is_float","");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // The menu label offers unpinning only when this calculator is the pinned one; with no
        // pin, or another calculator pinned, it offers pinning.
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else if (getCalcName().equals(isFolat)){
            mybarTvMenu.setText("取消悬浮");
        }else {
            mybarTvMenu.setText("悬浮");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so the label matches the stored pin even if it changed while this
        // screen was hidden.
        isFolat = (String) SharePreferencesUtil.getData(this,"is_float","");
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else if (getCalcName().equals(isFolat)){
            mybarTvMenu.setText("取消悬浮");
        }else {
            mybarTvMenu.setText("悬浮");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // A keypad still showing when the screen finishes is dismissed with it.
        clossCalcPop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed by returning true, and only a first back press acts. When
        // this calculator is the pinned floating one, it is moved to the back with a screenshot
        // posted instead of being finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)){
                finish();
                ActivityManager.getInstance().killActivity(this);
            }else if (getCalcName().equals(isFolat)){
                // Unlike the toolbar back button, which posts CloseCalMain, the key closes the
                // calculator main screen through ActivityManager before the screenshot is taken.
                ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                Bitmap bm = ScreenUtils.getBitmap(this);
                if (bm != null) EventBus.getDefault().post(new ScreenBitmapEvent(bm));
                moveTaskToBack(true);
                overridePendingTransition(0, 0);
            }else {
                finish();
                ActivityManager.getInstance().killActivity(this);
            }

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.mybar_iv_back, R.id.rl_buying_day, R.id.rl_selling_day, R.id.ll_360, R.id.ll_normal,
            R.id.tv_coupon_rate, R.id.tv_redemption_price, R.id.tv_return_rate, R.id.tv_bond_price,
            R.id.iv_point_reduce, R.id.iv_point_plus, R.id.iv_bp_equal, R.id.iv_rr_equal, R.id.ll_content,
            R.id.btn_replay, R.id.activity_bond, R.id.ll_1, R.id.ll_2, R.id.ll_4, R.id.ll_12,R.id.mybar_tv_menu})
    public void onClick(View view) {
        // Resetting every field background first leaves only the tapped field or date row
        // highlighted.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)){
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }else if (getCalcName().equals(isFolat)){
                    // Pinned: post CloseCalMain, post a screenshot of this screen when one is
                    // captured, and send the task to the back without animation instead of
                    // finishing.
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bm = ScreenUtils.getBitmap(this);
                    if (bm != null) EventBus.getDefault().post(new ScreenBitmapEvent(bm));
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                }else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            case R.id.mybar_tv_menu:
                // Toggles the pin: with no pin or another calculator pinned, this calculator
                // becomes the stored pin; if it already is the pin, the pin is cleared.
                if ("".equals(isFolat)){
                    SharePreferencesUtil.saveData(this,"is_float",getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                }else {
                    if (getCalcName().equals(isFolat)){
                        SharePreferencesUtil.saveData(this,"is_float","");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    }else {
                        SharePreferencesUtil.saveData(this,"is_float",getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            case R.id.rl_buying_day:
                rlBuyingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(1);
                break;
            case R.id.rl_selling_day:
                rlSellingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(2);
                break;
            // The normal option sets type 1 and the 360 option sets type 2; the icons mirror the
            // choice.
            case R.id.ll_normal:
                bondBean.setType(1);
                ivNormal.setImageResource(R.mipmap.ic_selected);
                iv360.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_360:
                bondBean.setType(2);
                ivNormal.setImageResource(R.mipmap.ic_selected_no);
                iv360.setImageResource(R.mipmap.ic_selected);
                break;
            // Count choices 1, 2, 4 or 12 go to setCount, and exactly one of the four icons is
            // marked selected.
            case R.id.ll_1:
                bondBean.setCount(1);
                iv1.setImageResource(R.mipmap.ic_selected);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_2:
                bondBean.setCount(2);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_4:
                bondBean.setCount(4);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_12:
                bondBean.setCount(12);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected);
                break;
            // Field taps record the field, its text and whether it is a percent field, then open
            // or retarget a keypad; coupon rate and yield are percent fields, the two prices are
            // not.
            case R.id.tv_coupon_rate:
                tvCouponRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCouponRate.getText().toString();
                mCurrentTv = tvCouponRate;
                mIsCurrentInput = true;
                mCurrentType = "cr";
                showSmallCalcPop();
                break;
            case R.id.tv_redemption_price:
                tvRedemptionPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvRedemptionPrice.getText().toString();
                mCurrentTv = tvRedemptionPrice;
                mIsCurrentInput = false;
                mCurrentType = "rp";
                showSmallCalcPop();
                break;
            case R.id.tv_return_rate:
                tvReturnRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvReturnRate.getText().toString();
                mCurrentTv = tvReturnRate;
                mIsCurrentInput = true;
                mCurrentType = "rr";
                showSmallCalcPop();
                break;
            case R.id.tv_bond_price:
                tvBondPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvBondPrice.getText().toString();
                mCurrentTv = tvBondPrice;
                mIsCurrentInput = false;
                mCurrentType = "bp";
                showSmallCalcPop();
                break;
            // Point buttons change the decimal places within 0 to 8 and redraw every field; at a
            // bound the value stays and the redraw still runs.
            case R.id.iv_point_reduce:
                if (scale > 0) scale -= 1;
                setScale();
                break;
            case R.id.iv_point_plus:
                if (scale < 8) scale += 1;
                setScale();
                break;
            // Computes the bond price. The redemption price must be at least 1 and the selling day
            // strictly after the buying day, or a toast explains and nothing changes. Mode 2 of
            // BondUtils.calc fills the bean's bond price and npv, shown at the current scale.
            case R.id.iv_bp_equal:
                if (bondBean.getPrices() < 1) {
                    ToastUtils.showShort(this,"赎回价格必须>=1");
                    return;
                }
                if (buyingDay.getTime() >= sellingDay.getTime()) {
                    ToastUtils.showShort(this,"卖出日期必须大于买入日期");
                    return;
                }
                BondUtils.calc(bondBean, 2);
                tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            // Computes the yield with the same checks plus a positive bond price. Mode 1 fills the
            // bean's yield as a fraction, shown times 100 with a percent sign, so 0.0345 becomes
            // 3.45 before formatting.
            case R.id.iv_rr_equal:
                if (bondBean.getPrices() < 1) {
                    ToastUtils.showShort(this,"赎回价格必须>=1");
                    return;
                }
                if (buyingDay.getTime() >= sellingDay.getTime()) {
                    ToastUtils.showShort(this,"卖出日期必须大于买入日期");
                    return;
                }
                if (bondBean.getBondPrice() <= 0) {
                    ToastUtils.showShort(this,"债券价格必须>0");
                    return;
                }
                BondUtils.calc(bondBean, 1);
                double rr = MathExtendUtils.multiply(bondBean.getY(), 100);
                tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(rr, scale) + "%");
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            // Taps on the content area or the root layout close any open keypad.
            case R.id.ll_content:
                clossCalcPop();
                break;
            // Reset: a new bean and today's dates, icons back to count 2 and the normal option,
            // then setScale redraws the fields from the new bean; the chosen decimal places are
            // kept.
            case R.id.btn_replay:
                bondBean = new BondBean();
                buyingDay = Calendar.getInstance().getTime();
                sellingDay = Calendar.getInstance().getTime();
                tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
                tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
                bondBean.setStart(buyingDay);
                bondBean.setEnd(sellingDay);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                ivNormal.setImageResource(R.mipmap.ic_selected);
                iv360.setImageResource(R.mipmap.ic_selected_no);
                setScale();
                break;
            case R.id.activity_bond:
                clossCalcPop();
                break;
        }
    }

    /**
     * Clears the pressed background from the six input areas; called at the top of every click.
     */
    public void clearBg() {
        rlSellingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        rlBuyingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        tvRedemptionPrice.setBackgroundResource(R.drawable.textview_normal_cal);
        tvReturnRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCouponRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvBondPrice.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * Opens the small keypad, or points whichever keypad is up at the current field. If the big
     * keypad is showing, it only gets the new text and the method returns before the spacer is
     * touched.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            return;
        } else {
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer is 45% of screen height less 50 dp, so a 2000 px tall screen reserves 900 px
        // minus the pixel size of 50 dp; the first call creates it and adds it to the root layout.
        if (empView != null) {
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            activityBond.addView(empView);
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
        bigCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            activityBond.addView(empView);
        }
    }


    @Override
    public void onSetValue(String value) {
        this.mCurrentString = value;
        if ("rp".equals(mCurrentType)) {//赎回价格
            bondBean.setPrices(Double.parseDouble(value));
        } else if ("cr".equals(mCurrentType)) {//息票率
            String sub = value.substring(0, value.length() - 1);//去掉百分号
            double s = MathExtendUtils.divide(Double.parseDouble(sub), 100);
            bondBean.setR(s);
        } else if ("rr".equals(mCurrentType)) {//收益率
            String sub = value.substring(0, value.length() - 1);//去掉百分号
            double s = MathExtendUtils.divide(Double.parseDouble(sub), 100);
            bondBean.setY(s);
        } else if ("bp".equals(mCurrentType)) {
            bondBean.setBondPrice(Double.parseDouble(value));
        }

        // mIsCurrentInput is true exactly for "cr" and "rr", so the sign is stripped here for the
        // same fields as above, and the field then shows the value at the current scale with the
        // sign restored.
        if (mIsCurrentInput) {
            String sub = value.substring(0, value.length() - 1);
            double d = Double.parseDouble(sub);
            value = DecimalFormatUtils.DoubleFormat(d, scale);
            mCurrentTv.setText(value + "%");
        } else {
            double valueD = Double.parseDouble(value);
            value = DecimalFormatUtils.DoubleFormat(valueD, scale);
            mCurrentTv.setText(value);
        }
    }


    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Date picker for the buying day (type 1) or the selling day (any other type); open keypads
     * close first. The picker offers year, month and day only, wraps its wheels, and always starts
     * at the buying day. A pick updates the date field, the bean and the row text together.
     */
    private void showTimePop(final int type) {
        clossCalcPop();
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    buyingDay = date;
                    bondBean.setStart(date);
                    tvBuyingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                } else {
                    sellingDay = date;
                    bondBean.setEnd(date);
                    tvSellingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(22)
                .isCenterLabel(false)
                .isCyclic(true)
                .build();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(buyingDay);
        pvTime.setDate(calendar);
        pvTime.show();

    }

    /**
     * Dismisses whichever keypads are showing and hides the spacer; keypads never created are
     * skipped.
     */
    private void clossCalcPop() {
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) empView.setVisibility(View.GONE);
    }

    /**
     * Redraws every number from the bean at the current scale; the two rates are stored as
     * fractions and shown times 100 with a percent sign.
     */
    private void setScale() {
        double rp = bondBean.getPrices();
        tvRedemptionPrice.setText(DecimalFormatUtils.DoubleFormat(rp, scale));
        double cc = MathExtendUtils.multiply(bondBean.getR(), 100);
        tvCouponRate.setText(DecimalFormatUtils.DoubleFormat(cc, scale) + "%");
        double rr = MathExtendUtils.multiply(bondBean.getY(), 100);
        tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(rr, scale) + "%");
        tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
        tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
    }
    /**
     * Value stored in the "is_float" preference to mark this calculator as pinned.
     */
    public static String getCalcName(){
        return "BondActivity";
    }
}
