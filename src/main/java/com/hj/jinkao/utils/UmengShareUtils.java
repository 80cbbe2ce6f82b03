/*
 * Wraps the Umeng share SDK for one host activity, either sharing a link or sharing and saving an
 * image. shareUrl stores the link's url, title, description and thumbnail in fields, then opens a
 * share board; the board's click listener reads those fields back to copy the link or share a web
 * card. shareImgWithBoard stores a bitmap in mBitmap and opens a WeChat-only board, whose listener
 * saves it through saveImage or shares it as a PNG image. Both share paths report their outcome
 * through one UMShareListener that shows toasts. Because every call overwrites the fields, a board
 * click always uses the values from the most recent call, and instanceof checks on the host
 * activity pick which ZhugeSDK and HuajinSDK events are sent.
 */
package com.hj.jinkao.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.hj.jinkao.R;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.ui.LearningCircleActivity;
import com.hj.jinkao.my.ui.CertificateDetailsActivity;
import com.hj.jinkao.my.ui.ClockActivity;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengShareUtils {
    private Context mContext;
    private Activity mActivity;
    private String mUrl = "";
    private String mTitle = "";
    private String mDesc = "";
    private String thumbImgUrl = "";
    /**
     * Public and set by shareImgWithBoard; imgShareBoardListener reads it later, when the user
     * taps a board item.
     */
    public Bitmap mBitmap;
    /**
     * Kept in a field so the anonymous scanner client in saveImage can call scanFile and
     * disconnect on the same connection.
     */
    private MediaScannerConnection mMediaonnection;

    /**
     * mContext serves system services, toasts, preferences and tracking; mActivity hosts each
     * ShareAction and drives the instanceof checks that pick analytics events.
     */
    public UmengShareUtils(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /*PopupWindow的回调接口*/
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The string matches the first two arguments given to addButton in shareUrl, so this
            // branch handles the extra copy-link button and every other tap is a real platform.
            if (snsPlatform.mShowWord.equals("umeng_sharebutton_custom")) {
                //复制到剪切板
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mUrl);
                ToastUtils.showShort(mContext, "复制链接成功");
            } else {
                // Builds the web card from the fields written by the last shareUrl call, so those
                // fields must be set before the board is opened.
                UMWeb web = new UMWeb(mUrl);
                web.setTitle(mTitle);
                // An empty thumbImgUrl means the bundled logo is used. The three-argument shareUrl
                // resets it, so a thumbnail from an earlier four-argument call is not reused.
                if (!"".equals(thumbImgUrl)) {
                    web.setThumb(new UMImage(mActivity, thumbImgUrl));//封面的地址
                } else {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_logo));//封面的地址
                }
                web.setDescription(mDesc);
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener).share();

                // Only a LearningCircleActivity host tracks link shares. The event is sent right
                // after share() is called and not from the result callback, so it is sent whatever
                // the share's outcome.
                if (mActivity instanceof LearningCircleActivity) {
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("资讯名", mTitle);
                    } catch (JSONException e) {
                        // A failed put only prints the trace; the track call below still runs with
                        // whatever properties were added.
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mContext, "分享资讯", properties);
                }
            }
        }
    };

    /*分享对话框的回调接口*/
    private UMShareListener shareListener = new UMShareListener() {
        /*分享开始的回调*/
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /*分享成功的回调*/
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // shareListener serves both link and image shares, so these toasts are the same for
            // either kind.
            ToastUtils.showShort(mContext, "分享成功");
        }

        /*分享失败的回调*/
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A message that begins with this code prefix gets the not-installed toast; any other
            // message is shown raw after the failure prefix.
            if (throwable.getMessage().startsWith("错误码：2008")) {
                ToastUtils.showShort(mContext, "没有安装该应用");
            } else {
                ToastUtils.showShort(mContext, "分享失败：" + throwable.getMessage());
            }
        }

        /*分享取消的回调*/
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort(mContext, "取消分享");
        }
    };

    public void shareUrl(String url, String title, String desc) {
        shareUrl(url, title, desc, "");
    }

    /*方法分享链接*/
    public void shareUrl(String url, String title, String desc, String imgThumb) {
        // Sets the thumbnail that this link share will use; "" means the bundled logo.
        mUrl = url;
        mTitle = title;
        mDesc = desc;
        thumbImgUrl = imgThumb;

        // Both the link and image boards use circular item backgrounds with the page indicator
        // hidden.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setIndicatorVisibility(false);

        // Lists four platforms plus one custom button. The listener identifies that button by the
        // string passed as its first two arguments.
        new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("umeng_sharebutton_custom", "umeng_sharebutton_custom", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .open(config);
    }

    /*PopupWindow的回调接口*/
    private ShareBoardlistener imgShareBoardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Only the ClockActivity board adds this save button, so the certificate board never
            // reaches saveImage.
            if (snsPlatform.mShowWord.equals("umeng_sharebutton_save")) {
                saveImage(mBitmap);
            } else {
                // Both WeChat checks below are needed because this board lists only WEIXIN and
                // WEIXIN_CIRCLE, so every platform tap that gets here sets the type property.
                if (mActivity instanceof ClockActivity) {
                    JSONObject properties = new JSONObject();
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        try {
                            properties.put("类型", "分享微信好友");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        try {
                            properties.put("类型", "分享朋友圈");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Reads the stored phone number from preferences, defaulting to "" when
                        // none was saved.
                        String userPhone = (String) SharePreferencesUtil.getData(mContext, "userPhone", "");
                        properties.put("手机号", userPhone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mContext, "分享知识打卡", properties);

                    // A second event goes to HuajinSDK with only the current time string as its
                    // date property.
                    String currentTimeInString = TimeUtils.getCurrentTimeInString();
                    JSONObject properties2 = new JSONObject();
                    try {
                        properties2.put("日期", currentTimeInString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(mContext, "JK分享知识打卡", properties2);

                } else if (mActivity instanceof CertificateDetailsActivity) {
                    JSONObject properties = new JSONObject();
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        try {
                            properties.put("类型", "分享微信好友");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        try {
                            properties.put("类型", "分享朋友圈");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        String userPhone = (String) SharePreferencesUtil.getData(mContext, "userPhone", "");
                        properties.put("手机号", userPhone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mContext, "分享证书", properties);

                    // The value is the activity's ceritificateName field, which the cast can reach
                    // because of the instanceof check above; it is sent under the certificate-name
                    // key.
                    String sharePhone = ((CertificateDetailsActivity) mActivity).ceritificateName;
                    JSONObject properties2 = new JSONObject();
                    try {
                        properties2.put("证书名字", sharePhone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(mContext, "JK分享证书", properties2);
                }


                // Shares the bitmap stored by the last shareImgWithBoard call; tracking above runs
                // before the share starts.
                UMImage image = new UMImage(mContext, mBitmap);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                // This assignment overwrites the one above, so QUALITY is the compress style that
                // takes effect.
                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                //压缩格式设置
                image.compressFormat = Bitmap.CompressFormat.PNG;
                ShareAction shareAction = new ShareAction(mActivity)
                        .withMedia(image)
                        .setPlatform(share_media)
                        .setCallback(shareListener);
                shareAction.share();
            }
        }
    };

    /*分享图片*/
    public void shareImgWithBoard(Bitmap bitmap) {
        // Stored before the board opens because the listener runs later and has no other way to
        // get the image.
        mBitmap = bitmap;

        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);

        // The two hosts get separate boards, and ClockActivity's board alone has the save button.
        // For any other host neither if matches and no board opens, though mBitmap is still set.
        if (mActivity instanceof ClockActivity) {
            new ShareAction(mActivity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .addButton("umeng_sharebutton_save", "umeng_sharebutton_save", "umeng_sharebutton_save_", "umeng_sharebutton_save_")
                    .setShareboardclickCallback(imgShareBoardListener)
                    .open(config);
        }
        // A separate if rather than else-if, but one activity can't be both types, so at most one
        // board opens.
        if (mActivity instanceof CertificateDetailsActivity) {
            new ShareAction(mActivity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(imgShareBoardListener)
                    .open(config);
        }
    }

    /*分享图片*/
    public void shareImg(Bitmap bitmap, SHARE_MEDIA share_media) {
        // Shares straight to the given platform with no board and no tracking; results still go to
        // shareListener's toasts.
        UMImage image = new UMImage(mContext, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        //压缩格式设置
        image.compressFormat = Bitmap.CompressFormat.PNG;
        ShareAction shareAction = new ShareAction(mActivity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(shareListener);
        shareAction.share();
    }

    /*保存图片*/
    public void saveImage(Bitmap bmp) {
        // mkdir creates only the last directory level. If it fails, opening the stream throws
        // FileNotFoundException and the failure toast shows.
        File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Uses the current time in milliseconds, so a value such as 1234567890123 yields
        // 1234567890123.jpg. Two saves in the same millisecond would share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes a JPEG at quality 100. The finally below closes the stream even when
                // compress or flush throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The success toast and tracking follow a completed write but come before the gallery
            // insert, which can still fail.
            ToastUtils.showShort(mContext, "保存成功");

            JSONObject properties = new JSONObject();
            try {
                String userPhone = (String) SharePreferencesUtil.getData(mContext, "userPhone", "");
                properties.put("手机号", userPhone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event name depends on the host; other hosts save without tracking.
            if (mActivity instanceof ClockActivity) {
                ZhugeSDK.getInstance().track(mContext, "知识打卡保存到相册", properties);
            } else if (mActivity instanceof CertificateDetailsActivity) {
                ZhugeSDK.getInstance().track(mContext, "证书保存到相册", properties);
            }

        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it must be caught first. Both
            // handlers return, skipping the gallery insert and the scan.
            e.printStackTrace();
            ToastUtils.showShort(mContext, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Runs only when the write above succeeded. Its own failure shows the same failure toast.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // Unlike the write failures above, this one doesn't return, so the media scan below
            // still runs for the written file.
            e.printStackTrace();
            ToastUtils.showShort(mContext, "保存失败");
        }
        // 最后通知图库更新
        mMediaonnection = new MediaScannerConnection(mContext, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                mMediaonnection.scanFile(file.getPath(), "image/jpeg");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                mMediaonnection.disconnect();
            }
        });
        mMediaonnection.connect();
    }
}
