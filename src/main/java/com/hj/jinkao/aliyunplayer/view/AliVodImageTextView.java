/*
 * Stacks a square icon above a white 12sp label, centred in a vertical layout with a 5dp gap
 * between them; sizes given in dp are turned into pixels through DensityUtil.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.aliyunplayer.utils.DensityUtil;

/**
 * An icon above a label, the buttons of the player's panels. The image size is given in dp.
 */
public class AliVodImageTextView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public AliVodImageTextView(Context context) {
        super(context);
        initView();
    }

    public AliVodImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(getContext());
        // A 25dp square until setImageSize changes it.
        addView(imageView, new LayoutParams(DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 25)));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dip2px(getContext(), 5);
        addView(textView, params);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageSize(int widthDp, int heightDp) {
        // The cast holds because initView added the image with this LinearLayout's LayoutParams;
        // the same object is edited and set again so a new layout pass is requested.
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = DensityUtil.dip2px(getContext(), widthDp);
        params.height = DensityUtil.dip2px(getContext(), heightDp);
        imageView.setLayoutParams(params);
    }

    public TextView getTextView() {
        return textView;
    }
}
