/*
 * Requests the main course classification and hands the result to the classify view. The presenter
 * passes itself as the network callback, so the reply returns through onSuccess. There it is
 * parsed and its state code is mapped: success shows the list, "9" opens the logout dialog with
 * the server message, and anything else shows that message.
 */
package com.hj.jinkao.main.presenter;

import android.content.Context;

import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class ClassifyPresenter implements ClassifyContract.Presenter, MyStringCallback {

    private Context mContext;

    private ClassifyContract.View mView;

    public ClassifyPresenter(Context mContext, ClassifyContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Registers with the view during construction, so the view holds this presenter before any
        // request is made.
        this.mView.setPresenter(this);
    }

    @Override
    public void getMainClassifyList() {
        NetworkRequestAPI.getCourseClassify(mContext, "", this);
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only request code 1012 is handled; a reply under any other code is dropped without
        // notice.
        switch (requestCode) {
            case 1012:
            ClassifyResultBean classifyBean = JsonUtils.GsonToBean(result, ClassifyResultBean.class);
            if (classifyBean != null) {
                String code = classifyBean.getStateCode();
                String msg = classifyBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, code, mContext))) {
                    mView.showClassifyList(classifyBean.getResult());
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, code, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                } else {
                    mView.showMessage(msg);
                }
            } else {
                // A reply that parses to null shows a generic unknown-error text and logs the raw
                // body.
                mView.showMessage("未知错误");
                LogUtils.e("getLiveRadioList error result :" + result);
            }
            break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMes) {
        // Network errors skip parsing and show the error text as is, whatever the request code.
        mView.showMessage(errorMes);
    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void start() {

    }
}
