/*
 * Shows one numbered badge per exam question, marked as answered right or wrong. The drawable
 * behind the number depends on isRight, and the text is white in both cases.
 */
package com.hj.jinkao.cfa.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaAnswerReportAdapter extends BaseQuickAdapter<ExamQuestionBean,BaseViewHolder> {

    public CfaAnswerReportAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        if(item!=null){
            // Concatenating with an empty string passes the question number to setText as text.
            helper.setText(R.id.tv_exam_code,""+item.getExamNum());
           // Both branches set the background and the text colour, so a recycled badge never keeps
           // the other state's look.
           if(item.isRight()){
               helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
               helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
           }else{
               helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_eorr);
               helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
           }
        }
    }
}
