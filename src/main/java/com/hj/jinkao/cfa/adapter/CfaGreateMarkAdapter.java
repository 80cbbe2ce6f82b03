/*
 * Binds each shared note on a question to a row showing the author's avatar, nickname, note text,
 * like count and like state. The avatar goes into a CircleImageView with the same mipmap as both
 * placeholder and error image. Taps on the like icon are passed on as child clicks for the hosting
 * screen to handle.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CfaGreateMarkAdapter extends BaseQuickAdapter<ExamQuestionBean.QuestionGreatMark, BaseViewHolder> {
    public CfaGreateMarkAdapter(int layoutResId, List<ExamQuestionBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean.QuestionGreatMark item) {
        if (item != null) {
            CircleImageView iv_head = helper.getView(R.id.iv_head_notes);
            ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, iv_head);
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // A null or empty like count shows "0" rather than leaving a blank.
            if ("".equals(item.getDogreatNum()) || item.getDogreatNum() == null) {
                helper.setText(R.id.tv_great_num, "0");
            } else {
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }

            // Only the string "0" counts as not yet liked, so any other value, null included,
            // shows the selected icon.
            if ("0".equals(item.getIsDoGreat())) {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great);
            } else {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected);
            }
            // This hands the like tap to the hosting screen, which is expected to update the item
            // and rebind it.
            helper.addOnClickListener(R.id.iv_is_great);
        }
    }
}
