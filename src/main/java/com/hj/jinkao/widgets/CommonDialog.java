/*
 * The setters only store values and return the dialog, so calls can be chained. refreshView copies
 * those values onto the layout's views. It runs once from onCreate, after the views are looked up
 * and before the click listeners are set, and again after every show. So a setter called while the
 * dialog is open has no effect until show is called again.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * Prompt with an optional image, a title, a message and one or two buttons. The buttons only call
 * the listener; the caller dismisses. The settings are applied when the dialog is shown.
 */
public class CommonDialog extends Dialog {
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;

    private String message;
    private String title;
    private String positive;
    private String negtive;
    /**
     * A value of -1 means no image. Any other value is used as a drawable resource id and makes
     * the image view visible.
     */
    private int imageResId = -1;
    /**
     * A value of -1 keeps the gravity the layout gives the message.
     */
    private int messageGravity = -1;
    /**
     * 是否只有一个按钮
     */
    private boolean isSingle = false;

    public interface OnClickBottomListener {
        /**
         * 确定
         */
        void onPositiveClick();

        /**
         * 取消
         */
        void onNegtiveClick();
    }

    /**
     * The listener is read on each click, so it can be replaced after the dialog is built. While
     * it is null, both buttons do nothing.
     */
    public OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // A touch outside the dialog does not cancel it. The back key is not blocked here.
        setCanceledOnTouchOutside(false);
        initView();
        // This must follow initView, because it writes to the views that initView looks up.
        refreshView();
        initEvent();
    }

    private void initView() {
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    private void initEvent() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Empty button texts keep the layout's "确定" and "取消".
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            // A null or empty title hides the title row instead of showing an empty line.
            tvTitle.setVisibility(View.GONE);
        }
        // Unlike the title, an empty message keeps whatever text the view already holds, so
        // clearing the message does not blank it on the next show.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (messageGravity != -1) {
            tvContent.setGravity(messageGravity);
        }
        if (!TextUtils.isEmpty(positive)) {
            tvSure.setText(positive);
        }
        if (!TextUtils.isEmpty(negtive)) {
            tvCancel.setText(negtive);
        }
        if (imageResId != -1) {
            ivImage.setImageResource(imageResId);
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // When isSingle is set, the cancel button is hidden and only the positive callback can
        // fire.
        tvCancel.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show creates the dialog and runs onCreate. Calling refreshView
        // again afterwards passes later setter changes to views that exist by this point.
        refreshView();
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setMessageGravity(int gravity) {
        messageGravity = gravity;
        return this;
    }
}
