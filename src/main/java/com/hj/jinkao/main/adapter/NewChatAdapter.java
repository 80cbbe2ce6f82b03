/*
 * Displays chat messages in two row layouts chosen by item type. Type 1 rows show the sender name,
 * the face-parsed text and a role icon. Type 2 rows show the same name and text with the head
 * image stored in preferences under "userHeadImg". Items whose message is null are skipped.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.ChatMultipleItem;
import com.hj.jinkao.utils.FaceStringUtil;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.List;

public class NewChatAdapter extends BaseMultiItemQuickAdapter<ChatMultipleItem, BaseViewHolder> {


    public NewChatAdapter(List data){
        super(data);

        // 1: left-side message layout, 2: right-side message layout
        addItemType(1, R.layout.item_chat_msg_left);
        addItemType(2, R.layout.item_chat_msg_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMultipleItem item) {

        if( item != null && item.getChatMessage() != null ){

            // Types other than 1 and 2 match no case, so their rows are left unbound.
            switch (item.getItemType()) {
                case 1:

                    holder.setText(R.id.tv_name,item.getChatMessage().getUserName());
                    holder.setText(R.id.tv_content, FaceStringUtil.parseFaceMsg(mContext, item.getChatMessage().getMessage().toString()));

                    // A role other than the three below leaves the head image as the reused row
                    // had it, and a null role throws.
                    if( item.getChatMessage().getUserRole().equals("publisher") ){

                        holder.setImageResource(R.id.iv_head,R.mipmap.ic_publisher);

                    }else if( item.getChatMessage().getUserRole().equals("teacher") ){

                        holder.setImageResource(R.id.iv_head,R.mipmap.ic_teacher);

                    }else if( item.getChatMessage().getUserRole().equals("student") ){

                        holder.setImageResource(R.id.iv_head,R.mipmap.ic_student);

                    }

                    break;

                case 2:

                    holder.setText(R.id.tv_name,item.getChatMessage().getUserName());

                    holder.setText(R.id.tv_content, FaceStringUtil.parseFaceMsg(mContext, item.getChatMessage().getMessage().toString()));

                    ImageView  iv_head = holder.getView(R.id.iv_head);
                    // Read on every bind rather than cached, so a head image changed in
                    // preferences appears the next time the row is bound.
                    String head = (String) SharePreferencesUtil.getData(mContext, "userHeadImg", "");
                    // An empty stored URL first sets the default head bitmap, and the loader call
                    // below still runs with the empty string.
                    if (head.equals("")) {
                        holder.setImageResource(R.id.iv_head, R.mipmap.ic_head_bitmap);
                    }
                    ImageLoader.loadCircleTransImg(mContext, head, iv_head);
                    break;
            }

        }
    }
}
