/*
 * Binds each logistics order to a row showing its carrier and tracking number, or a
 * waiting-to-ship label, plus the goods description and an image.
 */
package com.hj.jinkao.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.MyLogisticsListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class MyLogsticsListAdapter extends BaseQuickAdapter<MyLogisticsListRequestBean.ResultBean, BaseViewHolder> {

    public MyLogsticsListAdapter(int layoutResId, List<MyLogisticsListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogisticsListRequestBean.ResultBean item) {
        if(item == null){
            return;
        }
        // A non-null, non-empty express number gives text like company:number; otherwise the row
        // shows 等待发货.
        if(item.getExpressNo()!=null&&!"".equals(item.getExpressNo())){
            helper.setText(R.id.tv_state, item.getCompany()+":"+item.getExpressNo());
        }else{
            helper.setText(R.id.tv_state, "等待发货");
        }
        helper.setText(R.id.tv_good_name,item.getSendContent());
        ImageView iv = helper.getView(R.id.iv_img);
        // ic_live_bitmap serves both as the placeholder while loading and as the fallback on
        // error.
        ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getImgUrl(), R.mipmap.ic_live_bitmap,R.mipmap.ic_live_bitmap, iv);

    }
}
