/*
 * Loads pages of live replays for the user id kept in shared preferences and passes each page,
 * with its total, to the view. No loading dialog is used, because onBefore and onAfter are empty.
 * Every failure path except the "9" status also calls showLoadMoreErorr.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.LiveReplaysRequestResultBean;
import com.hj.jinkao.my.contract.LiveReplaysListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;

/**
 * 直播回放列表数据获取
 */


public class LiveReplaysListPresenter implements LiveReplaysListContract.Presenter,MyStringCallback{

    private Context mContext;
    private LiveReplaysListContract.View mView;

    /**
     * Registers itself with the view through setPresenter during construction.
     */
    public LiveReplaysListPresenter(Context mContext,LiveReplaysListContract.View view){
        this.mContext = mContext;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getLiveReplaysList(int pageNo) {
        // Reads "userID" with a default of "", and String.valueOf turns the stored value into
        // text. For example, getLiveReplaysList(2) sends page "2" together with that id.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getLiveReplaysList(mContext,String.valueOf(pageNo),userId,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        LiveReplaysRequestResultBean replaysRequestResultBean = JsonUtils.GsonToBean(response,LiveReplaysRequestResultBean.class);
        if(replaysRequestResultBean != null){
            String stateCode = replaysRequestResultBean.getStateCode();
            String msg = replaysRequestResultBean.getMessage();
            // The total is read before the status check and is passed on only with a non-null
            // result.
            int total = replaysRequestResultBean.getTotal();
            if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                // A null result becomes an empty list with total 0, so the view never receives a
                // null list on success.
                if(replaysRequestResultBean.getResult() != null){
                    mView.showLiveReplaysList(replaysRequestResultBean.getResult(),total);
                }else {
                    mView.showLiveReplaysList(new ArrayList<>(),0);
                }

            }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                // The "9" path opens only the login-out dialog and does not call
                // showLoadMoreErorr.
                CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
            }else {
                mView.showMessage(msg);
                mView.showLoadMoreErorr();
            }
        }else {
            // A null bean gets a generic message plus the load-more error, like a refused answer.
            mView.showMessage("未知错误");
            mView.showLoadMoreErorr();
        }
    }

    /**
     * Besides the message, the load-more error is also signalled to the view, as for a refused
     * answer.
     */
    @Override
    public void onError(int requestCode, String eorr) {
        mView.showMessage(eorr);
        mView.showLoadMoreErorr();
    }

    @Override
    public void onAfter(int requestCode) {

    }
}
