/*
 * Runs a non-cancelable sign-in dialog with a per-second countdown; at zero it swaps to an end
 * message and then closes itself. A Timer thread posts a message each second to a Handler, which
 * owns the decrement of mTime and every view update. The sign button forwards to a listener set by
 * setOnClickListener. dismiss tears down the task, the Timer and any pending messages.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SignDialog extends Dialog {

    private Button btnSian;
    private TextView tvCountDown,tvSignEnd;//签到倒计时，签到结束
    private LinearLayout llToSigin;
    /**
     * Seconds remaining; the constructor value replaces this default.
     */
    private int mTime = 10;//倒计时时间
    private OnSignClickListener mOnSignClickListener;
    private Timer timer;
    private TimerTask task;


    public SignDialog(Context context,int mTime) {
        super(context, R.style.CustomDialog);
        this.mTime=mTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        this.setCancelable(false);
    }

    private void initEvent() {
        btnSian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnClickListener must be called before the
                // button can be tapped.
                mOnSignClickListener.onSign();
            }
        });
    }

    private void initView() {
        llToSigin=findViewById(R.id.ll_to_sign);
        tvCountDown=findViewById(R.id.tv_count_down);
        btnSian=findViewById(R.id.btn_sign);
        tvSignEnd=findViewById(R.id.tv_sign_end);

        // Converts seconds to milliseconds for TimeUtils; 90 seconds is passed as 90000.
        String s="签到倒计时："+TimeUtils.getTime(mTime*1000,TimeUtils.DATE_FORMAT_MM_SS);
        tvCountDown.setText(s);

        timer = new Timer();
        task=new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1000000);
            }
        };
        // The first tick comes after 1 s, then one every 1 s. With mTime 3 the ticks leave 2, then
        // 1, then 0, which ends the countdown at about 3 s.
        timer.schedule(task, 1000, 1000);

    }

    /**
     * Created as a field with no Looper argument, so it binds to the thread that constructs the
     * dialog. handleMessage ignores msg.what and treats any message as one tick.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTime--;
            // At zero, the ticks stop, the sign view is hidden and the end view shown. The close is
            // scheduled 1 s later on the same Timer.
            if (mTime<=0){
                task.cancel();
                llToSigin.setVisibility(View.GONE);
                tvSignEnd.setVisibility(View.VISIBLE);

                TimerTask task1=new TimerTask() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                };
                timer.schedule(task1,1000);
            }else {
                String s="签到倒计时："+TimeUtils.getTime(mTime*1000,TimeUtils.DATE_FORMAT_MM_SS);
                upCountTime(s);
            }

        }
    };

    /**
     * Public, so callers may also overwrite the countdown text.
     */
    public void upCountTime(String tmp){
        tvCountDown.setText(tmp);
    }

    public SignDialog setOnClickListener(OnSignClickListener clickListener){
        this.mOnSignClickListener=clickListener;
        return this;
    }
    public  interface OnSignClickListener{
        void onSign();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling both the task and the Timer stops further ticks once the dialog is closed, and
        // a tick already posted is dropped.
        task.cancel();
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
