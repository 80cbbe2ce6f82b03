/*
 * Serves three screens (a module exam list, an exam question screen and an answer sheet) from one
 * presenter that sends requests through NetworkRequestAPI and takes every reply through its own
 * MyStringCallback methods. Each constructor stores one view and registers itself with it, so only
 * that view field is ever non-null and the others stay null for the object's life. Replies are
 * routed by integer request code in switch statements, so each code reaches only the view that
 * handles it. The isShowMessage flag, set by saveModuleExamRecord, is the only per-request state
 * carried from a call into its callbacks.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.ModuleExamListRequestBean;
import com.hj.jinkao.questions.bean.ModuleExamRequestBean;
import com.hj.jinkao.questions.contract.AnswerSheetContract;
import com.hj.jinkao.questions.contract.ModuleExamContract;
import com.hj.jinkao.questions.contract.ModuleExamListContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块试题list和模考试题list
 */

public class ModuleExamPresenter implements ModuleExamListContract.Presenter,
        MyStringCallback,
        ModuleExamContract.Presenter, AnswerSheetContract.Presenter {

    /**
     * Used both to read the stored user id and to issue requests, toasts and dialogs.
     */
    private Context mContext;
    private ModuleExamListContract.View moduleExamListView;
    private ModuleExamContract.View moduleExamView;
    private AnswerSheetContract.View answerSheetView;
    /**
     * Read only by the 1032 branches of onBefore, onSuccess and onAfter; when false those branches
     * show no loading dialog and no success or failure toast. Each save call overwrites the value
     * left by the previous one.
     */
    private boolean isShowMessage=false;

    /**
     * Binds the presenter to the list screen; moduleExamView and answerSheetView stay null, which
     * is why the callbacks check them before use. setPresenter is called here, so a null view
     * throws at construction.
     */
    public ModuleExamPresenter(Context mContext, ModuleExamListContract.View moduleExamListView) {
        this.mContext = mContext;
        this.moduleExamListView = moduleExamListView;
        moduleExamListView.setPresenter(this);
    }

    /**
     * Binds to the question screen; moduleExamListView and answerSheetView stay null.
     */
    public ModuleExamPresenter(Context mContext, ModuleExamContract.View view) {
        this.mContext = mContext;
        this.moduleExamView = view;
        view.setPresenter(this);
    }

    /**
     * Binds to the answer sheet; apart from onError, only the 1034 branches reach answerSheetView.
     */
    public ModuleExamPresenter(Context mContext, AnswerSheetContract.View answerSheetView) {
        this.mContext = mContext;
        this.answerSheetView = answerSheetView;
        answerSheetView.setPresenter(this);
    }

    /**
     * No setup is needed; every request is started by an explicit call below.
     */
    @Override
    public void start() {

    }

    @Override
    public void getModuleExamList(String subjectId, String chapterId, String examType) {
        // The user id is read from shared preferences on each call rather than cached, and
        // String.valueOf turns whatever type is stored into text; the same lookup repeats in the
        // other request methods.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getModuleExamList(mContext,userId,subjectId,chapterId,examType,this);
    }

    @Override
    public void collectionExam(String examId, String exampaperId, String chapterId, String questionId, String collectType) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Returns at once; the outcome reaches the view only through the callbacks, with this
        // presenter passed as the listener.
        NetworkRequestAPI.CollectExam(mContext,userId,examId,exampaperId,chapterId,questionId,collectType,this);
    }

    @Override
    public void saveModuleExamRecord(String subjectId, String chapterId, String exampaperId, String questionId, String answers, String time, boolean isShowMessage,String exampaperName) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.saveModuleExamRecord(mContext,userId,subjectId,chapterId,exampaperId,questionId,answers,time,exampaperName,this);
        // Records the caller's choice for the 1032 branches of the callbacks.
        this.isShowMessage=isShowMessage;
    }

    @Override
    public void getQuestionExamByChapterId(String chapterId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getQuestionExamByChapterId(mContext,userId,chapterId,this);
    }

    @Override
    public void getQuestionExmaByExampaperId(String exampaperId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Argument order differs from getModuleExamList: exampaperId comes before userId here.
        NetworkRequestAPI.getQuestionExmaByExampaperId(mContext,exampaperId,userId,this);
    }

    @Override
    public void getCollectionExamByExampaperOrChapter(String exampaperId, String chapterId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getCollectionExamByExampaperOrChapter(mContext,exampaperId,chapterId,userId,this);
    }

    @Override
    public void getEorrExamByExampaperOrChapter(String exampaperId, String chapterId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getEorrExamByExampaperOrChapter(mContext,exampaperId,chapterId,userId,this);
    }

    @Override
    public void oneUncompleteQuestion(String subjectId, String exampaperId, String questionId, String questionType, String answers, String collection, String source, String comefrom) {
        // Unlike its neighbours, this request sends no user id from shared preferences; every
        // value comes from the caller.
        NetworkRequestAPI.oneUncompleteQuestion(mContext,subjectId,exampaperId,questionId,questionType,answers,collection,source,comefrom,this);
    }

    @Override
    public void assignment(String classId, String subjectId, String questionId, String isCorrect, String n, String answersList, String questionType, String collection, String source, String comefrom, String subjectName) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // The user id goes last, after subjectName, in the argument order
        // NetworkRequestAPI.assignment takes.
        NetworkRequestAPI.assignment(mContext,classId,subjectId,questionId,isCorrect,n,answersList,questionType,collection,source,comefrom,subjectName,userId,this);
    }

    @Override
    public void onBefore(int requestCode) {
        // The list view, when set, shows its loading dialog for any request code, not only those
        // listed in the switch.
        if (moduleExamListView !=null) {
            moduleExamListView.showLoadingDialog();
        }
        // Codes not listed, such as 1031, open no dialog on the other views; onAfter uses the same
        // case list, so each dialog opened here is closed there.
        switch (requestCode){
            case 1033:
                moduleExamView.showLoadingDialog();
                break;
            case 1032:
                // Gated by the flag from saveModuleExamRecord, so a save made with false shows no
                // spinner.
                if (moduleExamView!=null&&isShowMessage){
                    moduleExamView.showLoadingDialog();
                }
                break;
            case 1038:
                moduleExamView.showLoadingDialog();
                break;
            case 1034:
                // A 1034 reply may belong to either the answer sheet or the question screen, so
                // both are checked and whichever is set shows the dialog.
                if (answerSheetView !=null) {
                    answerSheetView.showLoadingDialog();
                }
                if (moduleExamView !=null){
                    moduleExamView.showLoadingDialog();
                }
                break;
            case 1039:
                moduleExamView.showLoadingDialog();
                break;
            case 1040:
                moduleExamView.showLoadingDialog();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            case 1032:
                try {
                    // Parsed with org.json rather than a bean: getString throws JSONException when
                    // stateCode or message is missing, which lands in the catch below.
                    JSONObject jsonObject=new JSONObject(result);
                    String State_Code = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    // StateCodeUitls maps the server code to a string; "success" and "9" are the
                    // two outcomes branched on, and anything else counts as failure.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,State_Code,mContext))) {
                        // Both the toast and saveExamSeccuss run only for a save requested with
                        // isShowMessage true; a silent save that succeeds tells the view nothing.
                        if (isShowMessage) {
                            ToastUtils.showShort(mContext, message);
                            moduleExamView.saveExamSeccuss();
                        }
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,State_Code,mContext))){
                        // This dialog is shown whatever isShowMessage holds.
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else  {
                        if (isShowMessage) {
                            ToastUtils.showShort(mContext, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This parse-failure toast is not gated by isShowMessage.
                    ToastUtils.showShort(mContext,"数据解析失败");
                }
                break;

            case 1031:
                // JsonUtils.jsonResultSuccess judges the raw reply; on any other outcome this
                // branch does nothing further.
                if (JsonUtils.jsonResultSuccess(mContext, result, "")) {
                    moduleExamView.upCollectionUI();
                }
                break;

            case 1034:
                // On success the afterTime field goes to whichever of the two views is set; a
                // missing field throws JSONException, which is only printed, so no view is told.
                if (JsonUtils.jsonResultSuccess(mContext,result,"assignment ")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        String after_time = jsonObject.getString("afterTime");
                        if (answerSheetView!=null) {
                            answerSheetView.upAssignmentSuccess(after_time);
                        }
                        if (moduleExamView!=null) {
                            moduleExamView.upAssignmentSuccess(after_time);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Returning instead of breaking has the same effect, since nothing follows the
                    // switch.
                    return;
                }
                break;

            case 1030:
                // A null bean is handled as a parse failure in the else branch below.
                ModuleExamListRequestBean requestBean = JsonUtils.GsonToBean(result, ModuleExamListRequestBean.class);
                if (requestBean != null) {
                    String message = requestBean.getMessage();
                    String state_code = requestBean.getStateCode();
                    // mtext is passed to showLastChapter as allCount.
                    String allCount = requestBean.getMtext();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        moduleExamListView.showModuleExamListData(requestBean.getResult(),requestBean.getTotal());
                        // Only the first lastChapter entry is used; a null or empty list still
                        // calls showLastChapter, with null as the chapter, so allCount is
                        // delivered on every success.
                        if (requestBean.getLastChapter()!=null&&requestBean.getLastChapter().size()>0){
                            moduleExamListView.showLastChapter(requestBean.getLastChapter().get(0),allCount);
                        }else {
                            moduleExamListView.showLastChapter(null,allCount);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        moduleExamListView.showMessage(message);
                    }
                } else {
                    moduleExamListView.showMessage("解析失败，请重试");
                }
                break;

            case 1033:
                // Codes 1033, 1038, 1039 and 1040 share this handling: each parses a
                // ModuleExamRequestBean and hands its result to showAllModuleExamQuestion, so the
                // question screen renders them alike.
                ModuleExamRequestBean examRequestBean = JsonUtils.GsonToBean(result, ModuleExamRequestBean.class);
                if (examRequestBean != null) {
                    String message = examRequestBean.getMessage();
                    String state_code = examRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(examRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        moduleExamView.showMessage(message);
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1038:
                // Only this branch logs the raw reply before parsing it.
                LogUtils.e(result);
                ModuleExamRequestBean examRequestBeanOneQues = JsonUtils.GsonToBean(result, ModuleExamRequestBean.class);
                if (examRequestBeanOneQues != null) {
                    String message = examRequestBeanOneQues.getMessage();
                    String state_code = examRequestBeanOneQues.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(examRequestBeanOneQues.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        moduleExamView.showMessage(message);
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1039:
                ModuleExamRequestBean examRequestBeanWrongQuestionAnswer = JsonUtils.GsonToBean(result, ModuleExamRequestBean.class);
                if (examRequestBeanWrongQuestionAnswer != null) {
                    String message = examRequestBeanWrongQuestionAnswer.getMessage();
                    String state_code = examRequestBeanWrongQuestionAnswer.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(examRequestBeanWrongQuestionAnswer.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        moduleExamView.showMessage(message);
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1040:
                ModuleExamRequestBean examRequestBeanCollectionQuestionAnswer = JsonUtils.GsonToBean(result, ModuleExamRequestBean.class);
                if (examRequestBeanCollectionQuestionAnswer != null) {
                    String message = examRequestBeanCollectionQuestionAnswer.getMessage();
                    String state_code = examRequestBeanCollectionQuestionAnswer.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(examRequestBeanCollectionQuestionAnswer.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        moduleExamView.showMessage(message);
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        // Only the view passed to the constructor is non-null, so the error text reaches exactly
        // that one screen, for every request code.
        if (moduleExamView !=null){
            moduleExamView.showMessage(error);
        }
        if (moduleExamListView !=null){
            moduleExamListView.showMessage(error);
        }
        if (answerSheetView !=null){
            answerSheetView.showMessage(error);
        }
    }

    @Override
    public void onAfter(int requestCode) {
        // Mirrors onBefore: the list view's dialog closes for every code.
        if (moduleExamListView !=null) {
            moduleExamListView.closeLoadingDialog();
        }
        switch (requestCode){
            case 1033:
                moduleExamView.closeLoadingDialog();
                break;
            case 1032:
                // Uses the same test as onBefore, so a dialog is closed only for a save that
                // opened one.
                if (moduleExamView!=null&&isShowMessage){
                    moduleExamView.closeLoadingDialog();
                }
                break;
            case 1038:
                moduleExamView.closeLoadingDialog();
                break;
            case 1034:
                if (answerSheetView !=null) {
                    answerSheetView.closeLoadingDialog();
                }
                if (moduleExamView !=null) {
                    moduleExamView.closeLoadingDialog();
                }
                break;
            case 1039:
                moduleExamView.closeLoadingDialog();
                break;
            case 1040:
                moduleExamView.closeLoadingDialog();
                break;
        }
    }
}
