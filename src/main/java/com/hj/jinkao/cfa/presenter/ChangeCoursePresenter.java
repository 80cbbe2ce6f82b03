/*
 * Loads the list of CFA courses the user can switch to and saves the last chosen course, acting as
 * the callback of both requests. Each request is wrapped by the view's loading dialog through
 * onBefore and onAfter. onSuccess reads the course-list reply by its state code and checks the
 * save reply with a generic success test. None of the callbacks check the view for null, so one
 * must be passed to the constructor before any request.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfa.bean.ChangeCourserRequestBean;
import com.hj.jinkao.cfa.contract.ChangeCourseContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * CFA科目切换
 */

public class ChangeCoursePresenter implements ChangeCourseContract.Presenter, MyStringCallback {

    private Context mContext;
    private ChangeCourseContract.View mView;

    public ChangeCoursePresenter(Context mContext, ChangeCourseContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void saveLastcfaCourse(String courseId) {
        // The reply is handled in the save-reply case of onSuccess and ends with
        // saveLastcfaCourseSuccess on the view when the helper reports success.
        NetworkRequestAPI.saveLastcfaCourse(mContext, courseId, this);
    }

    @Override
    public void getSwitchCfaCourse() {
        NetworkRequestAPI.getSwitchCfaCourse(mContext, this);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 1157://切换cfa考试科目
                ChangeCourserRequestBean bean = JsonUtils.GsonToBean(result, ChangeCourserRequestBean.class);
                if (bean != null) {
                    String message = bean.getMessage();
                    String stateCode = bean.getStateCode();
                    // "success" shows the course list, "9" opens the login-out dialog, and other
                    // state codes show the server message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))){
                        mView.showCourseClass(bean.getResult());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1158:
                // An empty description is passed to the helper here, while the delete-note check
                // in CfaQuestionMarkPresenter names its action.
                if(JsonUtils.jsonResultSuccess(mContext, result, "")){
                    mView.saveLastcfaCourseSuccess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // The network failure text goes straight to the view, with no per-request handling.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
