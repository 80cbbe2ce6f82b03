package com.fenvera.commonlibrary.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;


/**
 * Checks connectivity before delegating to OkGoUtils, so requests are never queued while offline.
 */
public class NetWorkUtils {
    /**
     * 不需要缓存的，post请求
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void postStringRequest(Context context, int requestID, String url, Map<String, String> map, MyStringCallback myStringCallback) {
        // When offline, onError fires at once on the calling thread. onBefore and onAfter are
        // never called in that case, so the caller must not rely on onAfter to end a loading
        // state.
        if (NetworkStateUtils.connectAble(context)) {
            //网络已连接
            OkGoUtils.postStringNoCache(context, requestID, url, map, myStringCallback);
        } else {
            //给出网络连接的提示
            myStringCallback.onError(requestID, "网络未连接");
        }

    }

    /**
     * 不需要缓存的，post请求，回调时带回 outparms
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param outparms
     * @param myStringCallback
     */
    public static void postStringRequest(Context context, int requestID, String url, Map<String, String> map, Map outparms, MyStringCallbackWithOutParams myStringCallback) {
        // When offline, outparms is still handed back with the error so the caller can tell which
        // request failed.
        if (NetworkStateUtils.connectAble(context)) {
            //网络已连接
            OkGoUtils.postStringNoCache(context, requestID, url, map,outparms, myStringCallback);
        } else {
            //给出网络连接的提示
            myStringCallback.onError(requestID, "网络未连接",outparms);
        }
    }

    /**
     * 不需要缓存的，Get 请求
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void getStringRequest(Context context, int requestID, String url, Map<String, String> map, MyStringCallback myStringCallback) {
        if (NetworkStateUtils.connectAble(context)) {
            //网络已连接
            OkGoUtils.getStringNoCache(context, requestID, url, map, myStringCallback);
        } else {
            //给出网络连接的提示
            myStringCallback.onError(requestID, "网络未连接");
        }
    }


    /**
     * 上传文件，不需要缓存
     * @param context
     * @param requestID
     * @param url 请求路径
     * @param params 需要添加的参数
     * @param uploadCallback 回调接口
     */
    public static void uploadFile(Context context, int requestID, String url, HttpParams params, UplodFileCallback uploadCallback){
        // When offline, uploadCallback receives no call at all; only a short toast is shown.
        if (NetworkStateUtils.connectAble(context)) {
            OkGoUtils.UplodFile(context,requestID,url,params,uploadCallback);
        }else{
            ToastUtils.showShort(context,"网络未连接");
        }
    }
}
