/*
 * Lists the user's notes. Each row shows a name, the linked question prefixed by its type label,
 * the note text with any search keyword highlighted, and the update time. The keyword is held in
 * the adapter and read while binding, so a new keyword shows only on rows bound after setmKeyword
 * is called. The whole row and its edit and delete buttons are reported as child clicks.
 */
package com.hj.jinkao.questions.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.adapter.CfaQuestionMarkListAdapter;
import com.hj.jinkao.questions.bean.NotesRequestBean;

import java.util.List;

public class NotesAdapter extends BaseQuickAdapter<NotesRequestBean.ResultBean, BaseViewHolder> {
    public NotesAdapter(int layoutResId, List<NotesRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotesRequestBean.ResultBean item) {
        if (item != null) {
            holder.setText(R.id.tv_name, item.getName());
            if (item.getQuestion() != null) {
                String questionType = "单选题";
                // Types 0, 1, 2, 4 and 5 map to their own labels. Any other value, such as 3,
                // keeps the single-choice label set just above.
                if (item.getQuestion().getQuestiontype() == 0) {
                    questionType = "单选题";
                } else if (item.getQuestion().getQuestiontype() == 1) {
                    questionType = "判断题";
                } else if (item.getQuestion().getQuestiontype() == 2) {
                    questionType = "填空题";
                } else if (item.getQuestion().getQuestiontype() == 4) {
                    questionType = "多选题";
                } else if (item.getQuestion().getQuestiontype() == 5) {
                    questionType = "案例题";
                }
                holder.setText(R.id.tv_question_content, questionType + " | " + item.getQuestion().getContent());
            }
            // Every literal, case-sensitive match is wrapped in a colored font tag; the rest of the
            // note is escaped, so it shows as written.
            if (mKeyword != null && !"".equals(mKeyword)) {
                holder.setText(R.id.tv_note_content, Html.fromHtml(CfaQuestionMarkListAdapter.highlight(item.getMark(), mKeyword)));
            } else {
                holder.setText(R.id.tv_note_content, item.getMark());

            }
            holder.setText(R.id.tv_time, item.getUpdatetime());
            holder.addOnClickListener(R.id.rl_note);
            holder.addOnClickListener(R.id.tv_edit);
            holder.addOnClickListener(R.id.tv_delete);
        }
    }

    /**
     * A null or empty keyword means no search, and notes are then shown as plain text.
     */
    private String mKeyword;

    public String getmKeyword() {
        return mKeyword;
    }

    public void setmKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
