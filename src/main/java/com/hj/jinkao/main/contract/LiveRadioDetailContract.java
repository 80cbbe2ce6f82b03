/*
 * Couples the live-room detail view with its presenter. The presenter brackets requests with
 * showLoadingDialog and closeLoadingDialog, then delivers the room's result bean, a message, or a
 * download dialog.
 */
package com.hj.jinkao.main.contract;

import com.hj.jinkao.main.bean.DownloadHjEduBean;
import com.hj.jinkao.main.bean.LiveRoomInfoRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface LiveRadioDetailContract {

    interface View extends BaseView {
        void showLiveRoomInfo(LiveRoomInfoRequestBean.ResultBean liveInfo);

        void showMessage(String msg);

        void closeLoadingDialog();

        void showLoadingDialog();

        void showDownloadHjEduDialog(DownloadHjEduBean downloadHjEduBean);

    }

    interface Presenter extends BasePresenter {
        void getLiveRoomInfoBy(String roomId);

        void getDownloadHjEduUrl();
    }
}
