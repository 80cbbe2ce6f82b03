/*
 * Links a course-list view to its presenter, which exposes two independent loads with no
 * arguments: getMyCourseList pairs with showMyCourseList, and getLastCourseRecord pairs with
 * showLastCourseRecord, which takes a single result bean rather than a list.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.my.bean.MyCourseListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyCourseListContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMyCourseList(List<MyCourseListResultBean> courseList);
        void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean result);
        void showLoadMoreErorr();
    }

    interface Presenter extends BasePresenter {
        void getMyCourseList();
        void getLastCourseRecord();
    }
}
