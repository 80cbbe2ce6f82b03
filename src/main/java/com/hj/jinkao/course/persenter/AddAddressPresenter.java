/*
 * Validates address form input and sends it to the server to add or update the user's mailing
 * address, then reports the outcome to the view. addAddress checks the required fields and starts
 * the request with this object as callback. onSuccess parses the reply and either hands the saved
 * address back to the view, opens the login-out dialog or shows the server message.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.AddressRequestResultBean;
import com.hj.jinkao.course.contract.AddAdderssContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

/**
 * Description: 添加地址
 */
public class AddAddressPresenter implements AddAdderssContract.Presenter, MyStringCallback {
    private Context mContext;
    private AddAdderssContract.View mView;

    public AddAddressPresenter(Context context, AddAdderssContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Hands this presenter to the view, so the view can call addAddress once construction
        // finishes.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Every reply is treated as an address result because requestCode is not checked; a null
        // bean falls through to the generic error message.
        AddressRequestResultBean bean = JsonUtils.GsonToBean(response, AddressRequestResultBean.class);
        if (bean != null) {
            String stateCode = bean.getStateCode();
            String message = bean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                mView.getAddress(bean.getResult());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
            } else {
                mView.showMessage(message);
            }
        } else {
            mView.showMessage("未知错误");
            LogUtils.e("addAddress error result :" + response);
        }

        LogUtils.e(response);
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void addAddress(String name, String province, String phone, String city, String address, String id) {
        // Empty string when no user id is stored; the request is still sent with that value.
        String userID = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // Checks run in the order name, phone, address and stop at the first failure, so only one
        // message shows; province and city are not checked, and id is passed through unchanged.
        if (name == null || "".equals(name)) {
            mView.showMessage("用户名不能为空");
            return;
        }

        if (phone == null || "".equals(phone)) {
            mView.showMessage("手机号不能为空");
            return;
        }

        if (address == null || "".equals(address)) {
            mView.showMessage("邮寄地址不能为空");
            return;
        }

        NetworkRequestAPI.addOrUpMyAddress(mContext, userID, name, province, phone, city, address, id, this);
    }
}
