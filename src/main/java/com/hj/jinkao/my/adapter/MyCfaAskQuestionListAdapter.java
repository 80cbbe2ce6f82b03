/*
 * Binds each asked-question result to a row, showing its content and creation time, and shows the
 * rl_is_see marker only for answered questions whose answer is still unseen.
 */
package com.hj.jinkao.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.MyCfaAskQuestionListRequestBean;

import java.util.List;

public class MyCfaAskQuestionListAdapter extends BaseQuickAdapter<MyCfaAskQuestionListRequestBean.ResultBean, BaseViewHolder> {

    public MyCfaAskQuestionListAdapter(int layoutResId, List<MyCfaAskQuestionListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCfaAskQuestionListRequestBean.ResultBean item) {
        // A null entry returns before any view is touched.
        if(item == null){
            return;
        }
        helper.setText(R.id.tv_ask_content, item.getContent());
        // Content and creation time are shown exactly as the bean returns them, with no
        // formatting.
        helper.setText(R.id.tv_ask_time, item.getCreatetime());
        //判断回答状态
        if("1".equals(item.getStatus())){
            //已回答
            if("0".equals(item.getHassee())){
                // Only answered questions (status "1") can show rl_is_see. Visible when the answer
                // is unseen (hassee "0"), hidden otherwise; other statuses hide it.
                helper.setVisible(R.id.rl_is_see, true);
            }else{
                helper.setVisible(R.id.rl_is_see, false);
            }
        }else{
            helper.setVisible(R.id.rl_is_see, false);
        }
    }

}
