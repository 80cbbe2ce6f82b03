/*
 * Binds each LiveStudySection to a list row. Header entries get only their title text. Room
 * entries get an image, name, price, live status, time and a playback label. The header and row
 * layouts are resource ids passed in by the caller. Both row buttons are registered for child
 * clicks, so the host screen decides what a tap does.
 */
package com.hj.jinkao.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.study.bean.LiveStudySection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class LiveStudyAdapter extends BaseSectionQuickAdapter<LiveStudySection, BaseViewHolder> {

    public LiveStudyAdapter(int layoutResId, int sectionHeadResId, List<LiveStudySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LiveStudySection item) {
        if (item == null) return;
        // The title comes from the header string set by the two-argument LiveStudySection
        // constructor.
        helper.setText(R.id.tv_course_class,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStudySection item) {
        if (item == null) return;

        ImageView ivRecommend = (ImageView) helper.getView(R.id.iv_recommend);
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status_my_live);
        TextView tvState = (TextView) helper.getView(R.id.tv_state_my_live);
        LinearLayout llLiveing = (LinearLayout) helper.getView(R.id.ll_liveing); //正在直播
        LinearLayout llOrder = (LinearLayout) helper.getView(R.id.ll_order);


        if (item == null) return;

            ImageLoader.loadNormalImg(mContext,item.t.getRoomImgUrl(),ivRecommend);
            helper.setText(R.id.tv_title_my_live,item.t.getRoomname());

            // Only a null, empty or exactly "0" money value counts as free and gets the green
            // label. Any other value is parsed and shown with two decimals, rounded half up. For
            // example "9.995" shows as "10.00", and "0.00" shows as "0.00" in red.
            if(item.t.getMoney()!=null&&!"".equals(item.t.getMoney())&&!"0".equals(item.t.getMoney())){
                helper.setText(R.id.tv_class_my_live, String.valueOf(new BigDecimal(item.t.getMoney()).setScale(2, RoundingMode.HALF_UP) ));
                helper.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_red));
            }else {
                helper.setText(R.id.tv_class_my_live,"免费");
                helper.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_green));
            }



        // Only "1" and "0" show the time. Other statuses hide the badge and clear the time.
        if("1".equals(item.t.getLiveStatus())){
            //正在直播
            llLiveing.setVisibility(View.VISIBLE);
            // Time strings of more than 16 characters are cut. Status "1" keeps characters 5 to
            // 15, which is 11 characters. Status "0", below, keeps the first 16. Shorter strings
            // are shown whole.
            helper.setText(R.id.tv_time_my_live,item.t.getLiveTime().length()>16?item.t.getLiveTime().substring(5,16):item.t.getLiveTime());
        }else if("0".equals(item.t.getLiveStatus())){
            llLiveing.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_time_my_live,item.t.getLiveTime().length()>16?item.t.getLiveTime().substring(0,16):item.t.getLiveTime());
        }else {
            llLiveing.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_time_my_live,"");
        }


        // A non-empty subject id turns the playback label on. The fragment checks the same
        // condition before it opens the player for tv_play, so the label and the action agree.
        if(item.t.getSubjectId() != null && !item.t.getSubjectId().equals("")) {

            helper.setTextColor(R.id.tv_play,mContext.getResources().getColor(R.color.font_normal));
            helper.setText(R.id.tv_play, "学习回放");

        }else {

            helper.setTextColor(R.id.tv_play,mContext.getResources().getColor(R.color.font_hint));
            helper.setText(R.id.tv_play, "暂无回放");

        }

        // Registering these ids sends their clicks to the host's OnItemChildClickListener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.tv_play);
        helper.addOnClickListener(R.id.tv_live);

    }
}
