/*
 * Handles the server traffic for an exam: loading an exam's questions by exam id and module code,
 * saving question records, saving sign-out state, toggling a collected question and loading the
 * collected-question list. Each method only starts a NetworkRequestAPI call with this object as
 * the callback. onSuccess then dispatches by request code, checks the state code through
 * StateCodeUitls and reports to the view. Each view call here is guarded against a null mView, but
 * logout dialogs are still shown through the Context. Request code 1109 runs without the loading
 * dialog and without any success feedback.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfa.bean.CollectListDetailRquestBean;
import com.hj.jinkao.cfa.bean.ExamRequestBean;
import com.hj.jinkao.cfa.contract.CfaExamContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaExamPresenter implements CfaExamContract.Presenter, MyStringCallback {
    private Context mContext;
    /**
     * Checked for null before each use, so a reply that arrives with no view attached is dropped,
     * except for logout dialogs.
     */
    private CfaExamContract.View mView;

    public CfaExamPresenter(Context mContext, CfaExamContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
    }

    @Override
    public void getAllQuestinsByExamId(String examId, String moduleCode) {
        NetworkRequestAPI.getCfaExamQuestionByExamId(mContext,examId,moduleCode,this);
    }

    @Override
    public void getSaveQuestionRecord(String uuid, String userid, String questionsIds) {
        NetworkRequestAPI.cfaSaveQuestionRecord(mContext,uuid,userid,questionsIds,this);
    }

    @Override
    public void cfaSaveSignOut(String userid, String quuId, String signOut, String subjectId, String subjectCode) {
        NetworkRequestAPI.cfaSaveSignOut(mContext,userid,quuId,signOut,subjectId,subjectCode,this);
    }

    @Override
    public void cfaCollectQuestion(String subjectId, String uuid, String userId, String subjectCode, String remove) {
        NetworkRequestAPI.cfaCollectQuestion(mContext,subjectId,uuid,userId,subjectCode,remove,this);
    }

    @Override
    public void cfaGetCollectQuestionList(String subjectId, String userId, String subjectCode) {
        NetworkRequestAPI.cfaGettCollectListDetail(mContext,subjectId,userId,subjectCode,this);
    }

    @Override
    public void onBefore(int requestCode) {
        // Code 1109 is skipped here and in onAfter so the dialog stays paired: it is shown and
        // closed for every other request and never for 1109.
        if(mView != null && requestCode != 1109){
            mView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // There is no default branch, so unlisted request codes are ignored.
        switch (requestCode){
            case 1108:
                ExamRequestBean examRequestBean = JsonUtils.GsonToBean(result, ExamRequestBean.class);
                if(examRequestBean != null){
                    String stateCode = examRequestBean.getStateCode();
                    String message = examRequestBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        if(mView != null){
                            String lastQuuid = examRequestBean.getLastQuuid();
                            // lastQuuid and totalTime are passed along with the question list
                            // exactly as the bean holds them.
                            mView.showAllModuleExamQuestion(examRequestBean.getResult(),lastQuuid,examRequestBean.getTotalTime());
                        }
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        // The logout dialog needs only the Context, so it appears even when mView
                        // is null.
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        if(mView != null) {
                            mView.showMessage(message);
                        }
                    }
                }else{
                    if(mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;
            case 1109:
                try {
                    // A malformed reply or a missing key only prints a stack trace, so the user
                    // never sees a failure for this request.
                    JSONObject json = new JSONObject(result);
                    String stateCode = json.getString("stateCode");
                    String message = json.getString("message");
                    // Saving the record is silent; only a forced logout is shown
                    if(!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))
                            && "9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1112:
                // Only a true result refreshes the collection UI. A failed toggle makes no view
                // call here.
                boolean success = JsonUtils.jsonResultSuccess(mContext, result,"");
                if(success){
                    if(mView != null) {
                        mView.upCollectionUI();
                    }
                }
                break;
            case 1117:
                CollectListDetailRquestBean collectListDetailRquestBean = JsonUtils.GsonToBean(result, CollectListDetailRquestBean.class);
                if(collectListDetailRquestBean != null){
                    String stateCode = collectListDetailRquestBean.getStateCode();
                    String message = collectListDetailRquestBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        if(mView != null) {
                            // The question list is taken from the result object inside the bean
                            // and passed on unchanged.
                            mView.showCollectQuestionList(collectListDetailRquestBean.getResult().getQuestionList());
                        }
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        if(mView != null) {
                            mView.showMessage(message);
                        }
                    }
                }else{
                    if(mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;
            case 1110:
                try {
                    // Parse failures here are only printed, whereas 1108 and 1117 show a message
                    // to the user.
                    JSONObject json = new JSONObject(result);
                    String stateCode = json.getString("stateCode");
                    String message = json.getString("message");
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        if(mView != null) {
                            mView.saveExamSeccuss();
                        }
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        if(mView != null) {
                            mView.showMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // The callback's error text is shown for every request code, including 1109, whose
        // successful replies stay silent.
        if(mView != null){
            mView.showMessage(errorMessage);
        }
    }

    @Override
    public void onAfter(int requestCode) {
        // This must use the same exclusion as onBefore. Otherwise a dialog would be closed without
        // having been shown, or left open.
        if(mView != null && requestCode != 1109){
            mView.closeLoadingDialog();
        }
    }
}
