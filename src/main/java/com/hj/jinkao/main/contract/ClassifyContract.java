/*
 * Pairs the classify screen's view with its presenter. In ClassifyPresenter, getMainClassifyList
 * ends in either showClassifyList with the parsed list or showMessage with an error text.
 */
package com.hj.jinkao.main.contract;

import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * 目录分类
 */
public interface ClassifyContract {

    interface View extends BaseView {
        void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyList);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter {
        void getMainClassifyList();
    }

}
