/*
 * A bottom-sheet dialog that offers sharing the given ShareBean to a WeChat chat or to the
 * timeline. A button click first dismisses the dialog, then attaches a thumbnail to the bean and
 * hands it to ShareUtils.shareUrl. When the bean has no image URL, the app logo is used as the
 * thumbnail.
 */
package com.hj.jinkao.headline.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;

/**
 * 分享dialog
 */
public class NewsShareDialog extends WrapBottomSheetDialog {

    private ShareBean shareBean;
    /**
     * These values feed ShareUtils, where 0 selects a chat session and any other value selects the
     * timeline.
     */
    private static final int SHARE_WECHAT = 0;
    private static final int SHARE_CIRCLE = 1;

    private Activity activity;

    public NewsShareDialog(Activity activity, ShareBean bean) {
        super(activity, R.style.dialog);
        shareBean = bean;
        this.activity = activity;
        init();
    }

    private void init() {
        setContentView(R.layout.news_share_layout);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.lin_share_circle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getThumbBitmap(SHARE_CIRCLE);
            }
        });
        findViewById(R.id.lin_share_friend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getThumbBitmap(SHARE_WECHAT);
            }
        });
    }

    /**
     * Writes the thumbnail into the shared bean before sharing, so the bean is modified as a side
     * effect.
     */
    public void getThumbBitmap(final int shareWay) {
        final String image = shareBean.getImage();
        // An empty or null image URL skips the download, and the logo is decoded and shared at
        // once on the calling thread.
        if (TextUtils.isEmpty(image)) {
            Bitmap thumb = BitmapFactory.decodeResource(Myapplication.getInstance().getResources(), R.mipmap.ic_app_logo);
            shareBean.setThumb(thumb);
            ShareUtils.getInstance().shareUrl(shareBean, shareWay);
        } else {
            BitmapUtils.returnBitMap(image, new BitmapUtils.OnUrlToBitMapListener() {
                @Override
                public void switchSuccess(final Bitmap bitmap) {
                    shareBean.setThumb(bitmap);
                    // The share call is posted to the UI thread, whatever thread the bitmap
                    // callback arrives on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtils.getInstance().shareUrl(shareBean, shareWay);
                        }
                    });
                }
            });
        }
    }

}
