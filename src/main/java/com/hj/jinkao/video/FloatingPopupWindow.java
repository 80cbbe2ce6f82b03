/*
 * Wraps a PopupWindow around a black FrameLayout. addView moves a view into that frame, show
 * places the window over a root view, removeAllView empties the frame but leaves the window open,
 * and dismiss closes the window only if it is showing.
 */
package com.hj.jinkao.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.fenvera.commonlibrary.utils.DisplayUtil;

/**
 * A small window floating over the live room (bottom right) that holds the view not in the main
 * area: the document, or the video after a switch.
 */
public class FloatingPopupWindow {

    private final Context context;
    private final FrameLayout container;
    private final PopupWindow popupWindow;

    public FloatingPopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        int width = DisplayUtil.dip2px(context, 160);
        // The height is nine sixteenths of the width, so a width of 320 px gives 320 * 9 / 16 =
        // 180 px.
        popupWindow = new PopupWindow(container, width, width * 9 / 16);
    }

    public void addView(View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws. So it is first detached from wherever it sits now, such as the main area.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeAllView() {
        container.removeAllViews();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View root) {
        int margin = DisplayUtil.dip2px(context, 10);
        // The gravity measures the offsets from the bottom-right corner, so the window sits 10 dp
        // in from the right and 60 dp up from the bottom.
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.RIGHT, margin, margin * 6);
    }
}
