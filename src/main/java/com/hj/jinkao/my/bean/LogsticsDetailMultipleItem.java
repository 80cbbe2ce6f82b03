/*
 * A list entry that wraps one LogsticsDetailRequestBean.ResultBean.ListBean under a caller-chosen
 * view type. getItemType returns the constructor's int unchecked, so TYPE_1 and TYPE_2 are the
 * expected values, but any int passes through.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LogsticsDetailMultipleItem implements MultiItemEntity {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private int itemType;

    private LogsticsDetailRequestBean.ResultBean.ListBean listBean;

    public LogsticsDetailMultipleItem(int itemType, LogsticsDetailRequestBean.ResultBean.ListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    public LogsticsDetailRequestBean.ResultBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(LogsticsDetailRequestBean.ResultBean.ListBean listBean) {
        this.listBean = listBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
