/*
 * Loads the data report for a subject and exam and gives the whole parsed DataReportRequestBean to
 * the view rather than a list taken out of it. The stored "userID" preference, or an empty string
 * when none is saved, goes with the request. This object receives the reply as its callback, with
 * onBefore and onAfter opening and closing the loading dialog around it.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.contract.DataReportContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class DataReportPresenter implements DataReportContract.Presenter, MyStringCallback {
    private Context mContext;
    private DataReportContract.View mView;
    public DataReportPresenter(Context context, DataReportContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
    }
    @Override
    public void start() {

    }
    @Override
    public void getDataRrport(String subjectId,String examId) {
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // Here subjectId goes before examId, unlike the list requests, which put examId first.
        NetworkRequestAPI.getDataRrportList(mContext,subjectId,examId,userId,this);
    }
    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode){
            // data report list
            case 1041:
                // A null result from GsonToBean counts as unparseable and shows a fixed
                // parse-error message instead of reading state codes.
                DataReportRequestBean dataReportRequestBean = JsonUtils.GsonToBean(data,DataReportRequestBean.class);
                if (dataReportRequestBean!=null){
                    String message = dataReportRequestBean.getMessage();
                    String stateCode= dataReportRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                       mView.showDataReport(dataReportRequestBean);
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String data) {
        // The error string is shown as is, without any state-code mapping.
        mView.showMessage(data);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
