/*
 * Draws each subject of a question category as a row with its name cut to 12 characters, a bought
 * badge, and a text color that marks the selected subject.
 */
package com.hj.jinkao.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.QuestionResultBean;

import java.util.List;

public class QuestionSubjectAdapter extends BaseQuickAdapter<QuestionResultBean.SubjectChildrenBean, BaseViewHolder> {
    public QuestionSubjectAdapter(int layoutResId, List<QuestionResultBean.SubjectChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResultBean.SubjectChildrenBean item) {
        if (item != null) {
            // A 14-character subject name shows as its first 12 characters followed by "...".
            // Names of 12 characters or fewer show whole.
            helper.setText(R.id.tv_question_classify_item, item.getSubjectName().length() > 12 ? item.getSubjectName().substring(0, 12) + "..." : item.getSubjectName());
            String isBuy = item.getIsBuy();
            if ("1".equals(isBuy)) {
                helper.setVisible(R.id.tv_buy_state_item, true);
            } else if ("0".equals(isBuy)) {
                helper.setVisible(R.id.tv_buy_state_item, false);
            }

            // Selected subjects use the btn_normal color and others use font_normal. One branch
            // always runs, so a recycled row is always reset.
            if (item.isSelected()) {
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.btn_normal));
            } else {
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.font_normal));
            }
        }
    }
}
