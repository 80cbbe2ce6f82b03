/*
 * Wraps one row for a multi-type list adapter from the BaseRecyclerViewAdapterHelper library,
 * which calls getItemType to choose a layout for each row. A row carries the type code it was
 * built with, a question detail bean, an image bean and an isLast marker. The constructor does not
 * check the type code or either bean, so any of them may be out of range or null.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskGreatQuestionMultipleItem implements MultiItemEntity {

    /**
     * Codes meant for itemType; the adapter tells layouts apart by them, so the three values must
     * stay distinct.
     */
    public final static int START = 0;
    public final static int IMG = 1;
    public final static int END = 2;

    /**
     * Set only by the constructor and with no setter, so a row's type cannot change after it is
     * built.
     */
    private int itemType;
    private CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean;
    private CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean;
    /**
     * A String marker rather than a boolean; unlike itemType it can be changed later through its
     * setter.
     */
    private String isLast;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public CfaAskGreatQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean, CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean, String isLast) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
        this.isLast = isLast;
    }

    public CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
