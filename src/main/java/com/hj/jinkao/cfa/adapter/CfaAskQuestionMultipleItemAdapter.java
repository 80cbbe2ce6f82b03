/*
 * Binds a question-and-answer thread as a list of three row kinds, chosen by each item's type
 * number. Type 0 shows the question text and time and then either the reply block or a no-answer
 * label. Types 1 and 2 size an image from its width and height strings and then load it, and type
 * 2 also shows the reply time. Each bind reads the current screen width into a field that the
 * image rows use as their size limit. Image taps are registered as child clicks, so the hosting
 * screen's child-click listener receives them.
 */
package com.hj.jinkao.cfa.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.CfaAskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CfaAskQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskQuestionMultipleItem, BaseViewHolder> {
    /**
     * Screen width in pixels, read again on every bind and used only to decide whether an image
     * must be shrunk.
     */
    private int ScreenWidth;
    /**
     * These type numbers must match what each item's getItemType returns, or the row has no layout
     * here.
     */
    public CfaAskQuestionMultipleItemAdapter(List<CfaAskQuestionMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_cfa_ask_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAskQuestionMultipleItem item) {
        // A width of zero or less skips image sizing and loading in both image rows.
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if(item != null){
            switch (item.getItemType()){
                case 0:
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    // A null or empty reply removes the whole answer block from the layout and shows
                    // the no-answer label.
                    if(item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())){
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        // Without a teacher name the caption falls back to the plain reply label.
                        if(item.getAskQuestionDetailResultBean().getTeacher() != null){
                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        }else{
                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    }else{
                        helper.setGone(R.id.ll_ask_anser, false);
                        helper.setGone(R.id.tv_no_anwer, true);
                    }

                    break;
                case 1:
                    ImageView iv_img_one = helper.getView(R.id.iv_ask_img);
                    if(ScreenWidth > 0 && item.getImgsBean() != null){
                        try {
                            // Width and height arrive as strings, so a null or non-numeric value
                            // makes parseInt throw and lands in the catch below.
                            int imgWidth = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int imgHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // Only images at least as wide as the screen are shrunk, to the screen
                            // width less a 40dp margin. For example, a 2000x1000 image on a 1080px
                            // screen where 40dp is 120px becomes 960 wide and, at the same 1:2
                            // ratio, 480 high.
                            if(imgWidth >= ScreenWidth){
                                int originalWidth = imgWidth;
                                imgWidth = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                // scale the height with the same ratio as the width
                                imgHeight = (int) ((double)imgWidth * MathExtendUtils.divide(imgHeight, (double)originalWidth));
                            }
                            // Narrower images keep their own pixel size, and the gravity centres
                            // the view inside its LinearLayout parent.
                            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            ll.gravity = Gravity.CENTER_HORIZONTAL;
                            iv_img_one.setLayoutParams(ll);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_img_one);
                            // The listener is registered only after sizing succeeds, so an image
                            // whose size fails to parse gets no click.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            // invalid image size: clear the image left from a previous item
                            iv_img_one.setImageDrawable(null);
                        }
                    }
                    break;
                case 2:
                    ImageView iv_img_two = helper.getView(R.id.iv_ask_img);
                    if(ScreenWidth > 0 && item.getImgsBean() != null){
                        try {
                            // Sizing here repeats the type 1 rule, including the 40dp margin.
                            int imgWidth = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int imgHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if(imgWidth >= ScreenWidth){
                                int originalWidth = imgWidth;
                                imgWidth = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                // scale the height with the same ratio as the width
                                imgHeight = (int) ((double)imgWidth * MathExtendUtils.divide(imgHeight, (double)originalWidth));

                            }
                            LogUtils.e("width :", imgWidth + "");

                            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            ll.gravity = Gravity.CENTER_HORIZONTAL;
                            iv_img_two.setLayoutParams(ll);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_img_two);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            // invalid image size: clear the image left from a previous item
                            iv_img_two.setImageDrawable(null);
                        }
                    }
                    // These two calls sit outside the try and the width check, so the reply time
                    // shows even when the image cannot be sized.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
            }
        }
    }
}
