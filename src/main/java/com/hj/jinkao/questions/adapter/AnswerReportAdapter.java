/*
 * Binds each question of a finished exam to a numbered dot in the answer report and colours the
 * dot by whether the answer was right.
 */
package com.hj.jinkao.questions.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;

import java.util.List;

/**
 * 答案解析OptionAdapter
 */
public class AnswerReportAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean, BaseViewHolder> {
    public AnswerReportAdapter(int layoutResId, List<ModuleExamQuestionsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set the background and the text colour, because recycled rows would otherwise
     * keep the previous question's look; a right answer gets the right-answer dot and any other
     * answer the error dot, with white text in both cases.
     */
    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean item) {
        if(item!=null){
            helper.setText(R.id.tv_exam_code, ""+item.getExamNum());
            if(item.isRight()){
                helper.setBackgroundRes(R.id.tv_exam_code,R.drawable.dot_exam_answer_right);
                helper.setTextColor(R.id.tv_exam_code,Color.WHITE);
            }else{
                helper.setBackgroundRes(R.id.tv_exam_code,R.drawable.dot_exam_answer_eorr);
                helper.setTextColor(R.id.tv_exam_code,Color.WHITE);
            }
        }
    }
}
