/*
 * Shows one answer option of an exercise question as a tappable row: an option-code label plus a
 * content area, with a selected flag that flips on each tap. The code label is restyled from two
 * flags, selected and single-choice, into one of four drawables and a text color.
 * setOpentionContent fills the content area from a list of beans, adding text for type "A" and
 * images for type "B", scaling wide images down to fit the row. Callers set the code, the mode and
 * an OnOptionItemOnClick that learns of each toggle; the item knows nothing of other options, so
 * it does not deselect them.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.ExamContentBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 练习题选项组件
 */
public class CfaExamOptionItem extends LinearLayout implements View.OnClickListener{

    private Context mContext;
    private View rootView;
    /**
     * The inner row that receives taps; the click listener is set on it, not on this layout.
     */
    private LinearLayout llOption;
    private TextView tvOptionCode;
    private LinearLayout llOptionContent;
    private boolean isSelected;//是否选中
    private boolean isSingle;//是否是单选
    private String optionCode;//选项Code
    /**
     * Starts true; when false, taps neither change state nor notify the listener.
     */
    private boolean isClick = true;//是否可点击
    private CfaExamOptionItem.OnOptionItemOnClick onOptionItemOnClick;

    public void setOnOptionItemOnClick(CfaExamOptionItem.OnOptionItemOnClick onOptionItemOnClick) {
        this.onOptionItemOnClick = onOptionItemOnClick;
    }

    public CfaExamOptionItem(Context context) {
        super(context);
        // Both constructors run the same initView, so the item looks the same whether built in
        // code or from XML.
        initView(context);
    }

    public CfaExamOptionItem(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView(context);

    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this as the root adds the layout's children directly into this
        // LinearLayout.
        rootView = View.inflate(context, R.layout.item_cfa_exam_option,this);
        tvOptionCode = (TextView) rootView.findViewById(R.id.tv_exam_option_code);
        llOptionContent = (LinearLayout)rootView.findViewById(R.id.ll_option_content);
        llOption = (LinearLayout)rootView.findViewById(R.id.ll_exam_option);
        llOption.setOnClickListener(this);
        // Starts unselected in single-choice mode, and the style call below draws that state.
        isSelected = false;
        isSingle = true;
        setOptionStyle(false,true);
    }


    @Override
    public void onClick(View view) {
        // Only ll_exam_option has this listener, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_exam_option:
                if(isClick){
                    isSelected = !isSelected;
                    setOptionStyle(isSelected,isSingle);
                    if (onOptionItemOnClick != null) {
                        // The listener gets the new state after the restyle; optionCode is null if
                        // setOptionCode was never called.
                        onOptionItemOnClick.onClick(optionCode,isSelected);
                    }
                }
                break;
        }
    }

    /**
     * 设置选项Code
     * @param optionCode
     */
    public void setOptionCode(String optionCode){
        tvOptionCode.setText(optionCode);
        this.optionCode = optionCode;
    }

    /**
     * 设置文字颜色
     * @param color
     */
    public void setOptionCodeColor(int color){
        tvOptionCode.setTextColor(color);
    }

    /**
     * 设置背景
     * @param resId
     */
    public void setOptionCodeBg(int resId){
        tvOptionCode.setBackgroundResource(resId);
    }

    /**
     * 设置选中状态、单选/多选
     * @param selected 是否选中
     * @param single 是否单选
     */
    public void setOptionStyle(boolean selected,boolean single){
        // Selected states use the focused drawable with white text; unselected ones use the normal
        // drawable with the btn_normal color, in either the single or the multiple-choice shape.
        if(selected){
            if(single){
                setOptionCodeBg(R.drawable.dot_exam_single_option_focused);
            }else{
                setOptionCodeBg(R.drawable.exam_multiselect_option_focused);
            }
            setOptionCodeColor(Color.WHITE);
        }else{
            if(single){
                setOptionCodeBg(R.drawable.dot_exam_single_option_normal);
            }else{
                setOptionCodeBg(R.drawable.exam_multiselect_option_normal);
            }
            setOptionCodeColor(mContext.getResources().getColor(R.color.btn_normal));
        }
    }

    /**
     * 设置选项内容
     * @param list
     */
    public void setOpentionContent(List<ExamContentBean> list){
        // A null or empty list leaves the content unchanged; views are appended, so calling this
        // twice shows the content twice.
        if(list != null && list.size() >0){
            for (ExamContentBean content:list) {
                if("A".equals(content.getType())){
                    TextView textView = new TextView(mContext);
                    textView.setText(content.getContent());
                    llOptionContent.addView(textView);
                }else if("B".equals(content.getType())){
                    ImageView imageView = new ImageView(mContext);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                    int sreenW = ScreenUtils.getScreenWidth(mContext);
                    // Usable width is the screen width minus 105dp; for example a 1080px screen at
                    // density 3 gives 1080 − 315 = 765px.
                    int width = sreenW - DisplayUtil.dip2px(mContext,105);
                    LogUtils.e("sreenW" + sreenW+", 间隙" + DisplayUtil.dip2px(mContext,105));
                    // A wider image keeps its aspect ratio: 1530×600 gives ratio 2.55 and height
                    // 765 / 2.55 = 300, so it is shown at 765×300.
                    if(content.getW() > width){
                        // 需要缩放
                        double ratio = MathExtendUtils.divide(content.getW(), content.getH());// 获取缩放比例
                        double h = MathExtendUtils.divide(width, ratio);//需要设置的高度
                        // 设置图片的大小
                        layoutParams.width = width;
                        layoutParams.height = (int) h;
                    } else {
                        // Images that already fit keep their own pixel size and are never scaled
                        // up.
                        layoutParams.width = content.getW();
                        layoutParams.height = content.getH();
                    }
                    imageView.setLayoutParams(layoutParams);
                    // The size is set before loading so the row reserves the image's space; other
                    // content types are skipped.
                    ImageLoader.loadNormalImg(mContext,content.getUrl(),imageView);
                    llOptionContent.addView(imageView);
                }
            }


        }
    }


    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Stores the flag here without calling the superclass and without notifying the listener,
        // then redraws the label.
        this.isSelected = selected;
        setOptionStyle(isSelected,isSingle);
    }

    public boolean isSingle() {
        return this.isSingle;
    }

    public void setSingle(boolean single) {
        this.isSingle = single;
        // Switching mode keeps the current selection and only changes the drawable shape.
        setOptionStyle(isSelected,isSingle);
    }

    public void setClick(boolean click) {
        // Does not restyle the item; it only gates later taps.
        this.isClick = click;
    }

    public String getOptionCode() {
        return this.optionCode;
    }

    public interface OnOptionItemOnClick{
        public void onClick(String optionCode,boolean isSelect);
    }

}
