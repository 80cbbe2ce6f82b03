/*
 * Declares the recommend-list view and presenter. As in the live list, list results carry a total
 * and a page flag, with separate paths for load-more errors and an empty state.
 */
package com.hj.jinkao.main.contract;

import com.hj.jinkao.main.bean.RecommendResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface RecommendContract {

    interface View extends BaseView {
        void showRecommendList(List<RecommendResultBean.RecommendBean> recommendList, int total, int pageFlag);

        void showMessage(String msg);

        void showLoadMoreError(String msg);

        void showEmpty();

    }

    interface Presenter extends BasePresenter {
        void getRecommendList(int pageNumber);

        void getRecommend();
        /**
         * Unlike the paged getRecommendList, this variant takes a URL and a course code.
         */
        void getRecommendByCourseCode(String url,int courseCode);
    }
}
