/*
 * Banner that slides down from above within its parent container to show a message, then slides
 * back out. The constructor inflates the layout and adds it to the given parent at once, so one
 * instance holds one view for its lifetime. showMessage only changes the text and runs the
 * animations.
 */
package com.hj.jinkao.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class MyToastInfo {

    private TextView tvMsg;
    private ViewGroup parentView;
    private View toastInfoView;
    /**
     * 弹出动画的位移距离
     */
    int toastInfoheight = 0;


    public MyToastInfo(Context context, ViewGroup parentView) {

        initView(context, parentView);

    }

    private void initView(Context context, ViewGroup parentView) {
        // Screen height plus 48 dp, so the offset moves the banner entirely off screen; with 48 dp
        // as 144 px, a 1920 px screen gives 2064.
        toastInfoheight = ScreenUtils.getScreenHeight(context) + DisplayUtil.dip2px(context, 48);

        this.parentView = parentView;
        toastInfoView = LayoutInflater.from(context).inflate(R.layout.toast_info, parentView, false);
        int status = ScreenUtils.getStatusHeight(context);
        // Top padding of the status bar height keeps the message below the status bar.
        toastInfoView.setPadding(0, status, 0, 0);
        tvMsg = (TextView) toastInfoView.findViewById(R.id.tv_message);
        // Consumes every touch on the banner so it does not reach views beneath it.
        toastInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        parentView.addView(toastInfoView);

    }

    public void showMessage(String message) {
        tvMsg.setText(message);
        // Slides in over 800 ms and ends at translation 0, stays one second, then slides back out.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(toastInfoView, "translationY", -toastInfoheight, 0);
        translationY.setDuration(800);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.e("sdfsdfsdfsdf");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.e("sdfsdfsdfsdf");
                // The exit is started from onAnimationEnd, so it is chained after the entry
                // finishes. Calling showMessage again meanwhile starts another entry animation on
                // the same view.
                ObjectAnimator out = ObjectAnimator.ofFloat(toastInfoView, "translationY", 0, -toastInfoheight);
                out.setDuration(800);
                out.setStartDelay(1000);
                out.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationY.start();

    }


}
