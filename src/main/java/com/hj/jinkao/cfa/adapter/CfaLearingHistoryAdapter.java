/*
 * Shows learning history as a sectioned timeline. Header rows carry a date string and go through
 * convertHead, and entry rows go through convert. Exam entries (type 1) show question count,
 * accuracy and score with a forward arrow, while every other type gets the video icon and has
 * those views removed. The first and end flags on each entry hide the connector lines at the edges
 * of its group.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.CfaLearingHistorySection;

import java.util.List;

public class CfaLearingHistoryAdapter extends BaseSectionQuickAdapter<CfaLearingHistorySection, BaseViewHolder> {
    public CfaLearingHistoryAdapter(int layoutResId, int sectionHeadResId, List<CfaLearingHistorySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CfaLearingHistorySection item) {
        if(item != null){
            // The header text is the section's own header string, shown exactly as supplied.
            helper.setText(R.id.tv_date, item.header);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CfaLearingHistorySection item) {
        if(item != null){
            helper.setText(R.id.tv_time, item.t.getTime());
            helper.setText(R.id.tv_point, item.t.getPname());
            // Type 1 is the only exam type here, and any other type number is drawn as a video
            // entry.
            if(item.t.getType() == 1){
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_point_type_exam);
                helper.setVisible(R.id.tv_question_num, true);
                helper.setVisible(R.id.tv_accuracy, true);
                helper.setVisible(R.id.tv_score, true);
                helper.setText(R.id.tv_question_num, "答题" + item.t.getTotalcount() + "道");
                // Missing accuracy or score shows as zero instead of the text "null".
                if(item.t.getRightpersent() != null){
                    helper.setText(R.id.tv_accuracy, "正确率" + item.t.getRightpersent());
                }else{
                    helper.setText(R.id.tv_accuracy, "正确率0%");
                }
                if(item.t.getTotalscore() != null){
                    helper.setText(R.id.tv_score, "得分" + item.t.getTotalscore() + "分");
                }else{
                    helper.setText(R.id.tv_score, "得分0分");
                }
                helper.setVisible(R.id.iv_into, true);
            }else{
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_point_type_video);
                // setGone with false removes these views from the layout, so a video row collapses
                // to its time and point name.
                helper.setGone(R.id.tv_question_num, false);
                helper.setGone(R.id.tv_accuracy, false);
                helper.setGone(R.id.tv_score, false);
                helper.setGone(R.id.iv_into, false);
            }

            // setVisible(false) only makes the top line invisible and keeps its space, so rows
            // stay aligned across the group.
            if(item.t.isFirst()){
                helper.setVisible(R.id.line_top, false);
            }else{
                helper.setVisible(R.id.line_top, true);
            }
            // The last entry hides both the bottom line and the divider, so the timeline stops at
            // that row.
            if(item.t.isEnd()){
                helper.setVisible(R.id.line_bottom, false);
                helper.setVisible(R.id.v_line, false);
            }else{
                helper.setVisible(R.id.line_bottom, true);
                helper.setVisible(R.id.v_line, true);
            }
        }
    }
}
