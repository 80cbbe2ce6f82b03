/*
 * Fetches pages of the user's asked questions and tells the server when a question has been seen,
 * using one callback for both calls. onSuccess handles only request code 1056, which carries the
 * page and its total for the view. No loading dialog is used, because onBefore and onAfter are
 * empty.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.MyAskQuestionRequestRuesultBean;
import com.hj.jinkao.my.contract.MyAskQuestionListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class MyAskQuestionListPresenter implements MyAskQuestionListContract.Presenter, MyStringCallback {

    private Context mContext;
    private MyAskQuestionListContract.View mView;
    /**
     * Registers itself with the view through setPresenter during construction.
     */
    public MyAskQuestionListPresenter(Context context, MyAskQuestionListContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getMyAskQuestion(int pageNo, int pageCount) {
        // The page number and page count are sent as strings; for example, (2, 10) becomes "2" and
        // "10".
        NetworkRequestAPI.getAllAskQuestion(mContext, String.valueOf(pageNo), String.valueOf(pageCount), this);
    }

    @Override
    public void upMyAskQuestionSeeStatus(String questionId) {
        // Updates the seen status of one question; the reply is not passed on to the view.
        NetworkRequestAPI.upMyAskQuestionSeeStatus(mContext, questionId, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Only code 1056 is handled, and replies with any other code leave the view untouched.
        // Errors from either request still reach onError.
        switch (requestCode) {
            case 1056:
                MyAskQuestionRequestRuesultBean bean = JsonUtils.GsonToBean(response, MyAskQuestionRequestRuesultBean.class);
                if (bean != null) {
                    String stateCode = bean.getStateCode();
                    String msg = bean.getMessage();
                    // The total goes to the view together with the result list.
                    int size = bean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        mView.showMyAskQuestion(bean.getResult(), size);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
                    // A null bean from GsonToBean is reported as a parse error.
                    mView.showMessage("解析错误");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String eorr) {
        mView.showMessage(eorr);
    }

    @Override
    public void onAfter(int requestCode) {

    }

}
