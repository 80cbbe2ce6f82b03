/*
 * Wraps one of my asks, or one of its images, as a row of a multi-type list; the constructor fixes
 * the type, the ask and the image, and they are only read afterwards.
 */
package com.hj.jinkao.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of my asks on a question: 0 the text, 1 an image, 2 the last image.
 */
public class AskQuestionMultipleItem implements MultiItemEntity {

    private int itemType;
    private AskQuestionRequestBean.ResultBean askQuestionDetailResultBean;
    /**
     * Passed through as given; nothing here ties it to the type.
     */
    private AskQuestionRequestBean.ResultBean.ImgsBean imgsBean;

    public AskQuestionMultipleItem(int itemType, AskQuestionRequestBean.ResultBean askQuestionDetailResultBean, AskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public AskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    /**
     * Read by the multi-type adapter to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
