/*
 * Passes the MultiItemEntity list to the base multi-type adapter. Its constructor registers no
 * layout for any item type, and convert binds nothing, so rows get no data here.
 */
package com.hj.jinkao.course.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 管理订单列表适配器
 */
public class ManagerOrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public ManagerOrderListAdapter( List<MultiItemEntity> data) {
        super(data);



    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

    }
}
