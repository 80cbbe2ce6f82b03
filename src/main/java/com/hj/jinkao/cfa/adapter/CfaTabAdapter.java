/*
 * Draws the numbered answer-sheet grid for an exam, one cell per question. In analysis mode a
 * cell's colour shows whether the answer was right or wrong. Otherwise it shows whether the
 * question has been answered. The mode is fixed when the adapter is constructed.
 */
package com.hj.jinkao.cfa.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaTabAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * This is false unless the three-argument constructor sets it, and no method changes it
     * afterwards.
     */
    private boolean isShowAnalysis = false;
    public CfaTabAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }
    public CfaTabAdapter(int layoutResId, List<ExamQuestionBean> data, boolean isShowAnalysis) {
        super(layoutResId, data);
        this.isShowAnalysis = isShowAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        if(item != null){
            // The empty-string prefix turns the int number into text, so setText does not read it
            // as a string resource id.
            helper.setText(R.id.tv_exam_code, "" + item.getExamNum());
            if(isShowAnalysis){
                // In analysis mode every cell is filled right or wrong, even when the question was
                // left unanswered, depending only on isRight.
                if(item.isRight()){
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                }else{
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_eorr);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                }
            }else{
                // Outside analysis mode any non-empty answer uses the same filled style as a right
                // answer, while unanswered cells get the outline style and normal colour.
                if(item.getUserAnswer() != null && !"".equals(item.getUserAnswer())){
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                } else {
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_single_option_normal);
                    helper.setTextColor(R.id.tv_exam_code, mContext.getResources().getColor(R.color.btn_normal));
                }
            }
        }
    }
}
