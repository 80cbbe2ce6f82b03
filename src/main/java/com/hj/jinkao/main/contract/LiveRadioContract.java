/*
 * Defines what the live-list screen and its presenter offer each other. List results arrive with a
 * total and the page they belong to, load-more failures are reported apart from general messages,
 * and room-hall lists come through showAllRoomInfo.
 */
package com.hj.jinkao.main.contract;

import com.hj.jinkao.main.bean.LiveRadioHallResultListBean;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface LiveRadioContract {

    interface View extends BaseView {
        void showLiveRadioList(List<LiveRadioResultBean.LiveRadioBean> liveList, int total, int pageFlag);

        void showMessage(String msg);

        void showLoadMoreError(String msg);

        void showAllRoomInfo(List<LiveRadioHallResultListBean> listBean);

    }

    interface Presenter extends BasePresenter {
        void getLiveRadioList(int pageNumber, String keywords);

        void getLiveRadio();
        void getAllRoomInfoList();

        /**
         * In LiveRadioPresenter this returns false and opens the login screen when no user is
         * logged in.
         */
        boolean isLogin();



    }
}
