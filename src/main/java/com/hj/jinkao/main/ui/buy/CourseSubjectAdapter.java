/*
 * Renders one course subject row per list item: the name, shortened if long, the price, and a
 * selected or unselected look taken from the item's isSelected flag. The adapter keeps no state of
 * its own. The list given to the constructor is its data, and convert runs each time a row is
 * bound. Each visual property is set on every bind, so a recycled row never keeps the previous
 * item's look.
 */
package com.hj.jinkao.main.ui.buy;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

public class CourseSubjectAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {

    /**
     * The layout given here must contain the three ids looked up in convert, or getView returns
     * nothing for them.
     */
    public CourseSubjectAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailChapterRusultBean item) {
        ImageView ivIsSelectSubject = helper.getView(R.id.iv_is_select_subject);
        RelativeLayout llSubjectBg = helper.getView(R.id.ll_subject_bg);
        TextView tvSubjectName = helper.getView(R.id.tv_subject_name);

        // A null item changes nothing, so its row keeps whatever a recycled view last showed.
        if (item != null) {
            // An empty name clears the text, so a reused row does not keep the previous name.
            if (!"".equals(item.getSubjectName())) {
                // A name longer than 15 characters is cut to its first 15 plus "...", so a
                // 20-character name shows as 18 characters. A name of exactly 15 is shown whole.
                if (item.getSubjectName().length() > 15) {
                    helper.setText(R.id.tv_subject_name, item.getSubjectName().substring(0, 15) + "...");
                } else {
                    helper.setText(R.id.tv_subject_name, item.getSubjectName());
                }
            } else {
                helper.setText(R.id.tv_subject_name, "");
            }
            // Appending the price to an empty string turns it into its default text form, whatever
            // its numeric type.
            helper.setText(R.id.tv_subject_price, "" + item.getSubjectPrice());
            // Set on every row, whatever the item's own selection state.
            tvSubjectName.setSelected(true);

            // Both branches set the icon, background, name color and price color, so no style
            // carries over from a recycled row.
            if (item.isSelected()) {
                ivIsSelectSubject.setImageResource(R.mipmap.ic_seleted);
                llSubjectBg.setBackgroundResource(R.drawable.item_subejct_selected_blue_bg);
                helper.setTextColor(R.id.tv_subject_name, 0xffffffff);
                helper.setTextColor(R.id.tv_subject_price, mContext.getResources().getColor(R.color.light_yellow));
            } else {
                ivIsSelectSubject.setImageResource(R.mipmap.ic_no_selecte);
                llSubjectBg.setBackgroundResource(R.drawable.item_subejct_normal_bg);
                helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_subject_price, mContext.getResources().getColor(R.color.tv_yellow));
            }
        }
    }
}
