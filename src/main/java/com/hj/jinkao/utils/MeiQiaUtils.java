/*
 * Opens the Meiqia customer-service chat once AndPermission reports that external-storage write
 * access is granted. The client info sent with the chat comes from shared preferences, namely the
 * stored phone and avatar, with fallback values when they are absent.
 */
package com.hj.jinkao.utils;

import android.content.Context;
import android.content.Intent;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;

public class MeiQiaUtils {

    /**
     * 申请文件写入权限后启动美洽客服
     * @param context
     */
    public static void startMeiQia(final Context context){
        AndPermission.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        //本地保存的手机号和头像url作为客户信息
                        HashMap<String,String> clientInfo=new HashMap<String,String>();
                        // The stored values are cast to String, so they must have been saved as
                        // strings. A missing phone is sent as the unregistered-user label, and a
                        // missing avatar as a default image address.
                        clientInfo.put("tel",(String) SharePreferencesUtil.getData(context,"userPhone","未注册用户"));
                        clientInfo.put("avatar",(String)SharePreferencesUtil.getData(context,"userHeadImg","http://crm.example/images/default_avatar.png"));
                        Intent intent = new MQIntentBuilder(context).setClientInfo(clientInfo).build();
                        context.startActivity(intent);
                    }

                    // If permission is denied, no chat opens and the user is not told.
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                    }
                })
                .start();

    }
}
