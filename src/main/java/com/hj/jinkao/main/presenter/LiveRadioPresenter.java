/*
 * Loads the live-room list a page at a time, an unpaged live list, and the list of all rooms, then
 * passes the parsed results or error texts to the list view. Paged requests go through a wrapper
 * callback that remembers the page it asked for and drops a success reply once mPageNum has moved
 * on. The other requests use this object directly as their callback. onSuccess tells the three
 * replies apart by request code and runs the shared state-code check on each.
 */
package com.hj.jinkao.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.bean.LiveRadioHallRequestBean;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.contract.LiveRadioContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class LiveRadioPresenter implements LiveRadioContract.Presenter, MyStringCallback {

    private Context mContext;
    private LiveRadioContract.View mView;
    /**
     * Page of the latest getLiveRadioList call, never below 1. It is sent to the view with list
     * results and decides in onError whether a load-more error is reported.
     */
    private int mPageNum = 1;

    /**
     * Leaves mView null and does not register with a view. Use this form only where no reply must
     * reach a view, such as isLogin, since onSuccess and onError dereference mView.
     */
    public LiveRadioPresenter(Context mContext){
        this.mContext = mContext;
    }

    public LiveRadioPresenter(Context mContext, LiveRadioContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void getLiveRadioList(int pageNumber, String keywords) {
        // Clamps the page: 0 or -2 become 1, while 4 stays 4.
        mPageNum = pageNumber < 1 ? 1 : pageNumber;
        // Reads the stored user id, falling back to an empty string when none is saved.
        // getLiveRadio does the same lookup.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // Captured per request. Asking for page 2 and then page 1 leaves mPageNum at 1, so the
        // page-2 reply fails the check below.
        final int pageNum = mPageNum;
        NetworkRequestAPI.getLiveRadioList(mContext, mPageNum, keywords, userId, new MyStringCallback() {
            @Override
            public void onBefore(int requestCode) {
                LiveRadioPresenter.this.onBefore(requestCode);
            }

            @Override
            public void onSuccess(int requestCode, String result) {
                // A reply for a page that a later list request has replaced, such as a load-more
                // reply arriving after a refresh, is dropped.
                if (pageNum == mPageNum) {
                    LiveRadioPresenter.this.onSuccess(requestCode, result);
                }
            }

            @Override
            public void onError(int requestCode, String errorMes) {
                // Errors and onAfter are forwarded even for a replaced page, so a stale failure
                // can still show a message.
                LiveRadioPresenter.this.onError(requestCode, errorMes);
            }

            @Override
            public void onAfter(int requestCode) {
                LiveRadioPresenter.this.onAfter(requestCode);
            }
        });
    }

    @Override
    public void getLiveRadio() {
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // Passes this object as the callback directly, so its reply bypasses the page check and is
        // shown with the current mPageNum.
        NetworkRequestAPI.getLiveRadio(mContext,  userId, this);
    }

    @Override
    public boolean isLogin() {
        // Reads the login flag from the application object, which must be a Myapplication for the
        // cast to succeed. When the flag is false, the login screen is started before false is
        // returned.
        if (!((Myapplication) mContext.getApplicationContext()).isLogin) {
            LoginActivity.start(mContext, true);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getAllRoomInfoList() {
        NetworkRequestAPI.getAllRoomInfoList(mContext, this);
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Three request codes are handled here; replies under any other code are ignored.
        switch (requestCode) {
            case 10010:
                LiveRadioResultBean radioBean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (radioBean != null) {
                    String code = radioBean.getStateCode();
                    String msg = radioBean.getMessage();
                    int total = radioBean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, code, mContext))) {
                        // For replies that came through getLiveRadioList's wrapper, mPageNum
                        // equals the requested page, because stale replies never get this far.
                        mView.showLiveRadioList(radioBean.getResult(), total, mPageNum);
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
            case 1011:
                // An empty reply ends here with nothing shown. The other cases report an error
                // when parsing yields null.
                if (TextUtils.isEmpty(result)) return;
                LiveRadioResultBean bean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (bean != null) {
                    String resultCode = bean.getStateCode();
                    String resultMessage = bean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, resultCode, mContext))) {
                        // Shown with total 0 and whatever page mPageNum holds, so the view gets no
                        // paging total for this reply.
                        mView.showLiveRadioList(bean.getResult(), 0, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, resultCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, resultMessage);
                    } else {
                        mView.showMessage(resultMessage);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getLiveRadio error result :" + result);
                }
                break;
            case 1091:
                LiveRadioHallRequestBean hallRequestBean = JsonUtils.GsonToBean(result, LiveRadioHallRequestBean.class);
                if(hallRequestBean!=null){
                    String resultMessage = hallRequestBean.getMessage();
                    String resultCode = hallRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, resultCode, mContext))) {
                        mView.showAllRoomInfo(hallRequestBean.getList());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, resultCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, resultMessage);
                    } else {
                        mView.showMessage(resultMessage);
                    }
                }else{
                    // A null parse here shows a parse-error text instead of the unknown-error text
                    // used in the other cases.
                    mView.showMessage("解析错误");
                    LogUtils.e("getLiveRadio error result :" + result);
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, String errorMes) {
        // Under code 10010, a failed page above the first also reports a load-more error, and the
        // general message follows in every case. For example, a failing page 3 calls
        // showLoadMoreError and then showMessage, while a failing page 1 calls only showMessage.
        if (requestCode == 10010) {
            if (mPageNum > 1) {
                mView.showLoadMoreError(errorMes);
            }
        }
        mView.showMessage(errorMes);
    }

    @Override
    public void onAfter(int requestCode) {

    }


    @Override
    public void start() {
    }
}
