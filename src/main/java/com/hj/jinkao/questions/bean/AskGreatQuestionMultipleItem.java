/*
 * Wraps one part of another user's liked ask as a row of a multi-type list. The type picks the row
 * layout, and the row carries the ask part and, for image rows, one of its images.
 */
package com.hj.jinkao.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of other users' liked asks: 0 a text, 1 an image; isLast "0" closes an ask's group.
 */
public class AskGreatQuestionMultipleItem implements MultiItemEntity {

    private int itemType;
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean;
    /**
     * Holds whatever image the constructor was given; nothing here checks it against the type.
     */
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean;
    /**
     * Kept as text and returned unchanged; this class gives no meaning to values other than "0".
     */
    private String isLast;

    public AskGreatQuestionMultipleItem(int itemType, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean, String isLast) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
        this.isLast = isLast;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public String getIsLast() {
        return isLast;
    }

    /**
     * The multi-type adapter reads this to choose the row layout; it is the constructor's value
     * and never changes.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
