/*
 * Shows the sleep-timer choices as a centered list in a side popup and applies the one the user
 * picks to the player. The constructor stores its arguments, then initView builds the panel and
 * calls initListener. Rows and taps compare each EAliVodTimer with the timer held in the player
 * view's config. Picking a timer other than the current one calls onControlTimer and closes the
 * popup.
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

import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;

/**
 * 定时器
 */
public class AliVodTimerPopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;

    private ListView listView;

    public AliVodTimerPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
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
        // The height uses the display's width in pixels. The context must be an Activity or the
        // cast throws ClassCastException.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Half-transparent black (alpha 0x80) is the only backdrop, because the popup background
        // drawable is null.
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(new Adapter());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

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
                Adapter adapter = (Adapter) listView.getAdapter();
                // Each list position maps straight to a timer constant through
                // EAliVodTimer.getIndex.
                EAliVodTimer eAliVodTimer = EAliVodTimer.getIndex(position);

                // Timers are compared by enum identity. Tapping the current timer returns early,
                // so the popup stays open and onControlTimer is not called.
                if (eAliVodTimer == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer())
                    return;

                aliVodFullScreenControlView.getAliVodPlayerView().onControlTimer(eAliVodTimer);
                dismiss();
            }
        });
    }

    /**
     * 计时器Adapter
     */
    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // There is one row per EAliVodTimer constant.
            return EAliVodTimer.values().length;
        }

        @Override
        public Object getItem(int position) {
            return EAliVodTimer.getIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is not reused, so each call builds a new row with 15dp of vertical
            // padding.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            relativeLayout.setPadding(0, padding, 0, padding);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            EAliVodTimer eAliVodTimer = EAliVodTimer.getIndex(position);
            textView.setText(eAliVodTimer.getDesc());
            // CANCEL is never highlighted, even when it is the configured timer. Only a matching
            // non-CANCEL timer gets the accent color; every other row is white.
            if (eAliVodTimer != EAliVodTimer.CANCEL && eAliVodTimer == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer()) {
                textView.setTextColor(Color.parseColor("#E9425A"));
            } else {
                textView.setTextColor(Color.WHITE);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            relativeLayout.addView(textView, layoutParams);

            return relativeLayout;
        }
    }
}
