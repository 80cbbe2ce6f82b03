/*
 * Binds each note in a question's note list to a row showing a round avatar with a placeholder,
 * the author's nickname, the note text, a like count and a like icon. The adapter only draws each
 * item's state. Taps on the like icon are passed back as child clicks, so the click handler
 * decides how the item changes.
 */
package com.hj.jinkao.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class GreateMarkAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean.QuestionGreatMark, BaseViewHolder> {
    public GreateMarkAdapter(int layoutResId, List<ModuleExamQuestionsBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean.QuestionGreatMark item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_head_notes);
            ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, imageView);
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // A null or empty like count shows as "0". The empty check comes first, but
            // "".equals(null) is false, so a null count still reaches the second test.
            if ("".equals(item.getDogreatNum()) || item.getDogreatNum()==null) {
                helper.setText(R.id.tv_great_num, "0");
            } else {
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }
            //判断是否点赞，0不点赞，1点赞
            if ("0".equals(item.getIsDoGreat())) {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great);
            } else {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected);
            }
            helper.addOnClickListener(R.id.iv_is_great);
        }
    }
}
