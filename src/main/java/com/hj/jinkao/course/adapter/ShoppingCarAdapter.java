/*
 * Binds shopping-cart rows in a plain RecyclerView adapter. Each row shows the subject name, the
 * price or "免费", the image and a selected or unselected icon. A row tap posts a
 * ShoppingCarItemOclickMessage, and a tap on the row's delete view posts a DeleteMessage; both go
 * to the default EventBus with the holder's current adapter position. The adapter never changes
 * mData or any selection flag itself. It keeps the caller's list by reference, so whoever changes
 * that list must notify the adapter.
 */
package com.hj.jinkao.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.DeleteMessage;
import com.hj.jinkao.course.bean.ShoppingCarItemOclickMessage;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy; getItemCount reads its size, so it
     * must be non-null.
     */
    private List<CourseDetailChapterRusultBean> mData;

    public ShoppingCarAdapter(Context context, List<CourseDetailChapterRusultBean> data) {
        mContext = context;
        mData = data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is a SingleDeleteHolder; the cast to it in
        // onBindViewHolder relies on this.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcar_menu, parent, false);
        return new SingleDeleteHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // An empty or null list returns before any view is touched.
        if (mData == null || mData.size() <= 0) return;
        BaseHolder baseHolder = (BaseHolder) holder;
        // Each row reads the item at holder.getAdapterPosition() rather than the position
        // parameter.
        baseHolder.tvName.setText(mData.get(holder.getAdapterPosition()).getSubjectName());

        if (mData.get(holder.getAdapterPosition()).getSubjectPrice()==0){
            baseHolder.tvPrice.setText("免费");
        }else {
            baseHolder.tvPrice.setText(mData.get(holder.getAdapterPosition()).getSubjectPrice()+"");
        }
        ImageLoader.loadNormalImg(mContext, mData.get(holder.getAdapterPosition()).getSubjectImg(), baseHolder.ivImage);

        if (mData.get(holder.getAdapterPosition()).isSelected()){
            baseHolder.ivIsSelect.setImageResource(R.mipmap.ic_seleted);
        }else {
            baseHolder.ivIsSelect.setImageResource(R.mipmap.ic_no_selecte);
        }

        // Each bind replaces the listener on the recycled view. The position is read when the
        // click happens, not when the row is bound, so the posted index matches the row's current
        // place even after earlier rows change.
        baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShoppingCarItemOclickMessage(holder.getAdapterPosition()));
            }
        });

        //加item Menu点击事件
        ((SingleDeleteHolder) holder).negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the row's current adapter position, read at click time, in a DeleteMessage
                // on the default bus.
                EventBus.getDefault().post(new DeleteMessage(holder.getAdapterPosition()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds the delete view, R.id.negative, to the common row views.
     */
    private static class SingleDeleteHolder extends BaseHolder {

        private final View negative;

        SingleDeleteHolder(View itemView) {
            super(itemView);
            negative = itemView.findViewById(R.id.negative);
        }
    }

    /**
     * Looks up the four row views once per holder, so each bind only sets their content.
     */
    private static class BaseHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        ImageView ivImage;
        ImageView ivIsSelect;

        BaseHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_shoppingcar);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_shoppingcar);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_img_shoppingcar);
            ivIsSelect=(ImageView)itemView.findViewById(R.id.iv_is_select_shoppingcar);
        }
    }
}
