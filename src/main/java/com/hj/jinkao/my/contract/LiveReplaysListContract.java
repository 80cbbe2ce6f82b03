/*
 * Links a replay-list view to its presenter; getLiveReplaysList takes a selection type, and the
 * view gets a list with an int flag plus a separate load-more error callback.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.LiveReplaysResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface LiveReplaysListContract {
    interface View extends BaseView {
        void showMessage(String message);
        void showLiveReplaysList(List<LiveReplaysResultBean> liveReplaysList,int flag);
        void showLoadMoreErorr();
    }

    interface Presenter extends BasePresenter {
        void getLiveReplaysList(int selectType);
    }
}
