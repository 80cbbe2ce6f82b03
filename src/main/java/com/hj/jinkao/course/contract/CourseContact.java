/*
 * Pairs a course list screen with its presenter: the presenter loads the course categories, and
 * the view shows them, shows messages and opens or closes a loading dialog.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.CourseResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CourseContact {
    interface View extends BaseView {
        void showCourseList(List<CourseResultBean> courseList);

        void showAllCourseSubjectChildren(CourseResultBean children);

        void showMessage(String message);

        void closeLoadingDialog();

        void showLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getCourseList();
    }
}
