/*
 * Reads the hj-env header from each HTTP response and reports it to the float-window listeners. A
 * present, non-empty value is passed with true; otherwise the listeners get false with "无".
 * Reporting only happens when Config.isShowFloatWindow is set and at least one listener is
 * registered.
 */
package com.hj.jinkao.aliyunplayer.http;

import android.text.TextUtils;

import com.hj.jinkao.aliyunplayer.utils.FloatWindowUtils;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 只用于内部测试,校验接口时使用
 */
public class DevCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first so the header is read from the real response, which is then returned
        // unchanged.
        Response response = chain.proceed(chain.request());
        try {
            if(Config.isShowFloatWindow){
                List<FloatWindowUtils.OnFloatWindowListener>  onFloatWindowListener = FloatWindowUtils.getInstance().getOnFloatWindowListener();
                if(onFloatWindowListener!=null&&onFloatWindowListener.size()>0){
                    if(!response.headers("hj-env").isEmpty()){
                        String s = response.header("hj-env");
                        // A header sent with an empty value is treated the same as a missing one.
                        if(TextUtils.isEmpty(s)){
                            for (FloatWindowUtils.OnFloatWindowListener listener:onFloatWindowListener){
                                listener.floatWindow(false,"无");
                            }
                        }else {
                            for (FloatWindowUtils.OnFloatWindowListener listener:onFloatWindowListener){
                                listener.floatWindow(true,s);
                            }
                        }
                    }else {
                        for (FloatWindowUtils.OnFloatWindowListener listener:onFloatWindowListener){
                            listener.floatWindow(false,"无");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("floatWindow2222222"+false+(Object)null);
        return response;
    }
}
