/*
 * Wraps one ImageButton that fills this layout and is centred in it. setDrawable sets the button
 * background, setImageSize resizes the button, and a click listener is attached to both the
 * container and the button.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class AliVodImageButtonView extends RelativeLayout {


    private ImageButton imageButton;

    public AliVodImageButtonView(Context context) {
        super(context);
        initView();
    }

    public AliVodImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setImageSize(int width,int height){
        // The cast holds because initView added the button with RelativeLayout params. The sizes
        // replace MATCH_PARENT, and the centring rule keeps a smaller button in the middle.
        LayoutParams layoutParams = (LayoutParams) imageButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageButton.setLayoutParams(layoutParams);
    }


    private void initView() {
      imageButton = new ImageButton(getContext());
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.addRule(CENTER_IN_PARENT,TRUE);
      addView(imageButton, params);
    }

    public void setDrawable(int id){
        // The drawable is set as the background rather than the image, so it stretches to the
        // button's bounds.
        imageButton.setBackground(getResources().getDrawable(id));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // The button handles touches inside its own area, so only setting the container's listener
        // would miss taps on it.
        imageButton.setOnClickListener(l);
    }
}
