/*
 * Sends three question actions (saving a question, loading one by quuid, toggling a like) through
 * NetworkRequestAPI, passing itself as the callback, and turns the replies into view calls. Every
 * request shares one callback path: onBefore shows the loading dialog, onAfter closes it, onError
 * shows the error text, and onSuccess chooses its handling by request code. Each handled reply is
 * checked through StateCodeUitls. A mapped value of "success" updates the view, "9" opens a logout
 * dialog with the server message, and anything else shows that message.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaAaskQuestionPresenter implements CfaAskQuestionContract.Presenter, MyStringCallback {
    /**
     * Used by every NetworkRequestAPI call and by the logout dialog, and held for the presenter's
     * whole lifetime.
     */
    private Context mContext;
    private CfaAskQuestionContract.View mView;

    public CfaAaskQuestionPresenter(Context mContext, CfaAskQuestionContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void saveCfaUserAsk(String userId, String subjectId, String moudleCode, String title, String content, String examId) {
        // Nothing is returned here. The reply arrives later in onSuccess or onError on this
        // object.
        NetworkRequestAPI.saveCfaUserAsk(mContext,userId,subjectId,moudleCode,title,content,examId,this);
    }

    @Override
    public void getUserAskByQuuid(String quuid) {
        NetworkRequestAPI.getUserAskByQuuid(mContext,quuid,this);
    }

    @Override
    public void doOrCancleGreat(String upOrDown, String userId, String askId) {
        NetworkRequestAPI.doOrCancelGreat(mContext,upOrDown,userId,askId,this);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Unlisted request codes fall through the switch without any view call, though onBefore
        // and onAfter still show and close the loading dialog.
        switch (requestCode){
            case 1122:
                try {
                    // The reply is parsed as a raw JSONObject rather than a bean, so a missing
                    // stateCode, message or createtime key throws JSONException and lands in the
                    // catch below.
                    JSONObject json = new JSONObject(result);
                    String stateCode = json.getString("stateCode");
                    String message = json.getString("message");
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        mView.showMessage(message);
                        // The server's createtime value goes to the view after the success message
                        // has been shown, so a missing createtime still leaves that message on
                        // screen before the parse-failure text.
                        mView.askQuestionSuseess(json.getString("createtime"));
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1123:
                // A null from GsonToBean means the reply could not be parsed, and it is handled in
                // the else branch below.
                CfaAskQuestionRequestBean cfaAskQuestionRequestBean = JsonUtils.GsonToBean(result, CfaAskQuestionRequestBean.class);
                if(cfaAskQuestionRequestBean != null){
                    String stateCode = cfaAskQuestionRequestBean.getStateCode();
                    String message = cfaAskQuestionRequestBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        mView.showMyQuestion(cfaAskQuestionRequestBean.getResult(),cfaAskQuestionRequestBean.getGreatUserAsk());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else{
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1124:
                // jsonResultSuccess decides from the raw reply alone. A false result makes no view
                // call here.
                boolean success = JsonUtils.jsonResultSuccess(mContext, result, "");
                if(success){
                    mView.doOrCancelSussess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // Transport-level errors show the callback's text directly, with no state-code check.
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
