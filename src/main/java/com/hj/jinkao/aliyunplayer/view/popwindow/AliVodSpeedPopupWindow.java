/*
 * Shows the playback speeds as a centered list in a side popup and lets the user change the
 * player's speed. The constructor stores the context and control view, then initView builds the
 * layout and calls initListener, so the list exists before its tap listener is set. Rows and taps
 * both read the current speed from the player view's config through aliVodFullScreenControlView,
 * so a row's highlight reflects that config at the moment the row is drawn. Choosing a speed other
 * than the current one calls onControlSpeed and closes the popup.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;

/**
 * 速度选择框
 */
public class AliVodSpeedPopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private ListView listView;


    public AliVodSpeedPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {

        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // The height uses the display's width in pixels, not its height. The context is cast to
        // Activity, so a non-Activity context throws ClassCastException here.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // ARGB with 0x80 alpha gives half-transparent black behind the list.
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new ListView(context);
        listView.setDivider(null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        listView.setAdapter(new Adapter());

        relativeLayout.addView(listView, layoutParams);
        setContentView(relativeLayout);
        initListener();
    }

    /**
     * 初始化监听器
     */
    public void initListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Speeds are compared by their getSpeed value, not by enum identity. Tapping the
                // row equal to the current speed returns early, so the popup stays open and the
                // player is not touched.
                EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(position);
                if (null != eAliVodSpeed) {
                    if (eAliVodSpeed.getSpeed() == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
                        return;
                    }
                }
                aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(eAliVodSpeed);
                dismiss();
            }
        });
    }

    /**
     * 速度选择框Adapter
     */
    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // There is one row per enum constant, and each position is resolved through
            // EAliVodSpeed.getIndex, both here and in getView and the click listener.
            return EAliVodSpeed.values().length;
        }

        @Override
        public Object getItem(int position) {
            return EAliVodSpeed.getIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; only the position is used to find the speed.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is ignored, so each call builds a new row with 15dp of padding above and
            // below the text.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            relativeLayout.setPadding(0, padding, 0, padding);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(position);
            textView.setText(eAliVodSpeed.getDesc());
            // Only the row whose speed equals the configured speed gets the accent color; every
            // other row is white.
            if (eAliVodSpeed.getSpeed() == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
                textView.setTextColor(Color.parseColor("#55AFFF"));
            } else {
                textView.setTextColor(Color.WHITE);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            relativeLayout.addView(textView, layoutParams);

            return relativeLayout;
        }
    }
}
