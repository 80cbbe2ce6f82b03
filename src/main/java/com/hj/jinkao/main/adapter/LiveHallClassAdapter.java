/*
 * Renders category chips for the live hall. Each chip shows the item's course name and switches
 * its background drawable and text color on the item's selected flag.
 */
package com.hj.jinkao.main.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.ClassifyResultBean;

import java.util.List;

public class LiveHallClassAdapter extends BaseQuickAdapter<ClassifyResultBean.ClassifyBean,BaseViewHolder>{

        public LiveHallClassAdapter(int layoutResId, List<ClassifyResultBean.ClassifyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyResultBean.ClassifyBean item) {
            if( item != null ){

                helper.setText(R.id.tv_live_hot_class,item.getCourseName());

                // Both branches set the background and the color, so a reused chip never keeps the
                // other state. Changing the selection needs the item's flag changed and the row
                // bound again.
                if( item.isSelected() ){
                    helper.setBackgroundRes(R.id.tv_live_hot_class,R.drawable.textview_selected);
                    helper.setTextColor(R.id.tv_live_hot_class,Color.WHITE);
                }else{
                    helper.setBackgroundRes(R.id.tv_live_hot_class,R.drawable.textview_normal);
                    helper.setTextColor(R.id.tv_live_hot_class,mContext.getResources().getColor(R.color.font_normal));
                }
            }
        }
}
