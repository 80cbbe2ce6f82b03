/*
 * A list entry that pairs a CfaAskQuestionDetailRequestBean.ResultBean with an optional ImgsBean
 * under a caller-chosen view type. It mirrors AskQuestionMultipleItem but uses the nested result
 * and image classes of that request bean.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskQuestionMultipleItem implements MultiItemEntity {

    /**
     * Tag values for itemType; getItemType returns the constructor argument unchanged, so any
     * other int also passes through.
     */
    public static final  int  START = 0;
    public static final  int  IMG = 1;
    public static final  int  END = 2;

    private int itemType;

    private CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean;

    private CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean;

    public CfaAskQuestionMultipleItem(int itemType, CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean, CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public CfaAskQuestionDetailRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
