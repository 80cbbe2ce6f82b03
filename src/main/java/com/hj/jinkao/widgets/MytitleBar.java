/*
 * Title bar with a back image, a close image, a title, a right-hand image and text, and a bottom
 * divider, configured from custom XML attributes and public setters. The constructor inflates
 * my_title_bar into itself, finds the children, applies attributes, and then attaches click
 * listeners that forward to one OnChildViewClick callback. That callback is read on each click, so
 * it can be set at any time; with none set, clicks do nothing. Text setters ignore null or empty
 * strings, keeping the previous text.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;

public class MytitleBar extends RelativeLayout {

    /**
     * References to the inflated children, set once in initView; every public setter dereferences
     * them.
     */
    private ImageView ivMyTitleBarLeft, ivMyTitleBarRight, ivMyTitleBarClose;

    private TextView tvMyTitleBarTitle, tvMyTitleBarRight;
    private View viewBottomLine;


    /**
     * Order matters: inflation must precede initView, whose findViewById calls search the inflated
     * children, and initListener uses the views initView found.
     */
    public MytitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_title_bar, this, true);
        initView(context, attrs);
        initListener();
    }

    private void initListener() {
        ivMyTitleBarLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChildViewClick) {
                    onChildViewClick.onLeftClick(v);
                }
            }
        });
        ivMyTitleBarClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChildViewClick) {
                    onChildViewClick.onClose(v);
                }
            }
        });
        ivMyTitleBarRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChildViewClick) {
                    onChildViewClick.onRightClick(v);
                }
            }
        });
        // Both the right image and the right text report through onRightClick; the View argument
        // tells them apart.
        tvMyTitleBarRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChildViewClick) {
                    onChildViewClick.onRightClick(v);
                }
            }
        });
    }

    private void initView(Context context, AttributeSet attrs) {

        ivMyTitleBarLeft = (ImageView) findViewById(R.id.mybar_iv_left);
        ivMyTitleBarClose = (ImageView) findViewById(R.id.mybar_iv_close);
        tvMyTitleBarTitle = (TextView) findViewById(R.id.mybar_tv_title);
        tvMyTitleBarRight = (TextView) findViewById(R.id.mybar_tv_right);
        ivMyTitleBarRight = (ImageView) findViewById(R.id.mybar_iv_right);
        viewBottomLine = findViewById(R.id.mybar_bottom_line);
        setBackgroundColor(getResources().getColor(R.color.bg_navigationbar));
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MytitleBar);
        if (ta != null) {
            //遍历属性值
            for (int i = 0; i < ta.getIndexCount(); i++) {
                int attr = ta.getIndex(i);
                switch (attr) {
                    case R.styleable.MytitleBar_mytitle_bar_right_text:
                        // Right text is applied only when non-empty, so an empty attribute leaves
                        // the layout's text.
                        String rightText = ta.getText(attr).toString();
                        if (!TextUtils.isEmpty(rightText)) {
                            tvMyTitleBarRight.setText(rightText);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_right_text_color:
                        // Color.BLACK is used only if the colour cannot be resolved.
                        tvMyTitleBarRight.setTextColor(ta.getColor(attr, Color.BLACK));
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_right_text_size:
                        // getDimension returns pixels, with a fallback of 16 sp converted to
                        // pixels and truncated to int. The pixels are turned back into sp with
                        // px2sp because TextView.setTextSize(float) takes sp.
                        float txtSize = ta.getDimension(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                        tvMyTitleBarRight.setTextSize(DisplayUtil.px2sp(getContext(), txtSize));
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_title:
                        // Same rule for the title; the CharSequence from getText is set as is,
                        // keeping any styling it carries.
                        if (!TextUtils.isEmpty(ta.getText(attr).toString())) {
                            tvMyTitleBarTitle.setText(ta.getText(attr));
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_title_color:
                        tvMyTitleBarTitle.setTextColor(ta.getColor(attr, Color.BLACK));
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_title_size:
                        float titleSize = ta.getDimension(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                        tvMyTitleBarTitle.setTextSize(DisplayUtil.px2sp(getContext(), titleSize));
                        break;
                    // Visibility flags switch between VISIBLE and INVISIBLE, never GONE, so a
                    // hidden child keeps its space in the bar.
                    case R.styleable.MytitleBar_mytitle_bar_title_visibility:
                        if (ta.getBoolean(attr, true)) {
                            tvMyTitleBarTitle.setVisibility(View.VISIBLE);

                        } else {
                            tvMyTitleBarTitle.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_left_visibility:
                        if (ta.getBoolean(attr, true)) {
                            ivMyTitleBarLeft.setVisibility(View.VISIBLE);
                        } else {
                            ivMyTitleBarLeft.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_right_visibility:
                        // Fallbacks differ: the title, left image and bottom line fall back to
                        // visible; the right image, right text and close image fall back to
                        // hidden.
                        if (ta.getBoolean(attr, false)) {
                            ivMyTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            ivMyTitleBarRight.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_text_visibility:
                        if (ta.getBoolean(attr, false)) {
                            tvMyTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            tvMyTitleBarRight.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_left_close_visibility:
                        if (ta.getBoolean(attr, false)) {
                            ivMyTitleBarClose.setVisibility(View.VISIBLE);
                        } else {
                            ivMyTitleBarClose.setVisibility(View.INVISIBLE);
                        }

                        break;
                    case R.styleable.MytitleBar_mytitle_bar_bottom_line_visibility:

                        if (ta.getBoolean(attr, true)) {
                            viewBottomLine.setVisibility(View.VISIBLE);
                        } else {
                            viewBottomLine.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_left_src:
                        //左边图片
                        int rightLeftSrc = ta.getResourceId(attr, -1);
                        if (rightLeftSrc != -1) {
                            ivMyTitleBarLeft.setImageResource(rightLeftSrc);
                        }
                        break;
                    case R.styleable.MytitleBar_mytitle_bar_right_src:
                        //右边图片
                        int rightResIdSrc = ta.getResourceId(attr, -1);
                        if (rightResIdSrc != -1) {
                            ivMyTitleBarRight.setImageResource(rightResIdSrc);
                        }
                        break;
                    default:
                        break;

                }


            }


        }
        // Recycling returns the TypedArray to the framework; the array must not be used
        // afterwards.
        ta.recycle();
    }

    /**
     * 左,右按钮的回调接口
     */
    private OnChildViewClick onChildViewClick;

    public void setOnChildViewClick(OnChildViewClick onChildViewClick) {
        this.onChildViewClick = onChildViewClick;
    }

    /**
     * Implementers get the clicked child view, so one handler can serve several bars.
     */
    public interface OnChildViewClick {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onClose(View view);

    }


    /**
     * 设置title的显示内容
     *
     * @param title
     */
    public void setTitleText(String title) {
        // Null or empty titles are ignored, so this cannot clear the title.
        if (!TextUtils.isEmpty(title)) {
            tvMyTitleBarTitle.setText(title);
        }
    }

    /**
     * 设置左边ImageView的图片资源
     *
     * @param resId
     */
    public void setLeftImgSrc(int resId) {
        // Unlike the attribute path, any id is passed straight to setImageResource without a -1
        // check.
        ivMyTitleBarLeft.setImageResource(resId);
    }

    /**
     * 设置右边ImageView的图片资源
     *
     * @param resId
     */
    public void setRightImgSrc(int resId) {
        ivMyTitleBarRight.setImageResource(resId);
    }

    /**
     * 设置右边显示的文本
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvMyTitleBarRight.setText(text);
        }
    }

    /**
     * 设置右边文本的文字颜色
     */
    public void setRightTextColor(int color) {
        // Takes a colour resource id resolved through the context, not a colour value; the title
        // colour setter below works the same way.
        tvMyTitleBarRight.setTextColor(this.getContext().getResources().getColor(color));
    }

    /**
     * 设置标题的文字颜色
     */
    public void setTitleTextColor(int color) {
        tvMyTitleBarTitle.setTextColor(this.getContext().getResources().getColor(color));
    }

    /**
     * 设置右边显示的文本的字体大小
     */
    public void setRightTextSize(float size) {
        // Unlike the XML attribute, the size here goes straight to setTextSize, so it is read as
        // sp.
        tvMyTitleBarRight.setTextSize(size);
    }

    /**
     * 设置标题字体大小
     */
    public void setTitleTextSize(float size) {
        tvMyTitleBarTitle.setTextSize(size);
    }

    /**
     * 是否显示右边的文本
     */
    public void isShowRightText(boolean isShow) {
        if (isShow) {
            tvMyTitleBarRight.setVisibility(View.VISIBLE);
        } else {
            tvMyTitleBarRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 是否显示分割线
     */
    public void isShowBottomLine(boolean isShow) {
        // A hidden divider keeps its height, since INVISIBLE is used.
        if (isShow) {
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            viewBottomLine.setVisibility(View.INVISIBLE);
        }
    }

}
