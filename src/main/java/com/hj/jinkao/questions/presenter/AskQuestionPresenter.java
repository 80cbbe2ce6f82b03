/*
 * Turns the ask-question screen's actions into network calls and feeds the replies back to the
 * view. Each NetworkRequestAPI call gets this object as its MyStringCallback, so replies arrive in
 * onSuccess or onError keyed by request code. onBefore and onAfter show and close the loading
 * dialog around every request. Results go through StateCodeUitls: "success" reaches the view, "9"
 * opens CommonDialogUtils.CreateLoginOutDialog with the server message, and anything else shows
 * that message.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.questions.contract.AskQuestionContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionPresenter  implements AskQuestionContract.Presenter, MyStringCallback {

    private Context mContext;
    private AskQuestionContract.View mView;
    /**
     * Registers itself with the view at once, so the view must exist before the presenter and must
     * accept setPresenter during construction.
     */
    public AskQuestionPresenter(Context context,AskQuestionContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void askQuestion(String userId,String tagType,String quesiontId,String chapterId,String examId,String subject,String courseId,String content) {
        // Null or empty content stops here with a message and no request, while whitespace-only
        // text still passes. Arguments go to saveUserAsk in that method's own order, with content
        // second and subject before examId.
        if(content!=null&&!"".equals(content)){
            NetworkRequestAPI.saveUserAsk(mContext,userId,content,tagType,quesiontId,chapterId,subject,examId,courseId,this);}
        else {
            mView.showMessage("问题内容不能为空");
        }
    }

    @Override
    public void getMyAskQuesitonByQuestionId(String quesitonId) {
        NetworkRequestAPI.findUserAskByUserId(mContext,quesitonId,this);
    }

    @Override
    public void doOrCancleGreat(String userId,String tagId,String operation) {
            // operation goes before tagId in this call, the reverse of this method's parameters.
            NetworkRequestAPI.doOrCancelGreate(mContext,userId,operation,tagId,this);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        // Codes not listed fall through the switch and are ignored.
        switch (requestCode){
            // save question
            case 1133:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException when a key is missing, so a reply without
                    // stateCode or message ends in the catch.
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))) {
                        mView.showMessage(message);
                        // createtime is read only after the message is shown. A success reply that
                        // lacks it therefore shows both the server message and the parse-failure
                        // text.
                        String createTime = jsonObject.getString("createtime");
                        mView.askQuestionSuccess(createTime);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and, as in case 1132, shown as a parse failure.
                    e.printStackTrace();
                    mView.showMessage("解析失败，请重试");
                }
                break;
            // questions asked by the user
            case 1132:
                // A null bean from GsonToBean is treated as a parse failure rather than being
                // checked for a state code.
                AskQuestionRequestBean askQuestionRequestBean = JsonUtils.GsonToBean(data,AskQuestionRequestBean.class);
                if (askQuestionRequestBean!=null){
                    String stateCode= askQuestionRequestBean.getStateCode();
                    String message = askQuestionRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        mView.showMyAskQuestion(askQuestionRequestBean.getResult(),askQuestionRequestBean.getGreatUserAsk());

                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
            // like / unlike
            case 1134:
                // Only the boolean from jsonResultSuccess is used here; when it is false the view
                // gets no callback.
                boolean isSussesss = JsonUtils.jsonResultSuccess(mContext,data,"");
                if (isSussesss){
                    mView.doOrCancelSussess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String data) {
        mView.showMessage(data);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
