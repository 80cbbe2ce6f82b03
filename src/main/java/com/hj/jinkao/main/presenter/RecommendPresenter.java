/*
 * Fetches recommendation lists over the network and hands the results to its view. Each request
 * method passes the presenter itself as the callback, so responses come back through onSuccess or
 * onError keyed by a numeric request id. Responses for ids 10008, 1016 and 1009 are parsed into
 * RecommendResultBean and routed by state code to the list, a logout dialog or a message. The page
 * number is shared state: getRecommendList stores it, and the success path and the load-more error
 * path both read it back.
 */
package com.hj.jinkao.main.presenter;

import android.content.Context;

import com.hj.jinkao.main.bean.RecommendResultBean;
import com.hj.jinkao.main.contract.RecommendContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

/**
 * Implements both the contract and the string callback, so one object issues the requests and
 * receives their results.
 */
public class RecommendPresenter implements RecommendContract.Presenter, MyStringCallback {
    private Context mContext;
    private RecommendContract.View mView;
    /**
     * Last page requested through getRecommendList; it starts at 1, so start() loads the first
     * page.
     */
    private int mPageNum = 1;

    public RecommendPresenter(Context context, RecommendContract.View view) {
        mContext = context;
        mView = view;
        // Registers itself with the view during construction, so the view can call into the
        // presenter as soon as this constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void getRecommendList(int mPageNum) {
        // Pages below 1 are clamped: a request for page 0 or -2 goes out as page 1.
        if (mPageNum < 1) {
            mPageNum = 1;
        }
        // The parameter shadows the field. Storing it here lets onSuccess report which page the
        // list belongs to, and lets onError tell a first load from a load-more.
        this.mPageNum = mPageNum;
        NetworkRequestAPI.getRecommendList(mContext, mPageNum, this);
    }

    @Override
    public void getRecommend() {
            // Leaves mPageNum untouched, unlike getRecommendList.
            NetworkRequestAPI.getRecommend(mContext,this);
    }

    @Override
    public void getRecommendByCourseCode(String courseCode, int pageSize) {
        NetworkRequestAPI.getRecommendByCourseCode(mContext, courseCode, pageSize, this);
    }

    @Override
    public void start() {
        // Reloads whatever page was last requested, which is page 1 before any request.
        getRecommendList(mPageNum);
    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(int id, String result) {
        // The three handled ids run the same parse-and-route logic; a response with any other id
        // is ignored.
        switch (id) {
            case 10008:
                // If parsing yields null, the else branch shows a fixed fallback message and logs
                // the raw body.
                RecommendResultBean  recommendResultBean=JsonUtils.GsonToBean(result,RecommendResultBean.class);
                if (recommendResultBean != null) {
                    String stateCode = recommendResultBean.getStateCode();
                    String message = recommendResultBean.getMessage();
                    int total = recommendResultBean.getTotal();
                    // The state code is mapped together with the request id. "success" shows the
                    // page with its total, "9" opens the logout dialog with the server message,
                    // and anything else is shown as a message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        // The page passed to the view is the one last stored by getRecommendList.
                        mView.showRecommendList(recommendResultBean.getResult(), total, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("\u672a\u77e5\u9519\u8bef");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                break;
            case 1016:
                RecommendResultBean  recommendResultBean1=JsonUtils.GsonToBean(result,RecommendResultBean.class);
                if (recommendResultBean1 != null) {
                    String stateCode = recommendResultBean1.getStateCode();
                    String message = recommendResultBean1.getMessage();
                    int total = recommendResultBean1.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        mView.showRecommendList(recommendResultBean1.getResult(), total, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("\u672a\u77e5\u9519\u8bef");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                // Unlike the other two ids, 1016 also logs the raw response after handling it.
                LogUtils.e(result);
                break;
            case 1009:
                RecommendResultBean  recommendResultBean11=JsonUtils.GsonToBean(result,RecommendResultBean.class);
                if (recommendResultBean11 != null) {
                    String stateCode = recommendResultBean11.getStateCode();
                    String message = recommendResultBean11.getMessage();
                    int total = recommendResultBean11.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        mView.showRecommendList(recommendResultBean11.getResult(), total, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("\u672a\u77e5\u9519\u8bef");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                break;
        }

    }


    @Override
    public void onError(int id, String result) {
        // Example: a failure of id 10008 on page 3 calls showLoadMoreError and then showMessage,
        // while a failure on page 1 calls only showMessage.
        if (id == 10008) {
            if (mPageNum > 1) {
                mView.showLoadMoreError(result);
            }
        }
        // Every error, whatever its id, is also shown as a message.
        mView.showMessage(result);
    }

    @Override
    public void onAfter(int id) {

    }
}
