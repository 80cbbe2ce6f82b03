/*
 * Links a chapter-list view to its presenter, which loads chapters either by course id or by exam
 * point id.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CourserChapterListContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        /**
         * This overload adds subject id, course id and exam point name, while the list-only
         * overload takes just the chapters, so an implementer must handle both forms.
         */
        void showCourseChapterList(List<CourseSubjectChapterBean> chapterList, String subjectId, String courseId, String exampointName);
        void showCourseChapterList(List<CourseSubjectChapterBean> chapterList);
        void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> videoList);
    }

    interface Presenter extends BasePresenter {
        void getCourseSubjectChapterList(String courseId);
        void getChapterListByChapterId(String examPointId);
    }
}
