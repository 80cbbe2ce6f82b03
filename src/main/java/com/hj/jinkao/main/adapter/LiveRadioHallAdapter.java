/*
 * Binds live-room entries to live-hall rows and chooses which status area each row shows. Every
 * row gets the room image, the name and a price label. liveStatus then picks the branch: "1" shows
 * the live area, and "0" splits into paid rows, handled by buyStatus, and free rows, handled by
 * orderStatus. Each branch sets the visibility of the live area, the order area and the state text
 * itself, and the branches trim the live time differently. The free and paid tests use the same
 * four money values, so a non-null row is always one or the other.
 */
package com.hj.jinkao.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class LiveRadioHallAdapter extends BaseQuickAdapter<LiveRadioResultBean.LiveRadioBean,BaseViewHolder>{

        public LiveRadioHallAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveRadioResultBean.LiveRadioBean item) {

            // Views are looked up once per bind, so the branches below can toggle their visibility
            // directly instead of through the helper.
            ImageView iv_recommend = helper.getView(R.id.iv_recommend);
            ImageView iv_status_live_hall = helper.getView(R.id.iv_status_live_hall);
            TextView tv_state_live_hall = helper.getView(R.id.tv_state_live_hall);
            LinearLayout ll_liveing = helper.getView(R.id.ll_liveing);
            LinearLayout ll_order = helper.getView(R.id.ll_order);


            // A null item leaves every view, including the visibility of both areas, as the
            // previous bind left it.
            if( item != null ){
                ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getRoomImgUrl(), R.mipmap.ic_live_bitmap, R.mipmap.ic_live_bitmap, iv_recommend);

                helper.setText(R.id.tv_title_live_hall,item.getRoomname());

                // This free test also accepts "0.0", which the paid test further down also
                // excludes.
                if( item.getMoney() == null || "".equals( item.getMoney() ) || "0".equals( item.getMoney() )  || "0.0".equals( item.getMoney() ) ){
                    // Free label in green. The same four money values are checked again in the "0"
                    // live-status branch to separate paid rows from free ones.
                    helper.setText(R.id.tv_class_live_hall,"免费");
                    helper.setTextColor(R.id.tv_class_live_hall, mContext.getResources().getColor(R.color.tv_green));
                }else{

                    String mMoney = item.getMoney();

                    // A money string that is not a number throws NumberFormatException here.
                    BigDecimal b = new BigDecimal(mMoney);
                    BigDecimal f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP); // 四舍五入

                    // String.valueOf prints the scaled value, so "20" shows as 20.00 and "49.995"
                    // as 50.00.
                    helper.setText(R.id.tv_class_live_hall, String.valueOf(f1));
                    helper.setTextColor(R.id.tv_class_live_hall, mContext.getResources().getColor(R.color.tv_red));
                }

                //0 未开播，1已开播
                if(  "1".equals( item.getLiveStatus() ) ){

                    // Status "1" means live now. The text label is hidden and the live indicator
                    // is shown, while the order area is hidden.
                    ll_order.setVisibility(View.GONE);
                    // The text and color set here do not show, because the state text is hidden a
                    // few lines below and the live area carries the indicator.
                    tv_state_live_hall.setText("直播中");
                    iv_status_live_hall.setImageResource(R.mipmap.ic_living);
                    tv_state_live_hall.setTextColor(mContext.getResources().getColor(R.color.btn_normal));
                    tv_state_live_hall.setVisibility(View.GONE);
                    ll_liveing.setVisibility(View.VISIBLE);

                    // substring(5, 16) drops the first five characters and keeps the next eleven.
                    // The live, paid-unbought and unordered rows use this; the bought and ordered
                    // rows keep the first 16 characters instead. A null time throws.
                    if(item.getLiveTime().length() > 16){
                        helper.setText(R.id.tv_time_live_hall,item.getLiveTime().substring(5, 16));
                    }else{
                        helper.setText(R.id.tv_time_live_hall,item.getLiveTime());
                    }

                }else if(  "0".equals( item.getLiveStatus() ) ){

                    // INVISIBLE rather than GONE keeps the live area's space in the layout for
                    // rows that have not started.
                    ll_liveing.setVisibility(View.INVISIBLE);

                    //收费
                    if( item.getMoney() != null && !"".equals( item.getMoney() ) && !"0".equals( item.getMoney() ) && !"0.0".equals( item.getMoney() )){
                        //购买状态
                        if(  "0".equals( item.getBuyStatus() ) ){

                            // Paid and not bought (buy status "0"): the order area is shown and
                            // the state icon and text are cleared.
                            iv_status_live_hall.setImageDrawable(null);
                            tv_state_live_hall.setText("");
                            ll_order.setVisibility(View.VISIBLE);
                            if(item.getLiveTime().length() > 16){
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime().substring(5, 16));
                            }else{
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime());
                            }

                        }else{

                            // Any buy status other than "0", including null, counts as bought: the
                            // order area is hidden, the state text 已购买 shows in yellow, and the
                            // time keeps its first 16 characters.
                            ll_order.setVisibility(View.GONE);
                            iv_status_live_hall.setImageDrawable(null);
                            tv_state_live_hall.setText("已购买");
                            tv_state_live_hall.setTextColor(mContext.getResources().getColor(R.color.tv_yellow));
                            tv_state_live_hall.setVisibility(View.VISIBLE);

                            if(item.getLiveTime().length() > 16){
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime().substring(0, 16));
                            }else{
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime());

                            }

                        }
                    }else{

                        //预约状态 0未预约，1已预约
                        if(  "1".equals( item.getOrderStatus() ) ){

                            // Order status "1" shows the booked label 已预约 with its icon, hides the
                            // order area and keeps the first 16 characters of the time.
                            tv_state_live_hall.setText("已预约");
                            tv_state_live_hall.setTextColor( mContext.getResources().getColor( R.color.btn_normal ) );
                            iv_status_live_hall.setImageResource(R.mipmap.ic_order_live);
                            ll_order.setVisibility(View.GONE);
                            tv_state_live_hall.setVisibility(View.VISIBLE);

                            if(item.getLiveTime().length() > 16){
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime().substring(0, 16));
                            }else{
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime());
                            }

                            tv_state_live_hall.setVisibility(View.VISIBLE);


                        }else if(  "0".equals( item.getOrderStatus() ) ){

                            // Order status "0" fills the state text but hides it and shows the
                            // order area in its place. Any other order status, and any live status
                            // besides "0" and "1", sets none of these views, so a reused row keeps
                            // its earlier state.
                            tv_state_live_hall.setText("未预约");
                            iv_status_live_hall.setImageResource(R.mipmap.ic_no_order_live);
                            tv_state_live_hall.setTextColor(mContext.getResources().getColor(R.color.tv_yellow));
                            ll_order.setVisibility(View.VISIBLE);
                            tv_state_live_hall.setVisibility(View.GONE);
                            if(item.getLiveTime().length() > 16){
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime().substring(5, 16));
                            }else{
                                helper.setText(R.id.tv_time_live_hall,item.getLiveTime());

                            }
                        }

                    }

                }

            }
        }
}
