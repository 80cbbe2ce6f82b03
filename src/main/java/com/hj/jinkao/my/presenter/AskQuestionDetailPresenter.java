/*
 * Loads the detail of one asked question by its id and hands it to a view. The class is both the
 * contract's presenter and the network callback passed to NetworkRequestAPI. The constructor
 * registers the presenter with the view, and the request method starts the call. The callbacks
 * show the view's loading dialog before the reply and close it after. In between, onSuccess sends
 * the parsed bean to the view, to the login-out dialog or to a message, depending on the status.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.AskQuestionDetailRequestResultBean;
import com.hj.jinkao.my.contract.AskQuestionDeatilContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 提问详情
 */


public class AskQuestionDetailPresenter implements AskQuestionDeatilContract.Presenter,MyStringCallback{

    private AskQuestionDeatilContract.View mView;
    private Context mContext;

    /**
     * Calls setPresenter on the view straight away, so the view passed in must already be able to
     * take it.
     */
    public AskQuestionDetailPresenter(Context context,AskQuestionDeatilContract.View view){
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void getAskQuestionDetailByQuestionId(String questionId) {
        // Passing this as the callback makes the reply arrive in onSuccess or onError below.
        NetworkRequestAPI.getAskQuestionDetailByQuestionId(mContext,questionId,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        AskQuestionDetailRequestResultBean askQuestionDetailRequestResultBean =
                JsonUtils.GsonToBean(response,AskQuestionDetailRequestResultBean.class);
        if (askQuestionDetailRequestResultBean != null){
            String statusCode = askQuestionDetailRequestResultBean.getStateCode();
            String message = askQuestionDetailRequestResultBean.getMessage();
            // The helper maps requestCode and the bean's state code to a string. "success" shows
            // the data, "9" opens the login-out dialog, and any other value shows the server's
            // message. The helper is called a second time whenever the first check fails.
            if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,statusCode,mContext))){
                mView.showAskQuestionDetail(askQuestionDetailRequestResultBean.getResult());
                // The question text and the name come from the top-level bean, separately from the
                // result shown one line above.
                mView.showQuestionDetail(askQuestionDetailRequestResultBean.getQuestion(),askQuestionDetailRequestResultBean.getName());
            }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,statusCode,mContext))){
                CommonDialogUtils.CreateLoginOutDialog(mContext,message);
            }else {
                mView.showMessage(message);
            }
        }else {
            // A null bean from GsonToBean is treated as a parse failure.
            mView.showMessage("解析错误");
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        mView.showMessage(error);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
