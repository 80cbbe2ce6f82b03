/*
 * Binds each collected exam point to a row that shows the point's name and its question count,
 * followed by the measure word 道.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.CfaCollectionExamRequestBean;

import java.util.List;

public class CfaCollectionExamAdapter extends BaseQuickAdapter<CfaCollectionExamRequestBean.ResultBean, BaseViewHolder> {

    public CfaCollectionExamAdapter(int layoutResId, List<CfaCollectionExamRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaCollectionExamRequestBean.ResultBean item) {
        if(item != null){
            helper.setText(R.id.tv_exam_name, item.getPointName());
            // The count is appended as-is, with no default for a missing value.
            helper.setText(R.id.tv_question_num, item.getDetailCount() + "道");
        }
    }
}
