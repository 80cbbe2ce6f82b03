/*
 * Renders a question thread as a list with three row types. Type 0 shows the question text, the
 * asker and an optional teacher reply; type 2 shows an image and a reply time; type 1 shows only
 * an image. The screen width is read on each bind and used to shrink wide images, keeping their
 * aspect ratio. Every row type hides its bottom divider when the item is flagged as last.
 */
package com.hj.jinkao.cfa.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 回复消息
 */

public class CfaAskGreatQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskGreatQuestionMultipleItem,BaseViewHolder> {
        /**
         * Screen width in pixels, refreshed on every convert call. When it is 0 or less, image
         * sizing is skipped for the whole row.
         */
        private int ScreenWidth;

        public CfaAskGreatQuestionMultipleItemAdapter(List<CfaAskGreatQuestionMultipleItem> list) {
                super(list);
                // The numbers passed here must match the values getItemType returns. An item with
                // any other type finds no layout.
                addItemType(0, R.layout.item_cfa_ask_great_question_start);
                addItemType(1, R.layout.item_cfa_ask_question_img);
                addItemType(2, R.layout.item_cfa_ask_question_end);
        }

        @Override
        protected void convert(BaseViewHolder helper, CfaAskGreatQuestionMultipleItem item) {
                // Read before the null check, so it is refreshed even for a null item.
                ScreenWidth = ScreenUtils.getScreenWidth(mContext);
                if (item != null) {
                        // A type other than 0, 1 or 2 falls through the switch and leaves the row
                        // untouched.
                        switch (item.getItemType()) {
                                case 0:
                                        // Type 0 rows read everything from
                                        // getAskQuestionDetailResultBean, so that bean must be
                                        // non-null for these items.
                                        helper.setText(R.id.tv_ask_content,item.getAskQuestionDetailResultBean().getContent());
                                        helper.setText(R.id.tv_user_name,item.getAskQuestionDetailResultBean().getUserName());
                                        // The literal comes first in equals, so a null isMain
                                        // value takes the else branch.
                                        if("1".equals(item.getAskQuestionDetailResultBean().getIsMain())){
                                                ImageView iv_head = helper.getView(R.id.iv_head);
                                                // The head image is loaded only when the URL is
                                                // non-null and non-empty.
                                                if(item.getAskQuestionDetailResultBean().getHeadImgUrl() != null &&!"".equals(item.getAskQuestionDetailResultBean().getHeadImgUrl())){
                                                        ImageLoader.loadCircleTransImg(mContext, item.getAskQuestionDetailResultBean().getHeadImgUrl(), iv_head);
                                                }
                                                helper.setText(R.id.tv_great_num,item.getAskQuestionDetailResultBean().getDogreatNum());
                                                ImageView iv_is_great = helper.getView(R.id.iv_is_great);
                                                // Only the string "1" shows the selected icon; any
                                                // other value, null included, shows the plain icon.
                                                if("1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat())){
                                                        iv_is_great.setImageResource(R.mipmap.ic_great_selected);
                                                }else{
                                                        iv_is_great.setImageResource(R.mipmap.ic_great);
                                                }
                                                // This branch and the else branch each set all three
                                                // views, because a recycled row may have been in the
                                                // other state.
                                                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                                                helper.setVisible(R.id.tv_great_num,true);
                                                helper.setVisible(R.id.iv_is_great,true);

                                        }else{
                                                // The head becomes INVISIBLE and keeps its space, so
                                                // the layout stays aligned. The count and the icon
                                                // become GONE and free their space.
                                                helper.getView(R.id.iv_head).setVisibility(View.INVISIBLE);
                                                helper.setGone(R.id.tv_great_num,false);
                                                helper.setGone(R.id.iv_is_great,false);
                                        }
                                        // Registered on every type 0 row, even where the icon is
                                        // gone. Taps on it reach the adapter's child-click
                                        // listener.
                                        helper.addOnClickListener(R.id.iv_is_great);
                                        // A non-empty reply shows the answer block and hides the
                                        // no-answer text. An empty or null reply hides the answer
                                        // block and shows the no-answer text.
                                        if(item.getAskQuestionDetailResultBean().getReply()!= null && ! "".equals(item.getAskQuestionDetailResultBean().getReply())){
                                                helper.setVisible(R.id.ll_ask_anser,true);
                                                helper.setGone(R.id.tv_no_anwer,false);
                                                helper.setText(R.id.tv_answer_content,item.getAskQuestionDetailResultBean().getReply());
                                                // A non-null teacher value is put in front of the
                                                // label. A null value leaves just the generic label.
                                                if(item.getAskQuestionDetailResultBean().getTeacher()!= null){
                                                        helper.setText(R.id.tv_teacher,item.getAskQuestionDetailResultBean().getTeacher()+"老师的回复");
                                                }else{
                                                        helper.setText(R.id.tv_teacher,"老师的回复");
                                                }
                                        }else{
                                               helper.setGone(R.id.ll_ask_anser,false);
                                               helper.setGone(R.id.tv_no_anwer,true);

                                        }
                                        // Only the string "1" removes the divider; any other value
                                        // shows it. Types 1 and 2 repeat this rule.
                                        if("1".equals(item.getIsLast())){
                                                helper.setGone(R.id.v_line,false);
                                        }else{
                                                helper.setVisible(R.id.v_line,true);
                                        }

                                        break;
                                // Image row that also carries the reply time.
                                case 2:
                                         ImageView iv_ask_img = helper.getView(R.id.iv_ask_img);
                                         // Sizing needs a known screen width and an image bean; if
                                         // either is missing, the ImageView keeps whatever state
                                         // the recycled row had.
                                         if(ScreenWidth > 0){
                                               if(item.getImgsBean()!=null){
                                                       // Any failure, such as a null or non-numeric size,
                                                       // is swallowed. The row is then left without a sized
                                                       // image, a loaded URL or a click listener, and the
                                                       // image a recycled row showed is cleared.
                                                       try{
                                                               // Width and height arrive as strings and must parse
                                                               // as integers.
                                                               int  width = Integer.parseInt(item.getImgsBean().getImgWidth());
                                                               int  height = Integer.parseInt(item.getImgsBean().getImgHeight());
                                                               // Only images at least as wide as the screen are
                                                               // scaled, down to the screen width minus 40 dp. For
                                                               // example, on a 1080 px screen at density 3 that
                                                               // margin is 120 px, so a 2160×1080 image has ratio
                                                               // 0.5 and becomes 960×480. Narrower images keep
                                                               // their own pixel size.
                                                               if(width >= ScreenWidth){
                                                                       double ratio = MathExtendUtils.divide(height,(double)width);
                                                                       width = ScreenWidth - DisplayUtil.dip2px(mContext,40);
                                                                       // The cast to int truncates, so a fractional height
                                                                       // is rounded down.
                                                                       height =(int)((double)width *ratio);
                                                               }
                                                               LogUtils.e("width :" ,width+"");
                                                               LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(width,height);
                                                               // The explicit size plus centre gravity places the
                                                               // image in the middle of the row.
                                                               l.gravity= Gravity.CENTER_HORIZONTAL;
                                                               iv_ask_img.setLayoutParams(l);
                                                               ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),iv_ask_img);
                                                               // Registered only once sizing and loading succeed,
                                                               // so an image that failed to parse produces no
                                                               // click.
                                                               helper.addOnClickListener(R.id.iv_ask_img);
                                                       }catch (Exception e){
                                                               iv_ask_img.setImageDrawable(null);
                                                       }
                                               }
                                         }
                                        // Shown on every type 2 row, whether or not the image was
                                        // sized. This also makes type 2 rows depend on a non-null
                                        // detail bean.
                                        helper.setVisible(R.id.tv_answer_time,true);
                                        helper.setText(R.id.tv_answer_time,item.getAskQuestionDetailResultBean().getReplytime());
                                        if("1".equals(item.getIsLast())){
                                                helper.setGone(R.id.v_line,false);
                                        }else{
                                                helper.setVisible(R.id.v_line,true);
                                        }

                                        break;
                                // Same image sizing as type 2, using the same view id. It has no
                                // reply time and no logging.
                                case 1:
                                        ImageView iv_es_img = helper.getView(R.id.iv_ask_img);
                                        if(ScreenWidth > 0){
                                                if(item.getImgsBean()!=null){
                                                        try{
                                                                int  width = Integer.parseInt(item.getImgsBean().getImgWidth()) ;
                                                                int  height = Integer.parseInt(item.getImgsBean().getImgHeight());
                                                                // Same scaling rule as type 2: only images at least
                                                                // as wide as the screen shrink to the screen width
                                                                // minus 40 dp.
                                                                if(width >= ScreenWidth){
                                                                        double ratio = MathExtendUtils.divide(height,(double)width);
                                                                        width = ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                                                        height = (int)((double)width *ratio);
                                                                }

                                                                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(width,height);
                                                                l.gravity= Gravity.CENTER_HORIZONTAL;
                                                                iv_es_img.setLayoutParams(l);
                                                                ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),iv_es_img);
                                                                helper.addOnClickListener(R.id.iv_ask_img);
                                                        }catch (Exception e){
                                                                // A failed parse clears the image, so a recycled row
                                                                // does not show another item's picture.
                                                                iv_es_img.setImageDrawable(null);
                                                        }
                                                }
                                        }
                                       // Divider rule is the same as for the other two types.
                                       if( "1".equals(item.getIsLast())){
                                           helper.setGone(R.id.v_line,false);
                                       }else{
                                           helper.setVisible(R.id.v_line,true);
                                       }

                                        break;
                        }
                }

        }

}
