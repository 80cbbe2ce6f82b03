/*
 * Acts as the launch screen: it runs only when it is the root of its task, creates the local
 * SQLite database while the "first_open" preference is unset or true, and sends an app-open
 * analytics event. After one second it asks for storage read and write permission through
 * AndPermission. If permission is granted, it reads the cached ad JSON from preferences and opens
 * AdInfoActivity when the ad has not yet expired, otherwise MainActivity. If permission is denied,
 * the whole app exits. The shared Handler holds the delayed request, and onDestroy clears it.
 */
package com.hj.jinkao.login.ui;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.bean.AdImgInfoBean;
import com.hj.jinkao.network.JsonUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  启动页
 */

public class SplashActivity extends BaseActivity {

    /**
     * Holds the one delayed runnable posted in onCreate, so that onDestroy can cancel it by
     * clearing this handler's queue.
     */
    private Handler mHandler=new Handler();


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When another activity already roots this task, this instance closes. The return skips
        // the database, analytics and permission steps, so a closed instance does no further work.
        if (!isTaskRoot()) {
            //如果不是根activity则关闭
            finish();
            return;
        }

        // "first_open" defaults to true when it is absent. This method only reads it, so database
        // creation runs on every launch until some other code stores false.
        if ((boolean) SharePreferencesUtil.getData(this,"first_open",true)){
            //判断创建数据库是否成功
            try{
                //创建数据库
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao/databases/jinkaoDB",null);
                // Only creating the file matters here, so the handle is closed at once. Any
                // failure is logged and startup continues normally.
                db.close();
            }catch (Exception e){
                LogUtils.e("创建数据库失败");
            }
        }
        setContentView(R.layout.activity_splash);
        setStatusBarColor(this,0);
        // An empty default means no phone is stored. In that case the phone property is left out
        // and only the device identifier is sent.
        String userPhone= (String) SharePreferencesUtil.getData(SplashActivity.this,"userPhone","");
        JSONObject properties=new JSONObject();
        try {
            if (!"".equals(userPhone)){
                properties.put("手机号", userPhone);
            }
                // This put sits in the same try block, so if the phone put throws, the device
                // identifier is skipped too. The event is still tracked with whatever properties
                // were added.
                properties.put("设备标识", HuajinSDK.getInstance().getDid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracked on every root launch, before any permission prompt and whether or not permission
        // is later granted.
        HuajinSDK.getInstance().track(SplashActivity.this,"JKApp打开次数",properties);
        // The splash layout stays on screen for 1000 ms before the permission request starts. If
        // the activity is destroyed first, onDestroy removes this runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //启动页后动态申请读写权限
                AndPermission.with(SplashActivity.this)
                        .requestCode(100)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                //权限申请成功后根据缓存的广告信息决定跳转广告页或主页面
                                String json= (String) SharePreferencesUtil.getData(SplashActivity.this, "ad_img_info", "");
                                // Only one path reaches the ad page: cached JSON exists, its
                                // result is non-null, and its end time is not before now. An empty
                                // JSON string, a null result, an empty or null end time, or a past
                                // end time all lead to MainActivity. Every branch calls finish so
                                // the splash leaves the back stack.
                                if (!"".equals(json)){
                                    AdImgInfoBean adImgInfoBean= JsonUtils.GsonToBean(json, AdImgInfoBean.class);
                                    if (adImgInfoBean.getResult()!=null){
                                        // The empty-string test comes first, so a null end time
                                        // compares false there and is caught by the null test.
                                        // Both cases go to MainActivity.
                                        if ("".equals(adImgInfoBean.getResult().getEndTime())||
                                                adImgInfoBean.getResult().getEndTime()==null){
                                            Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            long currentTime= TimeUtils.getCurrentTimeInLong();
                                            // The end time is parsed with
                                            // TimeUtils.DEFAULT_DATE_FORMAT and compared with now
                                            // in milliseconds. For example, an end one minute
                                            // ahead gives 60000 >= 0 and opens the ad page, while
                                            // one second ago gives -1000 and opens MainActivity.
                                            // An end exactly equal to now still shows the ad.
                                            if (TimeUtils.strToDate(adImgInfoBean.getResult().getEndTime(),
                                                    TimeUtils.DEFAULT_DATE_FORMAT).getTime()-currentTime>=0){
                                                Intent intent=new Intent(SplashActivity.this,AdInfoActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else {
                                                Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }else {
                                        Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }else {
                                    Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                //权限申请失败 关闭当前界面
                                finish();
                                // Besides finishing, the activity is removed from ActivityManager
                                // and the app is exited, so a denial ends the app rather than
                                // leaving it with no page open.
                                ActivityManager.getInstance().killActivity(SplashActivity.this);
                                ActivityManager.getInstance().AppExit(SplashActivity.this);
                            }
                        }).start();

            }
        },1000);

    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second runnable so the permission request never starts against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
