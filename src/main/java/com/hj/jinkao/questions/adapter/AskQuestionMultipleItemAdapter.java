/*
 * Renders the detail of the user's own question as mixed rows: type 0 is the question text with
 * its time and any teacher reply, and types 1 and 2 are images inside the question, with type 2
 * also showing the reply time. The item type picks the layout registered in the constructor. The
 * image rows scale against a screen width re-read on every bind and register each image as a child
 * click target. Unlike the thread adapter with likes, there is no author, like or divider
 * handling.
 */
package com.hj.jinkao.questions.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.questions.bean.AskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 问题问答详情界面的的Adapter
 */
public class AskQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskQuestionMultipleItem, BaseViewHolder> {
    /**
     * Read only by the image branches; a value of 0 or less skips sizing and loading.
     */
    private int ScreenWidth;//屏幕宽度

    public AskQuestionMultipleItemAdapter(List<AskQuestionMultipleItem> data) {
        super(data);
        // 绑定 layout：0 提问内容，1 中间图片，2 末尾图片
        addItemType(0, R.layout.item_cfa_ask_question_start);
        addItemType(1,R.layout.item_cfa_ask_question_img);
        addItemType(2,R.layout.item_cfa_ask_question_end);
    }


    @Override
    protected void convert(BaseViewHolder helper, final AskQuestionMultipleItem item) {
        // Re-read on every bind, so the width always reflects the current screen.
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if(item!=null){
            switch (item.getItemType()){
                case 0:
                    // Type 0 rows require a non-null detail bean; only the item itself is
                    // null-checked.
                    helper.setText(R.id.tv_ask_content,item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time,item.getAskQuestionDetailResultBean().getCreatetime());
                    //返回有回复的内容
                    if(item.getAskQuestionDetailResultBean().getReply()!=null && !"".equals(item.getAskQuestionDetailResultBean().getReply())){
                        // A non-empty reply shows the answer block and hides the no-answer text;
                        // otherwise the answer block is GONE and the no-answer text is shown.
                        helper.setVisible(R.id.ll_ask_anser,true);
                        helper.setGone(R.id.tv_no_anwer,false);
                        helper.setText(R.id.tv_answer_content,item.getAskQuestionDetailResultBean().getReply());
                        //判断是否有老师名称
                        if(item.getAskQuestionDetailResultBean().getTeacher()!=null){
                            // A null teacher name leaves only the fixed suffix; a non-null one,
                            // even an empty one, is put in front of it.
                            helper.setText(R.id.tv_teacher,item.getAskQuestionDetailResultBean().getTeacher()+"老师的回复");
                        }else{
                            helper.setText(R.id.tv_teacher,"老师的回复");
                        }
                    }else{
                        helper.setGone(R.id.ll_ask_anser,false);
                        helper.setGone(R.id.tv_no_anwer,true);
                    }
                    break;
                case 1:
                    ImageView iv_ask_img_mid = helper.getView(R.id.iv_ask_img);
                    // A non-numeric width or height throws inside the try, so that image is
                    // neither sized, loaded nor made clickable, and the image left from an
                    // earlier item is cleared.
                    if(ScreenWidth>0&&item.getImgsBean()!=null){
                        try {
                            int imageHeight,imageWidth;
                            imageWidth= Integer.parseInt(item.getImgsBean().getImgWidth());
                            imageHeight= Integer.parseInt(item.getImgsBean().getImgHeight());
                            // Wide images shrink to the screen width minus 40dp with the same
                            // ratio: on a 1080 px screen where 40dp is 120 px, a 1200x600 image
                            // becomes 960 px wide and 480 px high if divide yields 0.5; the int
                            // cast drops any fraction.
                            if (imageWidth>=ScreenWidth){
                                double aspRatio= MathExtendUtils.divide(imageHeight,imageWidth);
                                imageWidth=ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                imageHeight= (int) (imageWidth*aspRatio);
                            }
                            // Centred horizontally, so images narrower than the row sit in the
                            // middle.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth,imageHeight);
                            params.gravity= Gravity.CENTER_HORIZONTAL;
                            iv_ask_img_mid.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(), iv_ask_img_mid);
                            // Taps go to the adapter's item-child click listener and are not
                            // handled here.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            iv_ask_img_mid.setImageDrawable(null);
                            iv_ask_img_mid.setClickable(false);

                        }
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
                            // A size that is not an integer skips resizing, loading and click
                            // registration for this end image and clears its old drawable.
                            iv_ask_img_end.setImageDrawable(null);

                        }
                    }
                    // The end row always makes the reply time visible and fills it from the
                    // question's detail bean.
                    helper.setVisible(R.id.tv_answer_time,true);
                    helper.setText(R.id.tv_answer_time,item.getAskQuestionDetailResultBean().getReplytime());
                    break;
            }

        }
    }
}
