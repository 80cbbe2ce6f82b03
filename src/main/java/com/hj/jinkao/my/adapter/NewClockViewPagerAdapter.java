package com.hj.jinkao.my.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.ClockReques2Bean.KnowledgeCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the knowledge cards, one card a page (date, title and text). Every page is rebuilt
 * when the data changes, since new cards are put in front of the old ones.
 */
public class NewClockViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<KnowledgeCardBean> mData = new ArrayList<>();

    public NewClockViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<KnowledgeCardBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_clock_card, container, false);
        KnowledgeCardBean card = mData.get(position);
        ((TextView) view.findViewById(R.id.tv_th)).setText(card.getDayStr());
        ((TextView) view.findViewById(R.id.tv_month)).setText(card.getMonthStr());
        ((TextView) view.findViewById(R.id.tv_now_time)).setText(card.getDateStr());
        ((TextView) view.findViewById(R.id.tv_title)).setText(card.getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(card.getContent());
        view.setTag(position);
        container.addView(view);
        return view;
    }

    /**
     * object may be null: then the page shown for position is removed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = object instanceof View ? (View) object : container.findViewWithTag(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
