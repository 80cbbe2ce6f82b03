/*
 * Screen that shows the app name and version and links to the user agreement. Clicks reach onClick
 * and are told apart by view id: the back arrow closes the screen, and the agreement row opens a
 * bundled HTML page in WebViewActivity. initView fills in the title bar and the version text read
 * from the installed package.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.PackageUtil;

public class AboutUsActivity extends BaseActivity {

    TextView tvAppName;
    TextView tvAppVersion;
    TextView mybarTvTitle;
    ImageView mybarIvBack;


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    public void onClick(View v) {

        switch (v.getId()){

            case R.id.mybar_iv_back:
                finish();
                // Also removes this screen from the shared ActivityManager, so its tracked list
                // matches what finish closed.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.tv_agreement:
                // Loads the agreement from the app's assets folder, so no network is needed.
                WebViewActivity.start(this,"file:///android_asset/kaoShi.html","示例学堂APP注册与使用协议");
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    public static void start(Context context) {
        Intent intent=new Intent(context,AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initBar();
        // Name and version form one line. For example, version name 1.2 gives the app name
        // followed by "  V1.2", and the version field shows "  V1.2" on its own.
        String text = getResources().getString(R.string.app_name)+"  V"+ PackageUtil.getVersionName(this);
        tvAppName.setText(text);
        String version = "  V"+PackageUtil.getVersionName(this);
        tvAppVersion.setText(version);

    }

    private void initBar() {
        mybarTvTitle.setText("关于我们");
        mybarIvBack.setVisibility(View.VISIBLE);
    }
}
