/*
 * Presenter for a live-room list screen. getLiveList fires a request with this object as the
 * callback, and the reply comes back through onSuccess, which picks a parser by request code. Each
 * reply is decoded with JsonUtils into a bean, and its state code is mapped through
 * StateCodeUitls. The outcome then reaches the view as data, as a message, or as a logout dialog.
 * The presenter keeps only the context and view given at construction, registers itself with the
 * view, and shows no loading state of its own.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.my.contract.MyLiveListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.study.bean.RequestNewMyRoomInfoListResultBean;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;

/**
 * @package com.hj.jinkao.my.presenter
 */

public class MyLiveListPresenter implements MyLiveListContract.Presenter,MyStringCallback {
    private Context mContext;
    private MyLiveListContract.View mView;

    public MyLiveListPresenter(Context context, MyLiveListContract.View view) {
        mContext = context;
        mView = view;
        // Hands this presenter to the view so the view can call back into it; this has to come
        // after mView is assigned.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLiveList(int page) {
        // Only starts the request; the reply arrives later in onSuccess or onError, tagged with
        // its request code.
        NetworkRequestAPI.getNewMyLiveRommList(mContext,this);
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            // A null bean means the body could not be mapped to
            // RequestNewMyRoomInfoListResultBean, and that case shows a fixed parse-error message.
            case 1082:
                RequestNewMyRoomInfoListResultBean newMyRoomInfoListResultBean = JsonUtils.GsonToBean(result, RequestNewMyRoomInfoListResultBean.class);
               if(newMyRoomInfoListResultBean!=null){
                   String stateCode = newMyRoomInfoListResultBean.getStateCode();
                   String message = newMyRoomInfoListResultBean.getMessage();
                   // A "success" mapping passes the whole bean to the view, "9" opens the logout
                   // dialog with the server message, and any other result shows that message.
                   if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))){
                       mView.showRequestResult(newMyRoomInfoListResultBean);
                   }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                       CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                   }else {
                       mView.showMessage(message);
                   }
               }else {
                   mView.showMessage("json解析错误");
               }
                break;
            // Uses the same state-code handling, but hands the list and its total to showLiveList
            // separately.
            case 1027:
                LiveRadioResultBean liveRadioResultBean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (liveRadioResultBean!=null){
                    String stateCode = liveRadioResultBean.getStateCode();
                    String message = liveRadioResultBean.getMessage();
                    int total = liveRadioResultBean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))){
                        // A missing result list is replaced by an empty list with total 0, so
                        // showLiveList never gets null. For example, a success reply with no
                        // result field empties the list.
                        if (liveRadioResultBean.getResult()!=null){
                            mView.showLiveList(liveRadioResultBean.getResult(),total);
                        }else {
                            mView.showLiveList(new ArrayList<>(),0);
                        }

                    }
                    else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    // Besides the generic message, the raw body is logged so an unparsable reply
                    // can be inspected.
                    mView.showMessage("未知错误");
                    LogUtils.e("getMyLiveList error result :" + result);
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // For either request code, a network failure shows the error text and also tells the view
        // that a load-more attempt failed.
        mView.showMessage(errorMsg);
        mView.showLoadMoreErorr();
    }

    @Override
    public void onAfter(int requestCode) {

    }
}
