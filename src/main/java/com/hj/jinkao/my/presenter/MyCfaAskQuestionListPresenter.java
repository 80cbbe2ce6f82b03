/*
 * Fetches pages of the user's questions for the CFA list and updates a question's seen status
 * through the cfa request methods. onSuccess handles only request code 1125, which passes the
 * result and its total to the view. There is no loading dialog, because onBefore and onAfter are
 * empty.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.MyCfaAskQuestionListRequestBean;
import com.hj.jinkao.my.contract.MyCfaAskQuestionListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * cfa我的全部提问列表
 */

public class MyCfaAskQuestionListPresenter implements MyCfaAskQuestionListContract.Presenter, MyStringCallback {


    private Context mContext;
    private MyCfaAskQuestionListContract.View mView;
    /**
     * This constructor does not call setPresenter on the view.
     */
    public MyCfaAskQuestionListPresenter(Context context, MyCfaAskQuestionListContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getMyAskQuestion(int pageNo, String userId) {
        // "" + pageNo turns the page into text, so 3 is sent as "3". The user id comes from the
        // caller rather than from stored preferences.
        NetworkRequestAPI.cfaGetAllMyAsk(mContext,"" + pageNo,userId,this);
    }

    @Override
    public void upMyAskQuestionSeeStatus(String questionId) {
        // Marks one question as seen; its reply is not passed to the view.
        NetworkRequestAPI.cfaHasseeUserAsk(mContext, questionId, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Replies with any code other than 1125 change nothing in the view.
        switch (requestCode) {
            case 1125:
                MyCfaAskQuestionListRequestBean bean = JsonUtils.GsonToBean(response, MyCfaAskQuestionListRequestBean.class);
                if (bean != null) {
                    String stateCode = bean.getStateCode();
                    String msg = bean.getMessage();
                    // The total is read from the bean and sent along with the result list on
                    // success.
                    int size = bean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        mView.showMyAskQuestion(bean.getResult(), size);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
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
