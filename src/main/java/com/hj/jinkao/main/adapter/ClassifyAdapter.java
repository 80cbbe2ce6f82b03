/*
 * Binds a list of ClassifyBean items to grid cells: getCount reports the list size, or zero when
 * the list is null, and getView inflates item_classify only when no recycled cell is given, then
 * fills the cell's image from getCourseImg through ImageLoader.loadNormalImg and its text from
 * getCourseName.
 */
package com.hj.jinkao.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * Grid of course classifications for a GridView: one cover image and one course name per cell.
 */
public class ClassifyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up after the
     * adapter is told the data changed.
     */
    private List<ClassifyResultBean.ClassifyBean> mList;

    public ClassifyAdapter(Context context, List<ClassifyResultBean.ClassifyBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated; a recycled cell keeps its layout, and both the
        // image and the text are set again below, so its old content is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classify, parent, false);
        }
        ClassifyResultBean.ClassifyBean item = mList.get(position);
        ImageLoader.loadNormalImg(mContext, item.getCourseImg(), (ImageView) convertView.findViewById(R.id.iv_classify));
        ((TextView) convertView.findViewById(R.id.tv_classify)).setText(item.getCourseName());
        return convertView;
    }
}
