/*
 * Sends images or web links to WeChat through its open SDK, going either to a chat session or to
 * the timeline. The single instance is created lazily and reused. Each share call registers the
 * app again and checks that WeChat is installed, showing a toast and returning early if it is not.
 * Every request carries a transaction string made from a type prefix and the current time.
 */
package com.hj.jinkao.headline.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.utils.AppUtils;
import com.hj.jinkao.aliyunplayer.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.qq.tencent.Tencent;

public class ShareUtils {
    /***sdk**/
    /*qq*/
    public Tencent mTencent;
    /*微信*/
    private IWXAPI wxApi;

    private static ShareUtils mInstance;

    /**
     * The first call creates the instance, and later calls return the same one.
     */
    public static ShareUtils getInstance() {
        if (mInstance == null) {
            synchronized (ShareUtils.class) {
                mInstance = new ShareUtils();
            }
        }
        return mInstance;
    }

    /*
     * 注册微信
     * */
    private boolean regToWeiXin() {
        wxApi = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The instance stored for sending is replaced by a new one created without the check flag,
        // and the install check and sendReq both use this replacement.
        wxApi = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), "WECHAT_APP_ID_PLACEHOLDER");
        return wxApi.isWXAppInstalled();
    }

    public void shareImage(Bitmap bitmap, int shareWay) {
        boolean registToWX = regToWeiXin();
        if (!registToWX) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }
        // A null bitmap shows a retry toast. This check comes after the install check, so a
        // missing WeChat app is reported first.
        if (bitmap == null) {
            ToastUtils.show("分享失败，请重试");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the millisecond time yields a tag such as "img" followed by the
        // timestamp.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // A shareWay of 0 goes to a chat session, and any other value, such as 1, goes to the
        // timeline.
        req.scene = shareWay == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    public void shareUrl(ShareBean shareBean, int shareWay) {
        boolean registToWX = regToWeiXin();
        if (!registToWX) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        // A missing thumbnail falls back to the app logo, so the scaling below never receives
        // null.
        Bitmap bitmap = shareBean.getThumb();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.mipmap.ic_app_logo);
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();
        // The thumbnail is forced to 120x120 with filtering and no aspect ratio kept, so a 300x200
        // image comes out stretched to a square.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbnail);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url" + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareWay == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

}
