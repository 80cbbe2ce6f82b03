/*
 * Declares only a View for a video download list: all modules arrive together with a stage id,
 * then readings and points come as separate lists, alongside loading and message callbacks.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownVideoListContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showAllModles(List<VideoListModleBean> data, String stageId);

        void showPoints(List<VideoListVideosBean> points);

        void showReadings(List<VideoListReadsBean> readings);

        void showLoadingDialog();

        void showMessage(String message);
    }

}
