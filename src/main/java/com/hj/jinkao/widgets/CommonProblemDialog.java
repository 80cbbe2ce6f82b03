/*
 * Help dialog that shows either a live section or a video section, chosen by the type passed to
 * the constructor. It also has a close icon and a feedback button whose taps go to a
 * caller-supplied OnClick.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hj.jinkao.R;

public class CommonProblemDialog extends Dialog {

    public static final int LIVE=1;
    public static final int VIDEO=2;

    private LinearLayout llLive;
    private LinearLayout llVideo;

    private ImageView ivClose;

    private Button btnFeedback;

    /**
     * LIVE or VIDEO. The one-argument constructor leaves it 0, and then neither section's
     * visibility is changed from the layout.
     */
    private int type;

    private OnClick onClick;

    public CommonProblemDialog(Context context) {
        super(context,R.style.CustomDialog);
    }

    public CommonProblemDialog(Context context,int type) {
        this(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_problem);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        llVideo = findViewById(R.id.ll_video);
        llLive = findViewById(R.id.ll_live);
        // type is read only here, when onCreate builds the view, and there is no setter, so it is
        // fixed by the constructor.
        if (type == LIVE) {
            llLive.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        }else if(type == VIDEO) {
            llVideo.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.GONE);
        }
        btnFeedback = findViewById(R.id.btn_feedback);

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback button itself is passed on. The dialog does not dismiss itself.
                if (onClick != null) {
                    onClick.onClick(btnFeedback);
                }
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onClick(View view);
    }
}
