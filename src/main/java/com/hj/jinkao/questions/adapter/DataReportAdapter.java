/*
 * Binds one score-report row per finished practice, showing its name, question count, accuracy,
 * score and date, and shows whether a detailed report can be opened.
 */
package com.hj.jinkao.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.DataReportResultBean;

import java.util.List;

/**
 * 成绩总览的Adapter
 */
public class DataReportAdapter extends BaseQuickAdapter<DataReportResultBean, BaseViewHolder> {
    public DataReportAdapter(int layoutResId, List<DataReportResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataReportResultBean item) {
        if(item!=null){
            // The chapter name is preferred; a null or empty one falls back to the exam paper
            // name.
            if(item.getChapterName()!=null && !"".equals(item.getChapterName())){
                helper.setText(R.id.tv_name_report,item.getChapterName());
            }else{
                helper.setText(R.id.tv_name_report,item.getExampaperName());
            }
            // Counts and scores are inserted into fixed Chinese labels exactly as the bean holds
            // them, for example 20 gives "答题20道".
            helper.setText(R.id.tv_total_num,"答题"+item.getTotalcount()+"道");
            helper.setText(R.id.tv_accuracy,"正确率"+item.getRightpersent());
            helper.setText(R.id.tv_sore,"得分"+item.getTotalscore()+"分");
            helper.setText(R.id.tv_date,item.getCreatetime());
            // A non-empty report id marks the row as openable, showing the arrow and normal text;
            // without one the arrow is INVISIBLE, so it keeps its space, and the name takes the
            // hint colour.
            if(item.getReportid()!=null && !"".equals(item.getReportid())){
                helper.setVisible(R.id.iv_into,true);
                helper.setTextColor(R.id.tv_name_report,mContext.getResources().getColor(R.color.font_normal));
            }else{
                helper.setVisible(R.id.iv_into,false);
                helper.setTextColor(R.id.tv_name_report,mContext.getResources().getColor(R.color.font_hint));
            }
        }
    }
}
