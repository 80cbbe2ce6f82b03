/*
 * Renders order lines for subjects. Each row shows the subject image, the name and either "免费" or
 * the numeric price. The contract link is shown only when the subject has HTML content, and taps
 * on that link are routed to the adapter's child-click listener.
 */
package com.hj.jinkao.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailChapterRusultBean item) {

        ImageView ivOrder = (ImageView) holder.getView(R.id.order_img);
        if (item != null) {
            ImageLoader.loadNormalImg(mContext, item.getSubjectImg(), ivOrder);
            holder.setText(R.id.order_name, item.getSubjectName());

            // A price of exactly 0 shows "免费"; any other value is shown as its plain string form
            // with no currency sign.
            if (item.getSubjectPrice()==0){
                holder.setText(R.id.tv_order_price,"免费");
            }else {
                holder.setText(R.id.tv_order_price, item.getSubjectPrice()+"");
            }


            // "".equals(null) returns false, so a null value reaches the second check without
            // throwing; both empty and null hide the link.
            if ("".equals(item.getSubjecthtml())||item.getSubjecthtml()==null){
                holder.setGone(R.id.tv_see_course_contract,false);
            }else {
                holder.setGone(R.id.tv_see_course_contract,true);
            }


            // Registers the link as a child-click target on every bind, even when hidden. The
            // adapter's OnItemChildClickListener then receives its taps with the row position.
            holder.addOnClickListener(R.id.tv_see_course_contract);

        }
    }
}
