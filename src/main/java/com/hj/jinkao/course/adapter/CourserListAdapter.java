/*
 * Lays out one course cover per row. It first sizes the cover from the screen width, then shows a
 * fixed local image for ended courses or loads the remote cover with a placeholder. The size is
 * computed on every bind, before the null check, so even a null item's row gets the same
 * dimensions.
 */
package com.hj.jinkao.course.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourserListAdapter extends BaseQuickAdapter<CourseClassChildren, BaseViewHolder> {

    public CourserListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,  CourseClassChildren item) {

        // Converts the screen width to dp, subtracts 135 dp (110 + 10 + 15) for the surrounding
        // margins, and takes 0.667 of that as the height. If px2dip gives 360, the cover is 225 dp
        // wide and 150.075 dp high, cast to 150. Both values go back to pixels through dip2px.
        int screenWidth=ScreenUtils.getScreenWidth(mContext);
        int screenDHeight=DisplayUtil.px2dip(mContext,screenWidth);
        int width=(int)(screenDHeight-110-10-15);
        double heidht=width;
        heidht = heidht*0.667;


        ImageView imgCover = holder.getView(R.id.iv_course);
        // Uses LinearLayout.LayoutParams, so the cover's parent in the row layout must be a
        // LinearLayout for these params to take effect.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(mContext,width), DisplayUtil.dip2px(mContext,(int) heidht));
        imgCover.setLayoutParams(layoutParams3);

        if(item != null) {

            // Ended courses get the local mipmap; others load getCourseImg, with the same mipmap
            // as placeholder and error image.
            if (item.isEnd()) {

                holder.setImageResource(R.id.iv_course, R.mipmap.ic_study_cirlce_course);
            } else {
                ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getCourseImg(), R.mipmap.ic_live_bitmap, R.mipmap.ic_live_bitmap, imgCover);
            }
        }
    }

}
