/*
 * Binds each question to a numbered dot on the answer sheet and marks which questions the user has
 * already answered.
 */
package com.hj.jinkao.questions.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;

import java.util.List;

/**
 * 答题卡的AnswerSheetAdapter
 */
public class AnswerSheetAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean, BaseViewHolder> {
    public AnswerSheetAdapter(int layoutResId, List<ModuleExamQuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean item) {
        if(item!=null){
            helper.setText(R.id.tv_exam_code, ""+item.getExamNum());
            // A question counts as answered when useranswer is non-null and non-empty; answered
            // dots reuse the right-answer drawable with white text, and unanswered ones reset to
            // the normal drawable and btn_normal colour so a recycled row shows no stale state.
            if(item.getUseranswer()!=null && !"".equals(item.getUseranswer())){
                helper.setBackgroundRes(R.id.tv_exam_code,R.drawable.dot_exam_answer_right);
                helper.setTextColor(R.id.tv_exam_code,Color.WHITE);
            }else{
                helper.setBackgroundRes(R.id.tv_exam_code,R.drawable.dot_exam_single_option_normal);
                helper.setTextColor(R.id.tv_exam_code,mContext.getResources().getColor(R.color.btn_normal));
            }


        }
    }
}
