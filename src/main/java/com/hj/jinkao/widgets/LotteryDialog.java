/*
 * Modal dialog that reports a lottery result: showCode switches it to the winning panel with a
 * code, and showNo switches it to the losing panel with a name. The view fields are looked up in
 * onCreate, so both methods only work once the dialog has been shown. Back and outside touches are
 * disabled, leaving the close icon to dismiss it.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;

public class LotteryDialog extends Dialog {



    private TextView tvTitle;
    private ImageView ivGift;
    private LinearLayout llCode;
    private TextView tvCode;
    private LinearLayout llNo;
    private TextView tvName;
    private ImageView ivClose;

    public LotteryDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery);
        // Together with setCancelable(false) below, neither an outside touch nor the back key
        // closes the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        setCancelable(false);

    }

    /**
     * @描述 事件处理
     */
    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @描述 findView
     */
    private void initView() {
        // Must run after setContentView, since findViewById searches the content set there.
        tvTitle = (TextView) findViewById(R.id.tv_lottery);
        ivGift = (ImageView) findViewById(R.id.iv_lottery_gift);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        llNo = (LinearLayout) findViewById(R.id.ll_no);
        tvName = (TextView) findViewById(R.id.tv_lottyer_name);
        ivClose = (ImageView) findViewById(R.id.iv_close);


    }

    /**
     * @描述 中奖
     */

    public void showCode(String code) {
        tvTitle.setText("恭喜您中奖了！");
        // Each show method hides the gift image and the other result panel, so the last call
        // decides which panel is visible.
        ivGift.setVisibility(View.GONE);
        llNo.setVisibility(View.GONE);
        llCode.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        tvCode.setText(code);
    }

    /**
     * @描述 未中奖
     */

    public void showNo(String name) {
        tvTitle.setText("哎呀，就差一点");
        ivGift.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);
        llNo.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        tvName.setText(name);

    }


    @Override
    public void dismiss() {
        super.dismiss();

    }

}
