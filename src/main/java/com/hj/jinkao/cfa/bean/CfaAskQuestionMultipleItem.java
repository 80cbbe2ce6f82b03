/*
 * Wraps one row for a multi-type list adapter, which calls getItemType to pick a layout for each
 * row. A row holds the type code given at construction, a question detail bean and an image bean,
 * neither of which is checked for null.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskQuestionMultipleItem implements MultiItemEntity {

    /**
     * Codes meant for itemType; they must stay distinct because the adapter tells row layouts
     * apart by them.
     */
    public final static int START = 0;
    public final static int IMG = 1;
    public final static int END = 2;

    /**
     * Has no setter, so the type code given to the constructor stays fixed for the row's life.
     */
    private int itemType;
    private CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean;
    private CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean;

    public CfaAskQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean, CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public CfaAskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
