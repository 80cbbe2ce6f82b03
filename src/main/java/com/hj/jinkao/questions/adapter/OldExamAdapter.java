/*
 * Draws each past exam paper as a row with its name, the progress as answered over total
 * questions, and a dot that is always set to the focused drawable.
 */
package com.hj.jinkao.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.OldExamResultBean;

import java.util.List;

public class OldExamAdapter extends BaseQuickAdapter<OldExamResultBean, BaseViewHolder> {
    public OldExamAdapter(int layoutResId, List<OldExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_moudle_name, item.getName());
            // A null whichOne counts as zero answered, so a 50-question paper with no progress
            // reads "0/50道".
            if (item.getWhichOne() != null) {
                helper.setText(R.id.tv_exam_num, item.getWhichOne() + "/" + item.getTotalcount() + "道");
            } else {
                helper.setText(R.id.tv_exam_num, 0 + "/" + item.getTotalcount() + "道");
            }
            helper.getView(R.id.v_dot_exam).setBackgroundResource(R.drawable.dot_exam_focused);
        }
    }
}
