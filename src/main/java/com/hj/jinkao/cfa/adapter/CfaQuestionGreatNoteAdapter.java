/*
 * Binds each shared note on a question to a row with an avatar, nickname, note text, like count
 * and like icon. Unlike the CircleImageView-based note adapter, it rounds the avatar through the
 * image loader's circle transform on a plain ImageView. Taps on the like icon go to the hosting
 * screen as child clicks.
 */
package com.hj.jinkao.cfa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class CfaQuestionGreatNoteAdapter extends BaseQuickAdapter<ExamQuestionBean.QuestionGreatMark, BaseViewHolder> {

    public CfaQuestionGreatNoteAdapter(int layoutResId, List<ExamQuestionBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean.QuestionGreatMark item) {
        if(item != null){

            ImageView iv_head = helper.getView(R.id.iv_head_notes);
            // The same mipmap serves as both placeholder and error image, so a missing head URL
            // still shows the default avatar.
            ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, iv_head);
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // A null or empty count is shown as "0".
            if("".equals(item.getDogreatNum()) || item.getDogreatNum() == null){
                helper.setText(R.id.tv_great_num, "0");
            }else{
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }

            // Only "0" means not liked, and null or any other value shows the selected icon.
            if("0".equals(item.getIsDoGreat())){
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great);
            }else{
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected);
            }
            helper.addOnClickListener(R.id.iv_is_great);
        }
    }
}
