package com.hj.jinkao.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.MyAskQuestionResultBean;

import java.util.List;

/**
 * Lists the user's own questions with content, time and an unread-answer mark.
 */
public class MyAskQuestionListAdapter extends BaseQuickAdapter<MyAskQuestionResultBean, BaseViewHolder> {


    public MyAskQuestionListAdapter(int layoutResId, List<MyAskQuestionResultBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyAskQuestionResultBean item) {
        if(item == null){
            return;
        }
        helper.setText(R.id.tv_ask_content, item.getContent());
        helper.setText(R.id.tv_ask_time, item.getCreatetime());
        //判断回答状态
        if("1".equals(item.getStatus())){
            //已回答
            if("0".equals(item.getHassee())){
                // The mark can show only for answered questions (status "1"). Shown when hassee
                // is "0", otherwise hidden. Other statuses hide it.
                helper.setVisible(R.id.rl_is_see, true);
            }else{
                helper.setVisible(R.id.rl_is_see, false);
            }
        }else{
            helper.setVisible(R.id.rl_is_see, false);
        }
    }
}
