// Stand-in for the Umeng share SDK's share request (com.umeng.socialize.ShareAction). WeChat and
// QQ can't be had here: share() answers "cancelled" (UMShareListener.onCancel) on the main thread.
// open() shows the share board as a plain list of the display platforms and the added buttons;
// a pick is handed to the ShareBoardlistener, so the app's own buttons (copy link, save image)
// work, and a platform pick leads to a share that is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<String> buttonShowWords = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        for (SHARE_MEDIA media : platforms) {
            displayList.add(media);
        }
        return this;
    }

    /** Adds a board button; its show word is also looked up as a string resource for its label. */
    public ShareAction addButton(String showWord, String keyWord, String icon, String grayIcon) {
        // keyWord and both icons are dropped, since the board here is a plain text list, not the
        // SDK's panel of icons.
        buttonShowWords.add(showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * The media is dropped here and in the UMImage overload below; the SDK attaches it to the
     * share.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * Nothing is sent: the listener only gets onCancel, posted to the main thread, whereas the SDK
     * shares to the set platform and reports the outcome.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(media);
            }
        });
    }

    public void open(ShareBoardConfig config) {
        final int platformCount = displayList.size();
        String[] labels = new String[platformCount + buttonShowWords.size()];
        for (int i = 0; i < platformCount; i++) {
            labels[i] = platformName(displayList.get(i));
        }
        for (int i = 0; i < buttonShowWords.size(); i++) {
            labels[platformCount + i] = buttonLabel(buttonShowWords.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (boardListener == null) {
                            return;
                        }
                        if (which < platformCount) {
                            SHARE_MEDIA media = displayList.get(which);
                            boardListener.onclick(new SnsPlatform(media.name()), media);
                        } else {
                            boardListener.onclick(new SnsPlatform(buttonShowWords.get(which - platformCount)), null);
                        }
                    }
                })
                .setNegativeButton("取消", null);
        if (config == null || config.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        builder.show();
    }

    private String buttonLabel(String showWord) {
        int id = activity.getResources().getIdentifier(showWord, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : showWord;
    }

    private static String platformName(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return media.name();
        }
    }
}
