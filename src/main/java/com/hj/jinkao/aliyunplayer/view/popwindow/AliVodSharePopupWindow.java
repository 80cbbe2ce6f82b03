/*
 * Shows a side panel with two share buttons for full-screen playback. Each button calls the
 * matching share method on the player view and then closes the panel. The panel is 254 dp wide and
 * as tall as the display width in pixels, and show() places it at the left edge over the
 * full-screen control view.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.aliyunplayer.view.AliVodImageTextView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

public class AliVodSharePopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private ListView listView;
    private AliVodImageTextView shareCircle ;
    private AliVodImageTextView shareFriend ;

    public AliVodSharePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(this.context, 254));
        // The context must be an Activity for this cast; the display width becomes the panel
        // height.
        DisplayMetrics display = DensityUtil.getDisplayMetrics((Activity) context);
        setHeight(display.widthPixels);

        setBackgroundDrawable(null);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.parseColor("#80000000"));

        LinearLayout ll_share = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 20 dp side margins inset the centred button row inside the dim backdrop.
        layoutParams.setMargins(DisplayUtil.dip2px(this.context, 20),0,DisplayUtil.dip2px(this.context, 20),0);
        layout.addView(ll_share, layoutParams);

        shareCircle = new AliVodImageTextView(context);
        // A width of 0 with weight 1 splits the row evenly between the two buttons.
        LinearLayout.LayoutParams shareCircle_params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareCircle_params.weight = 1f;
        shareCircle.setText("微信好友");
        shareCircle.setImageSize(46, 46);
        shareCircle.setImage(R.drawable.share_wx);
        // The params are attached to the child first, so the one-argument addView keeps them.
        shareCircle.setLayoutParams(shareCircle_params);
        ll_share.addView(shareCircle);

        shareFriend = new AliVodImageTextView(context);
        LinearLayout.LayoutParams shareFriend_params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareFriend_params.weight = 1f;
        shareFriend.setText("朋友圈");
        shareFriend.setImageSize(46, 46);
        shareFriend.setImage(R.drawable.share_circle);
        shareFriend.setLayoutParams(shareFriend_params);
        ll_share.addView(shareFriend);


        setContentView(layout);
        initListener();
    }

    public void initListener() {
        // The shareCircle button, labelled as a friend share, calls
        // onFullScreenControlShareWechatFriend; shareFriend calls the space share. Each closes the
        // panel afterwards.
        shareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatFriend();
                AliVodSharePopupWindow.this.dismiss();
            }
        });
        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatSpace();
                AliVodSharePopupWindow.this.dismiss();
            }
        });
    }

    public void show() {
        // This anchors to the control view's window at the left edge with no offset;
        // setContentView and the listeners are already in place from the constructor.
        showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
    }
}
