/*
 * Links a live-list view to its presenter: getLiveList takes a page number, and the view gets a
 * list tagged with a page, a load-more error callback, and showRequestResult with the whole result
 * bean.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.study.bean.RequestNewMyRoomInfoListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyLiveListContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLiveList(List<LiveRadioResultBean.LiveRadioBean> courseList, int page);

        void showLoadMoreErorr();

        void showRequestResult(RequestNewMyRoomInfoListResultBean result);
    }

    interface Presenter extends BasePresenter {
        void getLiveList(int page);
    }
}
