/*
 * Screen with a title bar and back button whose body is an EmptyView added into ll_emp. The start
 * helper launches it from any Context, and the back button finishes it and removes it from
 * ActivityManager.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;

public class MegagameActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.ll_emp)
    LinearLayout llEmp;

    /**
     * Plain launch with no extras, since the screen takes no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MegagameActivity.class);
        context.startActivity(intent);
    }


    /**
     * Sets the title and shows the back arrow, then fills ll_emp with an EmptyView constructed
     * with true.
     */
    @Override
    protected void initView() {
        initBar();
        llEmp.addView(new EmptyView(this, true));
    }

    private void initBar() {
        mybarTvTitle.setText("模考大赛");
        mybarIvBack.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.mybar_iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.mybar_iv_back) {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields
        // inside it.
        setContentView(R.layout.activity_megagame);
        ButterKnife.bind(this);
    }
}
