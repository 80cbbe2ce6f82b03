/*
 * Loads the user's course list and the last course study record for one view, using one shared
 * callback. onSuccess switches on request code 1042 for the list and 1043 for the last record.
 * Each branch parses its own bean and applies the same three-way status check. The loading dialog
 * is tied only to code 1042, so the last-record request runs without it.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.my.bean.MyCourseListRequestResultBean;
import com.hj.jinkao.my.contract.MyCourseListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 我的课程
 */


public class MyCourseListPresenter implements MyCourseListContract.Presenter,MyStringCallback{

    private Context mContext;
    private MyCourseListContract.View myCourseListView;

    /**
     * Registers itself with the view through setPresenter during construction.
     */
    public MyCourseListPresenter(Context context, MyCourseListContract.View view) {
        this.mContext = context;
        this.myCourseListView = view;
        this.myCourseListView.setPresenter(this);
    }

    @Override
    public void getMyCourseList() {
        // Its reply comes back as code 1042 and is the only one that shows the loading dialog.
        NetworkRequestAPI.getMyCourseList(mContext, this);
    }

    @Override
    public void getLastCourseRecord() {
        // Its reply comes back as code 1043 and runs without the loading dialog.
        NetworkRequestAPI.getLastCourseStudentRecord(mContext, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {
        // This code test must match the one in onAfter. Otherwise the dialog would stay open, or a
        // close would be sent for a dialog that was never shown.
        if (id == 1042)
            myCourseListView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode){
            case 1042:
                MyCourseListRequestResultBean myCourseListRequestResultBean =
                        JsonUtils.GsonToBean(response,MyCourseListRequestResultBean.class);
                if (myCourseListRequestResultBean != null){
                    String stateCode = myCourseListRequestResultBean.getStateCode();
                    String msg = myCourseListRequestResultBean.getMessage();
                    // "success" shows the list, "9" opens the login-out dialog, and anything else
                    // shows the server message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        myCourseListView.showMyCourseList(myCourseListRequestResultBean.getResult());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
                    }else{
                        myCourseListView.showMessage(msg);
                    }
                }else{
                    myCourseListView.showMessage("解析错误");
                }
                break;
            case 1043:
                LastCourseRecrodRequestResultBean lastRecordRequestResultBean =
                        JsonUtils.GsonToBean(response,LastCourseRecrodRequestResultBean.class);
                if (lastRecordRequestResultBean != null){
                    String stateCode = lastRecordRequestResultBean.getStateCode();
                    String msg = lastRecordRequestResultBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        // Passes the last course record to the view on success.
                        myCourseListView.showLastCourseRecord(lastRecordRequestResultBean.getResult());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
                    }else{
                        myCourseListView.showMessage(msg);
                    }
                }else {
                    // A null bean from GsonToBean is reported as a parse error.
                    myCourseListView.showMessage("解析错误");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String eorr) {
        // Errors from both requests are shown, whatever their request code.
        myCourseListView.showMessage(eorr);
    }

    @Override
    public void onAfter(int requestCode) {
        // Closes the dialog only for the request that opened it in onBefore.
        if (requestCode == 1042)
            myCourseListView.closeLoadingDialog();
    }
}
