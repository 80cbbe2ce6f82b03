/*
 * Binds each wrong-question collection to a row with its exam name and the number of questions it
 * holds, followed by the measure word 道.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.MistakesCollectionResultBean;

import java.util.List;

public class MistakesCollectionAdapter extends BaseQuickAdapter<MistakesCollectionResultBean, BaseViewHolder> {
    public MistakesCollectionAdapter(int layoutResId, List<MistakesCollectionResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakesCollectionResultBean item) {
        if(item != null){
            helper.setText(R.id.tv_exam_name, item.getExamPname());
            // With a null or empty list the count view shows zero;
            // otherwise the count is the list size.
            if(item.getQuestionList() != null && item.getQuestionList().size() > 0){
                // The count comes from the list held in the item, with no separate count field, so
                // it matches whatever list the bean carries.
                helper.setText(R.id.tv_question_num, item.getQuestionList().size() + "道");
            } else {
                helper.setText(R.id.tv_question_num, "0道");
            }
        }
    }
}
