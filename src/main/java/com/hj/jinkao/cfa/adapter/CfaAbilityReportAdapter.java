/*
 * Fills each knowledge-point row with the point's name. The base adapter calls convert once per
 * visible row. A null item leaves the row as it was.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.CfaAbilityReportRequestBean;

import java.util.List;

/**
 * 知识点
 */

public class CfaAbilityReportAdapter extends BaseQuickAdapter<CfaAbilityReportRequestBean.ResultBean.PointoutListBean,BaseViewHolder> {

    public CfaAbilityReportAdapter(int layoutResId,  List<CfaAbilityReportRequestBean.ResultBean.PointoutListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAbilityReportRequestBean.ResultBean.PointoutListBean item) {
      if(item!=null){
          // Only the name is bound; any other view in the row keeps its layout defaults or its
          // recycled state.
          helper.setText(R.id.tv_point_name,item.getPname());
      }
    }
}
