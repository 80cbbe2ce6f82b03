/*
 * Lists the user's notes on exam questions. Each row shows the point name, a type label prefixed
 * to the question content, the note text and its update time. When a search keyword is set through
 * setmKeyword, each literal occurrence in the note is wrapped in coloured HTML and rendered with
 * Html.fromHtml. The row body and its edit and delete buttons are all reported as child clicks.
 */
package com.hj.jinkao.cfa.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaQuestionMarkListAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * A null or empty keyword turns highlighting off and shows the note as plain text. A change
     * only appears after the list is rebound.
     */
    private String mKeyword;
    public CfaQuestionMarkListAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamQuestionBean item) {
        if(item != null){
            holder.setText(R.id.tv_name, item.getPname());
            // Any type number not listed, 3 included, keeps the single-choice label.
            String type = "单选题";
            if (item.getQuestiontype() == 0){
                type = "单选题";
            }else if (item.getQuestiontype() == 1){
                type = "判断题";
            }else if (item.getQuestiontype() == 2){
                type = "填空题";
            }else if (item.getQuestiontype() == 4){
                type = "多选题";
            }else if (item.getQuestiontype() == 5){
                type = "案例题";
            }
            holder.setText(R.id.tv_question_content, type + " | " + item.getContent());
            // A question without a note leaves the note text and time views as they were.
            if(null != item.getQuestionMark()){
                if (null != mKeyword && !"".equals(mKeyword)){
                    // highlight the search keyword, matched literally
                    holder.setText(R.id.tv_note_content, Html.fromHtml(highlight(item.getQuestionMark().getMark(), mKeyword)));
                }else {
                    holder.setText(R.id.tv_note_content, item.getQuestionMark().getMark());
                }
                holder.setText(R.id.tv_time, item.getQuestionMark().getUpdatetime());
            }

            holder.addOnClickListener(R.id.rl_note);
            holder.addOnClickListener(R.id.tv_edit);
            holder.addOnClickListener(R.id.tv_delete);
        }
    }

    /**
     * Builds HTML by escaping the text between matches and wrapping each match in a coloured font
     * tag. The keyword must be non-empty, as convert ensures, because each match moves start
     * forward by keyword.length(). For example, text "a<b a" with keyword "a" gives the
     * font-wrapped "a", then "&lt;b ", then the font-wrapped "a".
     */
    public static String highlight(String text, String keyword) {
        String marked = "<font color='#54AFFE'>" + toHtml(keyword) + "</font>";
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        while ((index = text.indexOf(keyword, start)) != -1) {
            sb.append(toHtml(text.substring(start, index))).append(marked);
            start = index + keyword.length();
        }
        // This appends the escaped tail after the last match, or the whole text when nothing
        // matched.
        sb.append(toHtml(text.substring(start)));
        return sb.toString();
    }

    /**
     * Escapes HTML special characters first and then turns line breaks into br tags, so the note's
     * own markup cannot alter the highlight HTML.
     */
    private static String toHtml(String text) {
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    public String getmKeyword() {
        return mKeyword;
    }

    public void setmKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
