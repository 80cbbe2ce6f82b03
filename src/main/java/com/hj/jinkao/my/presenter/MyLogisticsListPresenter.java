/*
 * Presenter for a logistics screen that fetches a list of shipments and the tracking detail of one
 * shipment. Both replies come through the same onSuccess switch on request code. Every request is
 * bracketed by onBefore and onAfter, which open and close the view's loading dialog. The list
 * reply is judged by a state code mapped through StateCodeUitls, while the detail reply is judged
 * directly by its status string.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.my.contract.MyLogisticsListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * @package com.hj.jinkao.my.presenter
 */

public class MyLogisticsListPresenter implements MyLogisticsListContract.Presenter,MyStringCallback {
    private Context mContext;
    private MyLogisticsListContract.View mView;

    public MyLogisticsListPresenter(Context mContext, MyLogisticsListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getMyLogisticsList() {
        NetworkRequestAPI.getExpressInfoList(mContext,this);
    }

    @Override
    public void getLogisticsDetailInfo(String expressCompany, String expressNo) {
        // Starts the detail lookup for one shipment, identified by its company and number; the
        // reply is handled in onSuccess.
        NetworkRequestAPI.getExpressDetailInfo(mContext,expressCompany,expressNo,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        // Paired with closeLoadingDialog in onAfter, so the dialog spans each request.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            // For the list reply, success passes the result list straight to the view, "9" opens
            // the logout dialog, and any other result shows the bean's msg text.
            case 1153:
                MyLogisticsListRequestBean myLogisticsListRequestBean = JsonUtils.GsonToBean(result, MyLogisticsListRequestBean.class);
                if (myLogisticsListRequestBean!=null){
                    String stateCode = myLogisticsListRequestBean.getStateCode();
                    String msg = myLogisticsListRequestBean.getMsg();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))){
                        mView.showLogisticsList(myLogisticsListRequestBean.getResult());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
                    }else {
                        mView.showMessage(msg);
                    }
                }else {
                    mView.showMessage("解析出错");
                }
                break;

            case 1154:
                // The detail reply's status is compared as a raw string, not through
                // StateCodeUitls. "0" shows the detail, and any status other than "0" or "205"
                // shows msg.
                LogsticsDetailRequestBean logsticsDetailRequestBean = JsonUtils.GsonToBean(result, LogsticsDetailRequestBean.class);
                if (logsticsDetailRequestBean!=null){
                    String status = logsticsDetailRequestBean.getStatus();
                    String msg = logsticsDetailRequestBean.getMsg();
                    if ("0".equals(status)){
                        mView.showLogisticsDetail(logsticsDetailRequestBean.getResult());
                    }else if ("205".equals(status)){//没有信息
                        mView.showEmp();
                    }
                    else {
                        mView.showMessage(msg);
                    }
                }else {
                    // A body that cannot be mapped to the bean shows a fixed parse-error message.
                    mView.showMessage("解析出错");
                }

                break;
        }

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Shows the failure text the same way for both request codes.
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
