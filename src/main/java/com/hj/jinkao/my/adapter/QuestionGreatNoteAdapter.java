/*
 * Binds each noted-answer entry of a question to a row with the author's round avatar, nickname,
 * note text, like count and a like icon whose taps go to the adapter's child-click listener.
 */
package com.hj.jinkao.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class QuestionGreatNoteAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean.QuestionGreatMark, BaseViewHolder> {


    public QuestionGreatNoteAdapter(int layoutResId, List<ModuleExamQuestionsBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean.QuestionGreatMark item) {
        if (item == null) {
            return;
        }
        ImageView v = helper.getView(R.id.iv_head_notes);
        // The avatar is loaded with a circular transform, and ic_head_bitmap serves as both
        // placeholder and error image.
        ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, v);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_note_content, item.getMark());
        // A null or empty like count is shown as 0; "".equals(null) is false, so placing the null
        // check second still works.
        if ("".equals(item.getDogreatNum()) || item.getDogreatNum() == null) {
            helper.setText(R.id.tv_great_num, "0");
        } else {
            helper.setText(R.id.tv_great_num, item.getDogreatNum());
        }
        // Only isDoGreat "0" shows the unliked icon; any other value, null included, shows the
        // liked one.
        if ("0".equals(item.getIsDoGreat())) {
            helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great);
        } else {
            helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected);
        }
        helper.addOnClickListener(R.id.iv_is_great);

    }
}
