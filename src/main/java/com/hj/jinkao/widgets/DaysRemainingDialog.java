/*
 * Full-screen countdown dialog that shows a day count and a sentence built around the course name,
 * and reports taps on the study button through OnClick. It cannot be cancelled by the back key or
 * an outside touch, so closing is left to the caller.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hj.jinkao.R;

public class DaysRemainingDialog extends Dialog {

    /**
     * The constructor always overwrites this default, even with null.
     */
    private String mDay="30";

    private String mCourseName;

    private OnClick mOnClick;

    public DaysRemainingDialog(Context context,String day,String courseName) {
        super(context, R.style.CustomDialog);
        mDay = day;
        mCourseName = courseName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_days_remaining);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Clearing the decor padding and setting both sizes to MATCH_PARENT lets the layout fill
        // the whole screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        setCancelable(false);
        initView();
    }

    private void initView() {

        TextView tvDay = findViewById(R.id.tv_day);
        TextView tvToStudy = findViewById(R.id.tv_now_study);
        TextView tvCourseName = findViewById(R.id.tv_course_name);
        // A null day or course name leaves that text as the layout defines it.
        if (mDay != null)
        tvDay.setText(mDay);
        if (mCourseName != null)
        tvCourseName.setText("距离"+mCourseName+"考试还有");

        tvToStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this tap, so the listener has to dismiss it if
                // needed.
                if (mOnClick != null) {
                    mOnClick.OnToStudyClick();
                }
            }
        });
    }

    public void setmOnClick(OnClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    public interface OnClick {
        void OnToStudyClick();
    }
}
