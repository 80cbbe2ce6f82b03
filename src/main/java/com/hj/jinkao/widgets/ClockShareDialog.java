/*
 * Shows a share prompt with two share rows and a save row and forwards each tap to an
 * OnColckShareClick listener. The layout is inflated and wired in onCreate, and the listener field
 * is read at click time, so the caller can set it before or after show().
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;

public class ClockShareDialog extends Dialog {

    private OnColckShareClick onColckShareClick;

    public ClockShareDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_share);
        // Touches outside the dialog don't close it; the close icon or the back key still does.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ImageView ivClose = findViewById(R.id.iv_close);
        LinearLayout llWXShare = findViewById(R.id.ll_wx_share);
        LinearLayout llWXCircleShare = findViewById(R.id.ll_wx_cirlce_share);
        LinearLayout llSave = findViewById(R.id.ll_save_img);
        TextView tvTip = findViewById(R.id.tv_tip);
        SpannableStringBuilder style=new SpannableStringBuilder("分享即可奖励：鲸币+5");
        // Span 9 to 11 (end exclusive) colors the last two characters, the "+5".
        style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.tv_yellow)),9,11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(style);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llWXShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing. The dialog also stays open after the
                // tap, so the caller decides when to dismiss it.
                if (onColckShareClick != null) {
                    onColckShareClick.onWXClick();
                }
            }
        });

        llWXCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onColckShareClick != null) {
                    onColckShareClick.onWxCircle();
                }
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onColckShareClick != null) {
                    onColckShareClick.onSave();
                }
            }
        });
    }

    public void setOnColckShareClick(OnColckShareClick onColckShareClick) {
        this.onColckShareClick = onColckShareClick;
    }

    /**
     * One callback for each of the three rows, each called from its click handler on the UI
     * thread.
     */
    public interface OnColckShareClick {
        void onWXClick();

        void onWxCircle();

        void onSave();
    }
}
