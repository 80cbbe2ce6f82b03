/*
 * A single answer-option row that shows a code badge plus either text or an image, and forwards
 * taps on its container to an OnOptionItemOnClick. setOptionDes and setOptionImg each hide the
 * other's view, so the row shows one or the other. setOptionStyle picks the badge drawable from
 * the selected and single-choice flags, colouring the code white when selected and btn_normal
 * otherwise.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

/**
 * 题目选项
 */
public class ModuleExamOptionItem extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView tvOptionCode;
    private TextView tvOpeionDes;
    private LinearLayout llOption;
    private ImageView ivOpetion;
    private OnOptionItemOnClick onOptionItemOnClick;
    private Context mContext;

    public ModuleExamOptionItem(Context context) {
        super(context);
        initView(context);
    }

    public ModuleExamOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnOptionItemOnClick(OnOptionItemOnClick onOptionItemOnClick) {
        this.onOptionItemOnClick = onOptionItemOnClick;
    }

    private void initView(Context context) {

        mContext = context;
        // Inflating with this as parent makes the layout's views children of this item, which is
        // where the lookups below search.
        rootView = View.inflate(context, R.layout.item_exam_option, this);
        tvOptionCode = rootView.findViewById(R.id.tv_exam_option_code);
        tvOpeionDes = rootView.findViewById(R.id.tv_exam_option_des);
        llOption = rootView.findViewById(R.id.ll_exam_option);
        ivOpetion = rootView.findViewById(R.id.iv_options);
        llOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only llOption is registered; if no callback has been set, the tap is ignored.
        switch (v.getId()) {
            case R.id.ll_exam_option:
                if (onOptionItemOnClick != null) {
                    onOptionItemOnClick.onClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOptionCode(String code) {
        tvOptionCode.setText(code);
    }

    public void setOptionCodeColor(int color) {
        tvOptionCode.setTextColor(color);
    }

    public void setOptionCodeBg(int background) {
        tvOptionCode.setBackgroundResource(background);
    }

    /**
     * Only hides, never shows: calling both setOptionDes and setOptionImg leaves both views
     * hidden.
     */
    public void setOptionDes(String des) {
        tvOpeionDes.setText(des);
        ivOpetion.setVisibility(GONE);
    }

    public void setOptionImg(String imgURL) {
        ImageLoader.loadNormalImg(mContext, imgURL, ivOpetion);
        tvOpeionDes.setVisibility(GONE);
    }

    public void setOptionStyle(boolean isSelected, boolean isSingle) {
        if (isSelected) {//选中状态
            if (isSingle) {
                setOptionCodeBg(R.drawable.dot_exam_single_option_focused);
            } else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_focused);
            }
            setOptionCodeColor(Color.WHITE);
        } else {//普通状态
            if (isSingle) {
                setOptionCodeBg(R.drawable.dot_exam_single_option_normal);
            } else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_normal);
            }
            setOptionCodeColor(mContext.getResources().getColor(R.color.btn_normal));
        }
    }

    /**
     * Appends after llOption's existing children and hides the text; each call adds one more
     * image.
     */
    public void addImg(ImageView image) {
        llOption.addView(image);
        tvOpeionDes.setVisibility(GONE);
    }

    /**
     * The callback carries no position or code, so each item needs its own listener to tell which
     * option was tapped.
     */
    public interface OnOptionItemOnClick {
        /**
         * 点击事件回调
         */
        void onClick();
    }
}
