/*
 * Declares the View and Presenter pair for a video course list. The presenter loads all modules
 * with one module's videos, then readings by module id and points by reading id, and saves the
 * viewing record with a seek time. The View receives each list through its own callback.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class VideoListContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showAllModles(List<VideoListModleBean> data, String stageId);

        void showPoints(List<VideoListVideosBean> points);

        void showReadings(List<VideoListReadsBean> readings);

        /**
         * The WithNext and WithPre callbacks carry the same list types as showPoints and
         * showReadings, but as separate methods, so the View can tell which kind of request each
         * list answers.
         */
        void showPointsWithNext(List<VideoListVideosBean> points);

        void showReadingsWithNext(List<VideoListReadsBean> readings);

        void showPointsWithPre(List<VideoListVideosBean> points);

        void showReadingsWithPre(List<VideoListReadsBean> readings);

        void showLoadingDialog();

        void showMessage(String message);
    }

    public interface Presenter extends BasePresenter {
        void getAllModleWithOneModleVideos(String lVcsessionid, String recordSeekTime);

        void getAllReadingsByModleId(String readingId);

        void getAllPointsByReadingId(String readingId);

        void getAllReadingsByModleIdWithNext(String modleId);

        void getAllPointsByReadingIdWithNext(String pointId);

        void getAllReadingsByModleIdWithPre(String modleId);

        void getAllPointsByReadingIdWithPre(String pointId);

        void saveUserSeeCfaCourseRecord(String lVcsessionid, String lCourseid, String lFileindex, String recordSeekTime);
    }
}
