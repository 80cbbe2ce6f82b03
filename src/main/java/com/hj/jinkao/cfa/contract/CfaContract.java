/*
 * Declares the View and Presenter pair for a course home screen. The presenter fetches course info
 * for a course id, exam-calc data and the switchable course list. The View receives each result
 * through its own callback, plus loading, message and empty-state hooks.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showLoadingDialog();

        void showCfaInfo(String courseName, String courseId, List<StageListResultBean.StagesBean> stageList, String startTime, String endTime);

        void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean);

        void findSelectedCourseId(List<ChangeCourseBean> courseList);

        void showMessage(String message);

        void showEmpView(String title, String message);
    }

    public interface Presenter extends BasePresenter {

        void getCfaCourseInfo(String courseId);

        void getMyExamCalc();

        void getSwitchCfaCourse();

    }
}
