/*
 * Checkout screen that shows an order code and a total price passed in through the intent; the
 * back arrow is its only handled action. start packs both values as extras, onCreate reads them
 * before laying out the screen, and initView writes them into the text views.
 */
package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

public class CashierActivity extends BaseActivity {

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView tvOrderCode;
    TextView tvTotalSum;
    TextView textView3;
    ImageView ivWechatIsSelect;
    LinearLayout llWechatPay;
    ImageView ivAlipayIsSelect;
    LinearLayout llAlipay;
    Button btnPay;
    private String mOrderCode = "";
    private String mTotalPrice = "";


    /**
     * Both values are passed as strings, and totalPrice is shown exactly as given, so any
     * formatting must happen before this call.
     */
    public static void start(Context context,String orderCode,String totalPrice){
        Intent starter = new Intent(context, CashierActivity.class);
        starter.putExtra("orderCode",orderCode);
        starter.putExtra("totalPrice",totalPrice);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If an extra is missing, getStringExtra returns null, which replaces the empty-string
        // default, and the matching text view then shows nothing.
        if(getIntent()!=null){
            mOrderCode = getIntent().getStringExtra("orderCode");
            mTotalPrice = getIntent().getStringExtra("totalPrice");
        }
        setContentView(R.layout.activity_cashier);
    }

    @Override
    protected void initView() {
        initBar();
        tvOrderCode.setText(mOrderCode);
        tvTotalSum.setText(mTotalPrice);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initListener() {

    }

    private void initBar(){
        mybarTvTitle.setText("收银台");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Only the back arrow is handled: it finishes the screen and removes it from ActivityManager.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.mybar_iv_back:
                CashierActivity.this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }


}
