/*
 * Shows a form where the user types a coupon code and submits it to CouponPresenter. The presenter
 * reports back through the ExchangeCouponContract.View methods: it shows and closes the loading
 * dialog, shows toast messages and signals success, which clears the input. initView builds the
 * dialog and presenter once. onDestroy sets a flag that stops the dialog from being shown
 * afterward.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.contract.ExchangeCouponContract;
import com.hj.jinkao.my.presenter.CouponPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class ExchangeCouponActivity extends BaseActivity implements ExchangeCouponContract.View {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.edt_coupon_num)
    EditText edtCouponNum;
    @BindView(R.id.btn_exchang)
    Button btnExchang;
    private CouponPresenter mCouponPresenter;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so showLoadingDialog does nothing once the activity is gone.
     */
    private boolean mIsDestroyed = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeCouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupon);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initBar();
        // One dialog is created here and reused for every exchange.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "兑换中...");
        mCouponPresenter = new CouponPresenter(this, this);
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("兑换优惠券");
    }

    @OnClick({R.id.mybar_iv_back, R.id.btn_exchang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // The activity finishes and is also passed to ActivityManager's killActivity.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_exchang:
                // Only leading and trailing spaces are removed, so " AB12 " is sent as "AB12".
                // Whitespace-only input reaches the presenter as "".
                String couponNumStr = edtCouponNum.getText().toString().trim();
                mCouponPresenter.exchangeCoupon(couponNumStr);
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Any dialog already showing is dismissed before the flag check, so this works even when
        // nothing is shown afterward.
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
        // The isShowing check makes this a no-op when the dialog is already hidden. The null check
        // covers calls after onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onExchangeSuccess() {
        // Only the code field is reset after a successful exchange.
        edtCouponNum.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        // Nulling the dialog turns any later show or close call into a no-op.
        loadingDialog = null;
    }
}
