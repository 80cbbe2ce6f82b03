/*
 * Declares the View and Presenter pair for a course detail screen: the presenter loads course
 * info, its subject catalogue and the shopping cart and adds a subject to the cart, reporting back
 * through the View's show callbacks.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaCourseInfoContract {

    public interface View extends BaseView {
        void closeLoadingDialog();

        void showMessage(String message);

        void showLoadingDialog();

        void showCourseInfo(CourseClassChildren courseInfo);

        void showCourseSubject(List<CourseDetailChapterRusultBean> courseChapterList);

        void addShopCarSuccess();

        void showShoppingCarList(List<CourseDetailChapterRusultBean> shopingList);
    }

    public interface Presenter extends BasePresenter {
        void getCourseInfoByCourseId(String courseId);

        void addShoppingCar(String courseId, String SubjectId);

        void getCourseSubjedtCatalogList(String courseId);

        void getShoppingCarList();

        /**
         * Unlike the void requests above, isLogin and the four getters below return their values
         * directly instead of calling back into the View.
         */
        boolean isLogin();

        /**
         * Each of these helpers reduces a chapter list to a single String result.
         */
        String getSubjectIds(List<CourseDetailChapterRusultBean> chapterList);

        String getTotalPrice(List<CourseDetailChapterRusultBean> chapterList);

        String getSubjectCodes(List<CourseDetailChapterRusultBean> chapterList);

        String getMinPrice(List<CourseDetailChapterRusultBean> chapterList);
    }

}
