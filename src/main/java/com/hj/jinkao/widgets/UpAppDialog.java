/*
 * Shows an app-update prompt with the update notes and either a single download button (forced
 * update) or the llDown group (normal update), then reports taps to an OnClickBottomListener. The
 * chained setters only store the notes text and the force flag, and refreshView copies them into
 * the views both in onCreate and after each show, so values set before show take effect. The
 * dialog cannot be cancelled with the back key, so it closes only when the listener's owner
 * dismisses it.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;

public class UpAppDialog extends Dialog {
    private TextView tvUpContent;
    private Button btnDown;
    private TextView tvNo;
    private TextView tvToGo;
    private String upContent;
    private LinearLayout llDown;


    /**
     * Chooses which control refreshView reveals: true shows btnDown alone, false shows the llDown
     * group.
     */
    private boolean isForceUp=false;



    /**
     * Both btnDown and tvToGo report onPositiveClick, so a listener cannot tell which one was
     * tapped; tvNo reports onNegtiveClick.
     */
    public interface OnClickBottomListener {
        /**
         * 取消
         */
        void onNegtiveClick();


        /**
         * 确定
         */
        void onPositiveClick();

    }

    //自定义监听器
    public OnClickBottomListener onClickBottomListener;


    public UpAppDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and initView must run before refreshView and initEvent,
        // which both use the looked-up views.
        setContentView(R.layout.dialog_upapp_layout);
        initView();
        refreshView();
        initEvent();
        // Back presses no longer dismiss the dialog, so the listener's owner has to close it.
        setCancelable(false);
    }

    private void initEvent() {
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Making the button unclickable before notifying stops repeat taps from firing
                // onPositiveClick again; nothing resets it, so it stays grey for the life of this
                // instance.
                btnDown.setText("更新中，请等待");
                btnDown.setClickable(false);
                btnDown.setBackgroundResource(R.drawable.button_gray_normal);
                if(onClickBottomListener!=null){
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        tvToGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickBottomListener!=null){
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickBottomListener!=null){
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // A null or empty text keeps whatever text the layout already has.
        if(!TextUtils.isEmpty(upContent)){
            tvUpContent.setText(upContent);
        }
        // Only sets views visible and never hides any, so the layout's initial visibility decides
        // the state of the control that is not shown.
        if(isForceUp){//强制更新

            btnDown.setVisibility(View.VISIBLE);

        }else{//普通更新

            llDown.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvUpContent = (TextView) findViewById(R.id.tv_up_content);
        btnDown = (Button) findViewById(R.id.btn_down);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvToGo = (TextView) findViewById(R.id.tv_to_go);
        llDown = (LinearLayout) findViewById(R.id.ll_down);
    }


    public UpAppDialog setContent(String str){
        upContent=str;
        return this;
    }

    public UpAppDialog isForceUp(boolean isForceUp){
        this.isForceUp=isForceUp;
        return this;
    }




    public UpAppDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, which creates the views; refreshView then reapplies
        // any setContent or isForceUp values given between shows.
        super.show();
        refreshView();
    }
}
