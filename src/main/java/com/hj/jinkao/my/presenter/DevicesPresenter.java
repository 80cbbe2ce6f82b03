/*
 * Fetches the devices bound to the account and shows them in a view. Only request code 1128 is
 * handled in onSuccess. onBefore shows the view's loading dialog and onAfter closes it.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.DevicesRequestBean;
import com.hj.jinkao.my.contract.DevicesContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 绑定设备
 */


public class DevicesPresenter implements DevicesContract.Presenter,MyStringCallback{

    private Context mContext;
    private DevicesContract.View mView;

    /**
     * This constructor does not call setPresenter on the view.
     */
    public DevicesPresenter(Context context, DevicesContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getBindDeviceList() {
        // Only the context and this callback are passed; no user id is sent from here.
        NetworkRequestAPI.getBindDevice(mContext,this);
    }

    @Override
    public void onBefore(int id) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Replies with any other code are ignored.
        if (requestCode == 1128) {
            DevicesRequestBean devicesRequestBean = JsonUtils.GsonToBean(response, DevicesRequestBean.class);
            // A null bean shows the message and returns early, so the status check never sees
            // null.
            if (devicesRequestBean == null) {
                mView.showMessage("数据解析失败");
                return;
            }
            String stateCode = devicesRequestBean.getStateCode();
            String msg = devicesRequestBean.getMessage();
            // "success" shows the list, "9" opens the login-out dialog, and anything else shows
            // the server message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                mView.showDevices(devicesRequestBean.getResult());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
            } else {
                mView.showMessage(msg);
            }
        }
    }

    @Override
    public void onError(int requestCode, String eorr) {
        mView.showMessage(eorr);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
