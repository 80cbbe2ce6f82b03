/*
 * Binds each of the user's own questions to a row with its text and creation time.
 */
package com.hj.jinkao.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.AskQuestionResultBean;

import java.util.List;

/**
 * 我的提问的Adapter
 */
public class AskQuestionAdapter extends BaseQuickAdapter<AskQuestionResultBean, BaseViewHolder> {
    public AskQuestionAdapter(int layoutResId, List<AskQuestionResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AskQuestionResultBean item) {
        // A null item leaves the recycled row's previous text in place.
        if(item!=null){
            helper.setText(R.id.tv_ask_content,item.getContent());
            helper.setText(R.id.tv_ask_time,item.getCreatetime());
        }
    }
}
