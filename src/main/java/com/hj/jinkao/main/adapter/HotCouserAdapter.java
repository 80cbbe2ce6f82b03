/*
 * Binds CourseClassChildren items to hot-course cards with a sized rounded image, the course name,
 * the minimum subject price and an exam-point count. The price text is reset to empty before the
 * subject check, so a reused row whose new item has no subjects shows no earlier price.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class HotCouserAdapter extends BaseQuickAdapter<CourseClassChildren,BaseViewHolder> {

    public HotCouserAdapter(int layoutResId, List<CourseClassChildren> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassChildren item) {
        if (item != null) {

            // The image box is computed in dp and then converted to pixels; a width of 200 gives a
            // height of 126.
            int width = ScreenUtils.getGridImgWidht(mContext, 5, 45, 2);
            int height = (int) (width * 0.63);

            ImageView iv_hot_img = helper.getView(R.id.iv_hot_img);
            int img_width = DisplayUtil.dip2px(mContext, width);
            int img_height = DisplayUtil.dip2px(mContext, height);
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(img_width, img_height);
            iv_hot_img.setLayoutParams(LP);
            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mContext, item.getCourseImg1(), R.mipmap.ic_banner_bitmap, R.mipmap.ic_banner_bitmap , iv_hot_img, 15);
            helper.setText(R.id.tv_couser_title, item.getCourseName());
            double price = 1000000000.0;
            // With null or empty subjects the price view is left empty.
            helper.setText(R.id.tv_couser_price, "");
            // The null check comes first, so size() is only called on an existing list.
            if (item.getSubjectChildren() != null && item.getSubjectChildren().size() > 0) {

                // Each subject price below the running minimum replaces it. Prices 150, 99 and 120
                // leave 99.
                for (int i = 0; i < item.getSubjectChildren().size(); i++) {
                    // Any exception while reading or converting a price sets price to 0.0. Unless
                    // a later subject price is negative, the card then shows as free.
                    try {
                        if (Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice()) < price) {

                            price = Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice());
                        }
                    }catch (Exception e){
                        // subjectPrice is a double, so this is not reached.
                        price = 0.0;
                    }
                }

                // A minimum of exactly 0.0 is labeled 免费 in green. Any other value, including the
                // 1000000000.0 start when no price is lower, is shown in red as ¥ with two
                // decimals.
                if (price == 0.0) {

                    helper.setText(R.id.tv_couser_price, "免费");
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_green));

                } else {

                    helper.setText(R.id.tv_couser_price, "￥" + DecimalFormatUtils.DoubleFormat(price, 2));
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_red));
                }
            }

            helper.setText(R.id.tv_count, item.getExampointCount() + "考点");
        }
    }
}
