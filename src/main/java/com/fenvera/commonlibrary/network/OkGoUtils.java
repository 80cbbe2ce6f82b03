/*
 * Wraps OkGo requests: string GET and POST with or without caching, multipart file upload and file
 * download. Each method builds one request, sets its parameters and cache mode, and runs it with
 * an anonymous callback. That callback turns OkGo's lifecycle events into calls on the caller's
 * callback and always passes back the caller's requestID, so one listener can tell several
 * requests apart. The string methods treat any HTTP code other than 200 as an error. Each
 * forwarding step checks the caller's callback for null, so a null callback just drops the
 * results. NetWorkUtils calls the no-cache and upload methods only after its connectivity check
 * passes.
 */
package com.fenvera.commonlibrary.network;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Date;
import java.util.Map;


public class OkGoUtils {

    /**
     * 不需要缓存的get 请求
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void getStringNoCache(Context context, final int requestID, String url, Map<String, String> map, final MyStringCallback myStringCallback) {
        // The request is tagged with context, which groups it with other requests carrying the
        // same tag in OkGo. NO_CACHE means no cached copy is read or written, so every call goes
        // to the network.
        OkGo.<String>get(url)
                .tag(context)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    // super runs first so OkGo's own start handling is done before the caller's
                    // onBefore fires.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (myStringCallback != null) {
                            myStringCallback.onBefore(requestID);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // OkGo can report a response as a success even when its code is not 200,
                        // for example 404. Such a response is sent to this callback's own onError
                        // and never reaches the caller's onSuccess. onAfter still follows, so the
                        // caller sees onBefore, onError, onAfter.
                        if (response.code() != 200) {
                            // This calls the overridden onError below, not the caller's, so the
                            // caller gets the same fixed message it would get for a network
                            // failure.
                            onError(response);
                            return;
                        }
                        if (myStringCallback != null) {
                            myStringCallback.onSuccess(requestID, response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myStringCallback != null) {
                            // The caller gets one fixed text whatever the failure, whether a
                            // timeout, a bad code or a parse error; the response itself is not
                            // passed on.
                            myStringCallback.onError(requestID, "请求超时，请重试...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either onSuccess or onError, so onAfter is the one
                        // place a caller can reliably end a loading state.
                        super.onFinish();
                        if (myStringCallback != null) {
                            myStringCallback.onAfter(requestID);
                        }
                    }
                });
    }

    /**
     * 不需要缓存的 post请求
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void postStringNoCache(Context context, final int requestID, String url, Map<String, String> map, final MyStringCallback myStringCallback) {
        // Same flow as getStringNoCache, with the map sent as POST parameters.
        OkGo.<String>post(url).tag(context)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (myStringCallback != null) {
                            myStringCallback.onBefore(requestID);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() != 200) {
                            onError(response);
                            return;
                        }
                        if (myStringCallback != null) {
                            myStringCallback.onSuccess(requestID, response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myStringCallback != null) {
                            // The POST variant reports a different fixed text from the GET and
                            // cached methods.
                            myStringCallback.onError(requestID, "请求出错，请重试...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (myStringCallback != null) {
                            myStringCallback.onAfter(requestID);
                        }
                    }
                });
    }

    /**
     * 不需要缓存的 post请求   带outparms参数
     *
     * @param context
     * @param requestID
     * @param url
     * @param map
     * @param outparms
     * @param myStringCallback
     */
    public static void postStringNoCache(Context context, final int requestID, String url, Map<String, String> map,final Map outparms, final MyStringCallbackWithOutParams myStringCallback) {
        // outparms is never sent; it is held by the callback closure and handed back unchanged in
        // onBefore, onSuccess, onError and onAfter. The caller can attach context to the reply
        // this way.
        OkGo.<String>post(url).tag(context)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (myStringCallback != null) {
                            myStringCallback.onBefore(requestID,outparms);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() != 200) {
                            // As above, a non-200 code becomes onError, so the caller gets onError
                            // with outparms instead of onSuccess.
                            onError(response);
                            return;
                        }
                        if (myStringCallback != null) {
                            myStringCallback.onSuccess(requestID, response.body(),outparms);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myStringCallback != null) {
                            myStringCallback.onError(requestID, "请求超时，请重试...",outparms);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (myStringCallback != null) {
                            myStringCallback.onAfter(requestID,outparms);
                        }
                    }
                });
    }

    /**
     * 需要缓存的 get 请求
     *
     * @param context
     * @param requestID
     * @param cacheMode
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void getStringWithCache(Context context, final int requestID, CacheMode cacheMode, String url, Map<String, String> map, final MyStringWithCacheCallback myStringCallback) {
        // The cache key is the URL followed by the map's toString, so url "/list" with map
        // {page=1} gives "/list{page=1}". map must be non-null, because toString is called before
        // the request is built. Two maps with equal entries but different iteration order give
        // different keys and so separate cache entries.
        String cacheKey = url + map.toString();
        OkGo.<String>get(url)
                .tag(context)
                .params(map)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (myStringCallback != null) {
                            myStringCallback.onBefore(requestID);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-200 response is neither forwarded as success nor, as far as this
                        // code goes, passed on as a cache hit.
                        if (response.code() != 200) {
                            onError(response);
                            return;
                        }
                        if (myStringCallback != null) {
                            myStringCallback.onSuccess(requestID, response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myStringCallback != null) {
                            myStringCallback.onError(requestID, "请求超时，请重试...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (myStringCallback != null) {
                            myStringCallback.onAfter(requestID);
                        }
                    }

                    // A body served from the cache arrives here, not in onSuccess, and is
                    // forwarded through its own method so the caller can tell cached data from a
                    // fresh network reply.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        if (myStringCallback != null) {
                            myStringCallback.onCacheSuccess(requestID, response.body());
                        }
                    }
                });
    }

    /**
     * 需要缓存的 post 请求
     *
     * @param context
     * @param requestID
     * @param cacheMode
     * @param url
     * @param map
     * @param myStringCallback
     */
    public static void postStringWithCache(Context context, final int requestID, CacheMode cacheMode, String url, Map<String, String> map, final MyStringWithCacheCallback myStringCallback) {
        // The key is built the same way as in getStringWithCache. A GET and a POST to the same URL
        // with the same map therefore produce the same key string.
        String cacheKey = url + map.toString();
        OkGo.<String>post(url).tag(context)
                .params(map)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (myStringCallback != null) {
                            myStringCallback.onBefore(requestID);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() != 200) {
                            onError(response);
                            return;
                        }
                        if (myStringCallback != null) {
                            myStringCallback.onSuccess(requestID, response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myStringCallback != null) {
                            myStringCallback.onError(requestID, "请求超时，请重试...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (myStringCallback != null) {
                            myStringCallback.onAfter(requestID);
                        }
                    }

                    // As in the GET version, cached bodies go to onCacheSuccess while network
                    // replies go to onSuccess.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        if (myStringCallback != null) {
                            myStringCallback.onCacheSuccess(requestID, response.body());
                        }
                    }
                });
    }


    /**
     * 上传单个或多个文件
     * @param context
     * @param requestID
     * @param url 访问路径
     * @param params 上传的参数 文件key，本地路径
     * @param uploadFileCallback 回调接口
     */
    public static void UplodFile(Context context,final int requestID,String url, HttpParams params,final UplodFileCallback uploadFileCallback){
        // There is no cacheMode call here. params holds both the plain fields and the file
        // entries, and multipart form data is forced even when no file is present.
        OkGo.<String>post(url).tag(context)
                .isMultipart(true)//对于文件上传,强制使用multipart/form-data表单上传
                .params(params)
                .execute(new StringCallback() {
                    // Unlike the string methods, no HTTP code check happens here, so any response
                    // that OkGo treats as a success goes straight to the caller with its body.
                    @Override
                    public void onSuccess(Response<String> response) {
                        //上传完成
                        if (uploadFileCallback != null) {
                            uploadFileCallback.onSuccess(requestID, response.body());
                        }
                    }

                    /*
                    执行进度
                     */
                    @Override
                    public void uploadProgress(Progress progress) {
                        // Progress figures are passed through as raw values: currentSize and
                        // totalSize, then fraction and speed, in that order.
                        super.uploadProgress(progress);
                        if (uploadFileCallback != null) {
                            uploadFileCallback.upProgress(requestID,progress.currentSize, progress.totalSize,
                                    progress.fraction, progress.speed);
                        }

                    }

                    // Only onSuccess, uploadProgress and onError are forwarded; the caller gets no
                    // start or finish events for uploads.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (uploadFileCallback != null) {
                            // The caller gets a fixed failure text; the response is not passed on.
                            uploadFileCallback.onError(requestID,"上传失败");
                        }
                    }

                });

    }


    /**
     * 下载文件，以 url 加当前时间作为请求 tag
     */
    public static void downloadFile(Context context, final int requestID, String url, String fileDir, String fileName, final DownLoadFileCallback downLoadFileCallback){
        // The tag is the URL followed by the current time in milliseconds. "/a.apk" requested at
        // time 1000 gets the tag "/a.apk1000", so downloads of the same URL at different times get
        // different tags.
        OkGo.<File>get(url)
                .tag(url+ new Date().getTime())
                .execute(new FileCallback(fileDir, fileName){
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (downLoadFileCallback != null) {
                            // The saved File is passed as is; no HTTP code is checked, as with
                            // uploads.
                            downLoadFileCallback.onSuccess(requestID, response.body());
                        }

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Progress reaches the caller in the same argument order as upload
                        // progress, with requestID first.
                        super.downloadProgress(progress);
                        if (downLoadFileCallback != null) {
                            downLoadFileCallback.downloadProgress(requestID, progress.currentSize, progress.totalSize,
                                    progress.fraction, progress.speed);
                        }

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        if (downLoadFileCallback != null) {
                            // As with uploads, there is no start or finish forwarding; a failure
                            // is reported only by this fixed message.
                            downLoadFileCallback.onError(requestID, "下载失败");
                        }
                    }



                });
    }

}
