/*
 * Declares only a View for a download screen, which receives a course name with its stage list,
 * loading dialog toggles and messages.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownLoadContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showCfaInfo(String courseName, List<StageListResultBean.StagesBean> stageList);

        void showLoadingDialog();

        void showMessage(String message);
    }
}
