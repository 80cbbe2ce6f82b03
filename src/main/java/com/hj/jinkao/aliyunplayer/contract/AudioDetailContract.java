/*
 * Declares the callbacks a course player screen implements for the course-detail and note
 * requests: loading, empty, error and failure states, login expiry, the loaded course info and a
 * saved custom note category.
 */
package com.hj.jinkao.aliyunplayer.contract;

import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.CustomNoteBean;

/**
 * What a course player screen shows for the course-detail and note calls.
 */
public interface AudioDetailContract {

    interface IAudioDetailView {
        void againLogin();

        void showEmpty(int state, int scenes);

        void showEmpty();

        void showError(String error);

        void showCourseInfoSuccess(CourseInfoBean courseInfo);

        void notLogin();

        void showLoading(String msg);

        void hideLoading();

        void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean);

        void showFailed(String msg);
    }
}
