/*
 * Renders a question thread with likes as mixed rows: type 0 is a post with its text, author, like
 * state and any teacher reply, type 1 an image inside a post, and type 2 a final image row that
 * also shows the reply time. getItemType on each item picks the layout registered in the
 * constructor. Each bind reads the screen width into a field so images can be scaled to fit. The
 * like icon and the images are registered as child click targets, so taps go to the adapter's
 * item-child click listener and are not handled here.
 */
package com.hj.jinkao.questions.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.questions.bean.AskGreatQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 问题问答详情界面的的Adapter
 */
public class AskGreatQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskGreatQuestionMultipleItem, BaseViewHolder> {
    /**
     * Refreshed on every bind and read only by the image branches; a value of 0 or less skips
     * image sizing entirely.
     */
    private int ScreenWidth;//屏幕宽度

    public AskGreatQuestionMultipleItemAdapter(List<AskGreatQuestionMultipleItem> data) {
        super(data);
        // 绑定 layout：0 提问内容，1 中间图片，2 末尾图片
        addItemType(0, R.layout.item_cfa_ask_great_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2,R.layout.item_cfa_ask_question_end);
    }


    @Override
    protected void convert(BaseViewHolder helper, final AskGreatQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if(item!=null){
            switch (item.getItemType()){
                case 0:
                    // Type 0 rows require a non-null detail bean; the null check above covers only
                    // the item itself.
                    helper.setText(R.id.tv_ask_content,item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_user_name,item.getAskQuestionDetailResultBean().getUserName());
                    // Only a post whose isMain is "1" shows the avatar, like count and like icon;
                    // other posts make the avatar INVISIBLE, so it keeps its space, while the
                    // count and icon become GONE.
                    if("1".equals(item.getAskQuestionDetailResultBean().getIsMain())){
                        ImageView iv_head = helper.getView(R.id.iv_head);
                        if(item.getAskQuestionDetailResultBean().getHeadImgUrl()!=null && !"".equals(item.getAskQuestionDetailResultBean().getHeadImgUrl())){
                            ImageLoader.loadCircleTransImg(mContext, item.getAskQuestionDetailResultBean().getHeadImgUrl(),iv_head);
                        }
                        helper.setText(R.id.tv_great_num,item.getAskQuestionDetailResultBean().getDogreatNum());
                        ImageView ivIsGreat = helper.getView(R.id.iv_is_great);
                        //判断是否点赞
                        if("1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat())){
                            ivIsGreat.setImageResource(R.mipmap.ic_great_selected);
                        }else{
                            ivIsGreat.setImageResource(R.mipmap.ic_great);
                        }
                        ((ImageView)helper.getView(R.id.iv_head)).setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.tv_great_num,true);
                        helper.setVisible(R.id.iv_is_great,true);
                    }else{
                        ((ImageView)helper.getView(R.id.iv_head)).setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.tv_great_num,false);
                        helper.setGone(R.id.iv_is_great,false);
                    }

                    // Registered for every post, even those whose like icon is GONE, so a tap on a
                    // visible icon reaches the item-child click listener with this row's position.
                    helper.addOnClickListener(R.id.iv_is_great);
                    //返回有回复的内容
                    if(item.getAskQuestionDetailResultBean().getReply()!=null && !"".equals(item.getAskQuestionDetailResultBean().getReply())){
                        // A non-empty reply shows the answer block and hides the no-answer text; a
                        // null or empty reply does the reverse, and the hidden view is GONE, so it
                        // takes no space.
                        helper.setVisible(R.id.ll_ask_anser,true);
                        helper.setGone(R.id.tv_no_anwer,false);
                        helper.setText(R.id.tv_answer_content,item.getAskQuestionDetailResultBean().getReply());
                        //判断是否有老师名称
                        if(item.getAskQuestionDetailResultBean().getTeacher()!=null){
                            // The teacher name goes before the fixed suffix, so a teacher named X
                            // gives "X老师的回复"; an empty name is not null, so it also yields only
                            // the suffix.
                            helper.setText(R.id.tv_teacher,item.getAskQuestionDetailResultBean().getTeacher()+"老师的回复");
                        }else{
                            helper.setText(R.id.tv_teacher,"老师的回复");
                        }

                    }else{
                        helper.setGone(R.id.ll_ask_anser,false);
                        helper.setGone(R.id.tv_no_anwer,true);
                    }

                    //判断是否最后一条
                    if("1".equals(item.getIsLast())){
                        // The divider is GONE for the last entry ("1") and visible otherwise; each
                        // of the three row types applies this rule.
                        helper.setGone(R.id.v_line,false);
                    }else{
                        helper.setVisible(R.id.v_line,true);
                    }
                    break;
                case 1:
                    ImageView iv_ask_img_mid = helper.getView(R.id.iv_ask_img);
                    // Width and height arrive as strings. A non-numeric value throws inside the
                    // try, so that image is neither sized, loaded nor made clickable, and the
                    // image left from an earlier item is cleared.
                    if(ScreenWidth>0&&item.getImgsBean()!=null){
                        try {
                            int imageHeight,imageWidth;
                            imageWidth= Integer.parseInt(item.getImgsBean().getImgWidth());
                            imageHeight= Integer.parseInt(item.getImgsBean().getImgHeight());
                            // An image at least as wide as the screen is shrunk to the screen
                            // width minus a 40dp margin, keeping its height-to-width ratio. For
                            // example, a 1080 px screen at 3x density gives 1080 - 120 = 960 px,
                            // and a 1500x1000 image becomes 960 by 960 times the ratio, which is
                            // 640 if divide yields 1000/1500. Narrower images keep their raw pixel
                            // sizes.
                            if (imageWidth>=ScreenWidth){
                                double aspRatio= MathExtendUtils.divide(imageHeight,imageWidth);
                                imageWidth=ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                imageHeight= (int) (imageWidth*aspRatio);
                            }
                            // Horizontal centring places an image narrower than the row in the
                            // middle.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth,imageHeight);
                            params.gravity= Gravity.CENTER_HORIZONTAL;
                            iv_ask_img_mid.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(), iv_ask_img_mid);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            iv_ask_img_mid.setImageDrawable(null);
                            iv_ask_img_mid.setClickable(false);

                        }
                    }
                    //判断是否最后一条
                    if("1".equals(item.getIsLast())){
                        helper.setGone(R.id.v_line,false);
                    }else{
                        helper.setVisible(R.id.v_line,true);
                    }
                    break;

                case 2:
                    ImageView iv_ask_img_end = helper.getView(R.id.iv_ask_img);
                    //图片不为空
                    if(ScreenWidth>0&&item.getImgsBean()!=null){
                        try {
                            int imageHeight,imageWidth;
                            imageWidth= Integer.parseInt(item.getImgsBean().getImgWidth());
                            imageHeight= Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (imageWidth>=ScreenWidth){
                                double aspRatio= MathExtendUtils.divide(imageHeight,imageWidth);
                                imageWidth=ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                imageHeight= (int) (imageWidth*aspRatio);
                            }
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth,imageHeight);
                            params.gravity= Gravity.CENTER_HORIZONTAL;
                            iv_ask_img_end.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(), iv_ask_img_end);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            // A width or height that is not an integer ends up here, so the end
                            // image is neither resized nor loaded, and its old drawable is
                            // cleared.
                            iv_ask_img_end.setImageDrawable(null);

                        }
                    }
                    // The post's reply time always appears under its final image row.
                    helper.setVisible(R.id.tv_answer_time,true);
                    helper.setText(R.id.tv_answer_time,item.getAskQuestionDetailResultBean().getReplytime());
                    //判断是否最后一条
                    if("1".equals(item.getIsLast())){
                        helper.setGone(R.id.v_line,false);
                    }else{
                        helper.setVisible(R.id.v_line,true);
                    }

                    break;
            }

        }
    }
}
