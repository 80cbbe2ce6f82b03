/*
 * Pairs a course detail screen with its presenter, which loads chapters, adds chosen subjects to
 * the shopping cart, fetches a consultation QQ value and checks login, while the view gets results
 * and loading-dialog calls.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CourseInfoContract {
    interface View extends BaseView {
        void showChapterList(List<CourseDetailChapterRusultBean> chapterList);

        void addShopCarSuccess();

        void starQQ(String result);

        void showMessage(String message);

        void closeLoadingDialog();

        void showLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getCourseDetalChapter(String courseId);

        void addShoppingCar(String subjectIds, String subjectCodes);

        /**
         * CourseInfoPresenter builds ids and codes from selected chapters only, but prices from
         * every entry, each prefixed with ￥.
         */
        String getSubjectIds(List<CourseDetailChapterRusultBean> list);

        String getSubjectCodes(List<CourseDetailChapterRusultBean> list);

        String getMinPrice(List<CourseDetailChapterRusultBean> list);

        String getTotalPrice(List<CourseDetailChapterRusultBean> list);

        void getConsultationQQ();

        boolean isLogin();
    }
}
