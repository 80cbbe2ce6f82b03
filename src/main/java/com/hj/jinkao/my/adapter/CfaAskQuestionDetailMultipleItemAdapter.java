/*
 * Renders a CFA question's detail as typed rows. Type 0 holds the question, its time and the
 * answer or no-answer state. Type 1 holds a picture, and type 2 holds a picture plus the reply
 * time. Each convert call re-reads the screen width, then image rows size the view from the
 * image's stated pixel size. Images at least as wide as the screen are shrunk to the screen width
 * minus 40dp at the same aspect ratio. The image is then loaded and made clickable. When the size
 * text cannot be parsed, the view's picture is cleared.
 */
package com.hj.jinkao.my.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.my.bean.CfaAskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * CFA提问详情适配器
 */

public class CfaAskQuestionDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Pixel width of the screen, refreshed on every convert call and read only by the image rows.
     */
    private int ScreenWidth;

    public CfaAskQuestionDetailMultipleItemAdapter(List<CfaAskQuestionMultipleItem> data) {
        super(data);

        // 0: question start, 1: image, 2: end
        addItemType(0, R.layout.item_ask_question_detail_start);
        addItemType(1, R.layout.item_ask_question_detail_img);

        addItemType(2, R.layout.item_ask_question_detail_end);

    }


    @Override
    protected void convert(BaseViewHolder helper, CfaAskQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null)
            switch (item.getItemType()) {
                case 0:

                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());

                    // A null or empty reply counts as unanswered. The no-answer marker appears
                    // only when the bean is also flagged as ended.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {

                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        helper.setText(R.id.tv_teacher, "" + item.getAskQuestionDetailResultBean().getTeacher());
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                        if (item.getAskQuestionDetailResultBean().isEnd()) {
                            helper.setGone(R.id.tv_no_anwer, true);
                        } else {
                            helper.setGone(R.id.tv_no_anwer, false);
                        }
                    }


                    break;
                case 1:
                    ImageView imageView = helper.getView(R.id.iv_ask_img);

                    // Unknown width (0) or missing image data skips this block entirely, leaving
                    // the view as the recycled row had it.
                    if (ScreenWidth > 0&&item.getImgsBean()!=null) {
                        try {

                            // Parse failures in width or height jump to the catch. There the
                            // drawable is cleared so another item's picture does not stay visible,
                            // while the old layout params remain.
                            int iWith = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int iHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // Example: on a 1080-px screen at density 3, 40dp is 120 px, so a
                            // 2000x1000 image becomes 960x480. The test uses the full screen
                            // width, so a 1000-px image on that screen keeps 1000 px.
                            if (iWith >= ScreenWidth) {
                                double ratio = MathExtendUtils.divide(iHeight, (double) iWith);
                                iWith = ScreenWidth - DisplayUtil.dip2px(mContext, 40.0F);
                                iHeight = (int) (iWith * ratio);
                            }
                            LogUtils.e("width :", iWith + "");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iWith, iHeight);

                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                            imageView.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            // Taps on the image go to the adapter's item-child click listener
                            // under the iv_ask_img id.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // malformed image size: clear the image left from a previous item
                            imageView.setImageDrawable(null);
                        }
                    }
                    break;
                case 2:

                    // Same sizing and loading as type 1, applied to this row's image view.
                    ImageView imageView1 = helper.getView(R.id.iv_ask_img);

                    if (ScreenWidth > 0&&item.getImgsBean()!=null) {
                        try {

                            int iWith = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int iHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (iWith >= ScreenWidth) {
                                double ratio = MathExtendUtils.divide(iHeight, (double) iWith);
                                iWith = ScreenWidth - DisplayUtil.dip2px(mContext, 40.0F);
                                iHeight = (int) (iWith * ratio);
                            }
                            LogUtils.e("width :", iWith + "");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iWith, iHeight);

                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                            imageView1.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView1);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // malformed image size: clear the image left from a previous item
                            imageView1.setImageDrawable(null);
                        }
                    }
                    // Set after the image block, so the reply time shows even if the image part
                    // was skipped. It needs a non-null detail bean.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
            }
    }


}
