/*
 * Binds each wrong-answer group to a row showing its chapter name and how many questions it holds.
 */
package com.hj.jinkao.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.EorrExamListRequestBean;

import java.util.List;

/**
 * 错题列表的EorrExamAdapter
 */
public class EorrExamAdapter extends BaseQuickAdapter<EorrExamListRequestBean.EorrExamResultBean, BaseViewHolder> {
    public EorrExamAdapter(int layoutResId, List<EorrExamListRequestBean.EorrExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EorrExamListRequestBean.EorrExamResultBean item) {
        if(item!=null){
                helper.setText(R.id.tv_chapter_name,item.getName());
                // The count is followed by the measure word 道, so a total of 5 reads "5道".
                helper.setText(R.id.tv_exam_num,item.getTotalcount()+"道");
        }
    }
}
