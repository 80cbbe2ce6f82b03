/*
 * Fetches one live room's details or a download link and forwards the outcome to the detail view.
 * Both requests use this object as their callback, so the loading dialog is shown in onBefore and
 * closed in onAfter, and onSuccess tells the replies apart by request code. A room reply goes
 * through the same state-code check as the other presenters: success shows the room, "9" opens the
 * logout dialog, and anything else shows the server message.
 */
package com.hj.jinkao.main.presenter;

import android.content.Context;

import com.hj.jinkao.main.bean.DownloadHjEduBean;
import com.hj.jinkao.main.bean.LiveRoomInfoRequestBean;
import com.hj.jinkao.main.contract.LiveRadioDetailContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class LiveRadioDetailPresenter implements LiveRadioDetailContract.Presenter, MyStringCallback {

    private Context mContext;
    private LiveRadioDetailContract.View mView;

    public LiveRadioDetailPresenter(Context mContext, LiveRadioDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Registers with the view during construction, so the view holds this presenter as soon as
        // the object exists.
        this.mView.setPresenter(this);
    }

    @Override
    public void getLiveRoomInfoBy(String liveId) {
        NetworkRequestAPI.getLiveInfoByLiveId(mContext, liveId, this);
    }

    @Override
    public void getDownloadHjEduUrl() {
        NetworkRequestAPI.getDowloadHjEduUrl(mContext, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        // Paired with closeLoadingDialog in onAfter, so the dialog covers both the room request
        // and the download-link lookup.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            // A room-info reply. A parse that yields null shows a generic unknown-error text and
            // logs the raw reply.
            case 1052:
                LiveRoomInfoRequestBean liveRoomBean = JsonUtils.GsonToBean(result, LiveRoomInfoRequestBean.class);
                if (liveRoomBean != null) {
                    String code = liveRoomBean.getStateCode();
                    String msg = liveRoomBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, code, mContext))) {
                        mView.showLiveRoomInfo(liveRoomBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getLiveRadioList error result :" + result);
                }
                break;
                // A download-link reply. Only state 1 leads to the dialog; other states show
                // nothing, and a failed parse is only logged.
                case 20201029:

                DownloadHjEduBean bean = JsonUtils.GsonToBean(result, DownloadHjEduBean.class);
                if (bean != null) {
                    if (bean.getState()==1){
                        if (mView != null) {
                            mView.showDownloadHjEduDialog(bean);
                        }
                    }

                } else {
                    LogUtils.e("getDowloadHjEdu error result :" + result);
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, String errorMes) {
        // A failure of either request surfaces as a plain message, with no retry.
        mView.showMessage(errorMes);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
