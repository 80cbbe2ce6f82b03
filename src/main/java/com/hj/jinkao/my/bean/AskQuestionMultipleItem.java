/*
 * A list entry for a question-detail screen that pairs an AskQuestionDetailResultBean with an
 * optional ImgsBean. Its view type is whatever int the constructor received, and nothing checks
 * it.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AskQuestionMultipleItem implements MultiItemEntity {

    /**
     * Type tags meant for the constructor's itemType; a caller passes null for the image bean when
     * the entry has no image.
     */
    public static final  int  START = 0;
    public static final  int  IMG = 1;
    public static final  int  END = 2;

    private int itemType;

    private AskQuestionDetailResultBean askQuestionDetailResultBean;

    private AskQuestionDetailResultBean.ImgsBean imgsBean;

    public AskQuestionMultipleItem(int itemType, AskQuestionDetailResultBean askQuestionDetailResultBean, AskQuestionDetailResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public AskQuestionDetailResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionDetailResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionDetailResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionDetailResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
