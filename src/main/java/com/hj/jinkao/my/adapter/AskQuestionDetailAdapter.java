/*
 * Binds one question-detail record per row: the question text and time are always filled in. The
 * answer block (reply, reply time, teacher) shows only when the reply is non-empty. When there is
 * no reply, a "no answer" marker shows only if the record is marked ended.
 */
package com.hj.jinkao.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.AskQuestionDetailResultBean;

import java.util.List;

/**
 * 提问详情适配器
 * Package: com.hj.jinkao.my.adapter
 */

public class AskQuestionDetailAdapter extends BaseQuickAdapter<AskQuestionDetailResultBean, BaseViewHolder> {


    public AskQuestionDetailAdapter(int layoutResId, List<AskQuestionDetailResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskQuestionDetailResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_ask_content, item.getContent());
            helper.setText(R.id.tv_ask_time, item.getCreatetime());

            // Null and "" both count as no reply. Both views get a visibility on every path
            // because rows are recycled and would otherwise keep the last item's state.
            if (item.getReply() == null || "".equals(item.getReply())) {
                helper.setVisible(R.id.ll_ask_anser, false);
                if (item.isEnd()) {
                    helper.setVisible(R.id.tv_no_anwer, true);
                } else {
                    helper.setVisible(R.id.tv_no_anwer, false);
                }
            } else {
                helper.setVisible(R.id.ll_ask_anser, true);
                helper.setVisible(R.id.tv_no_anwer, false);
                helper.setText(R.id.tv_answer_content, item.getReply());
                helper.setText(R.id.tv_answer_time, item.getReplytime());
                // Prefixing "" turns the teacher value into text, so a null value shows as the
                // word "null" rather than failing.
                helper.setText(R.id.tv_teacher, "" + item.getTeacher());

            }
        }
    }

}
