/*
 * Binds LiveRadioBean entries to course tiles. Each tile's image is resized from a ScreenUtils
 * grid width and a 0.63 height ratio, then filled with the item's title and image URL.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.LiveRadioBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<LiveRadioBean, BaseViewHolder> {

        public CourseAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveRadioBean item) {

            // Width is treated as dp and converted to pixels below. Height is 63% of it,
            // truncated, so a width of 160 gives a height of 100.
            int width = ScreenUtils.getGridImgWidht(mContext, 5, 40, 2);
            int height = (int) (width * 0.63);

            ImageView iv_course = helper.getView(R.id.iv_course);


            int img_width = DisplayUtil.dip2px(mContext, width);
            int img_height = DisplayUtil.dip2px(mContext, height);
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(img_width, img_height);
            iv_course.setLayoutParams(LP);


            // Sizing runs before this check, so a null item's tile still gets its dimensions while
            // keeping its old title and image.
            if (item != null) {
                helper.setText(R.id.tv_title_course, item.getTitle());

                ImageLoader.loadNormalImg(mContext, item.getImgUrl(), iv_course);

            }
        }
    }
