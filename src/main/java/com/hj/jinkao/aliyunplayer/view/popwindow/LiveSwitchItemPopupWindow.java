/*
 * Builds a side popup for switching live items. It shows a vertical RecyclerView backed by a
 * LiveVideoAdapter over a half-transparent black panel. Everything is set up in initView, called
 * from the constructor. Unlike the course switcher, this code fills no data and registers no
 * listeners.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hj.jinkao.aliyunplayer.adapter.LiveVideoAdapter;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

/**
 * 切换直播方面
 */
public class LiveSwitchItemPopupWindow extends PopupWindow {

    private Context context;
    private AliVodPlayerView aliVodPlayerView;
    private LiveVideoAdapter listAdapter;
    private RecyclerView listView;

    public LiveSwitchItemPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.context =  context;
        this.aliVodPlayerView = aliVodPlayerView;
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {

        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // Like the other popups, the width is 254dp and the height is the display's width in
        // pixels. The context is cast to Activity.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new RecyclerView(context);

        // The list wraps its width but fills the panel's height, with 10dp margins at the top and
        // bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,DisplayUtil.dip2px(context,10),0,DisplayUtil.dip2px(context,10));

        relativeLayout.addView(listView, layoutParams);
        // The layout manager and adapter are attached after the view is added to the panel. No
        // items are supplied here, so the list shows only what LiveVideoAdapter holds by default.
        listView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new LiveVideoAdapter();
        listView.setAdapter(listAdapter);

        setContentView(relativeLayout);
    }

    public void setListView() {
    }
}
