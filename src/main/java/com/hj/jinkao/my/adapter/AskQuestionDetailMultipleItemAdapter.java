/*
 * Renders a question's detail as typed rows. Type 0 shows the question, its time and the answer or
 * no-answer state. Type 1 shows a picture, and type 2 shows a picture plus the reply time. Each
 * convert call first stores the current screen width in a field. Image rows then size the view to
 * the image's stated pixel size, shrinking it to the screen width at the same aspect ratio when it
 * is too wide. They load the URL and register the image as a click target.
 */
package com.hj.jinkao.my.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.my.bean.AskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 精考提问详情适配器
 */

public class AskQuestionDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Screen width in pixels, re-read at the start of every convert call before any image row uses
     * it for sizing.
     */
    private int ScreenWidth;

    public AskQuestionDetailMultipleItemAdapter(List<AskQuestionMultipleItem> data) {
        super(data);

        // 0: question start, 1: image, 2: end
        addItemType(0, R.layout.item_ask_question_detail_start);
        addItemType(1, R.layout.item_ask_question_detail_img);

        addItemType(2, R.layout.item_ask_question_detail_end);

    }


    @Override
    protected void convert(BaseViewHolder helper, AskQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null)
            switch (item.getItemType()) {
                case 0:

                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());

                    // Uses setGone here, so hidden blocks take no space in the row. The reply time
                    // is not shown on this row; the type 2 row shows it.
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

                    // A width of 0 or an item without image data skips sizing and loading. The
                    // recycled view then keeps whatever size and picture it last had.
                    if (ScreenWidth > 0&&item.getImgsBean()!=null) {
                        try {

                            // Width and height arrive as strings, so non-numeric text throws
                            // NumberFormatException, which the catch below swallows.
                            int iWith = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int iHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // Example: a 2160x1080 image on a 1080-px screen gives ratio 1080/2160
                            // = 0.5, width 1080 and height 540. Narrower images keep their own
                            // size and are centred.
                            if (iWith >= ScreenWidth) {
                                double ratio = MathExtendUtils.divide(iHeight, (double) iWith);
                                iWith=ScreenWidth;
                                iHeight = (int) (iWith * ratio);
                            }
                            LogUtils.e("width :", iWith + "");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iWith, iHeight);

                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                            imageView.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            // Registering the image lets taps reach the adapter's item-child click
                            // listener, identified by iv_ask_img.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // malformed image size: leave the view unchanged
                        }
                    }
                    break;
                case 2:

                    // Repeats the type 1 image sizing on this row's own layout.
                    ImageView imageView1 = helper.getView(R.id.iv_ask_img);

                    if (ScreenWidth > 0&&item.getImgsBean()!=null) {
                        try {

                            int iWith = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int iHeight = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (iWith >= ScreenWidth) {
                                double ratio = MathExtendUtils.divide(iHeight, (double) iWith);
                                iWith=ScreenWidth;
                                iHeight = (int) (iWith * ratio);
                            }
                            LogUtils.e("width :", iWith + "");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iWith, iHeight);

                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                            imageView1.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView1);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // malformed image size: leave the view unchanged
                        }
                    }
                    // Runs even when the image part was skipped or failed. It needs a non-null
                    // detail bean on type 2 rows.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
            }
    }


}
