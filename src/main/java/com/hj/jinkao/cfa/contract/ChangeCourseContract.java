/*
 * Declares the View and Presenter pair for switching course: the presenter loads the switchable
 * course list and saves the chosen course id, and the View shows that list, confirms the save or
 * shows a message.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.ChangeCourseBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class ChangeCourseContract {


    public interface View extends BaseView {

        void closeLoadingDialog();


        void showLoadingDialog();


        void showCourseClass(List<ChangeCourseBean> courseClassList);


        void showMessage(String message);

        void saveLastcfaCourseSuccess();
    }



    public interface Presenter extends BasePresenter {

        void getSwitchCfaCourse();

        void saveLastcfaCourse(String courseId);

    }
}
