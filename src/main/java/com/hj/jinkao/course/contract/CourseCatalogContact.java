/*
 * Declares the contract between a course catalog screen and its presenter: the presenter requests
 * a class's subject catalog by id, and the view receives the chapter list, a grouped map or a
 * message.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.CourseSubjectCatalogBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;
import java.util.Map;

public interface CourseCatalogContact {
    interface View extends BaseView {
        void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> courseCatalogLists);

        void getMapResult(Map<String, List<CourseSubjectCatalogBean>> mapResult);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getCourseSubjedtCatalogList(String classId);

        /**
         * CourseCatalogPresenter joins the children's subject codes with commas and returns an
         * empty string when there are none.
         */
        String getCourseSubjectCode(CourseClassChildren mCourseClassChildren);
    }
}
