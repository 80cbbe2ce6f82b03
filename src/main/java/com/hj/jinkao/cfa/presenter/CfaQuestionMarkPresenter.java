/*
 * Saves, updates and deletes notes on CFA questions over the network for one view, and acts as the
 * callback of its own requests. onBefore and onAfter wrap each request with the view's loading
 * dialog, and onError shows the failure text. onSuccess handles the save reply by its state code
 * and checks the delete reply with a generic success test.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class CfaQuestionMarkPresenter implements CfaQuestionMarkContract.Presenter, MyStringCallback {

    private Context mContext;
    /**
     * Every callback reports to this view; it is the only output target.
     */
    private CfaQuestionMarkContract.View cfaQuestionMarkView;

    public CfaQuestionMarkPresenter(Context mContext, CfaQuestionMarkContract.View cfaQuestionMarkView) {
        this.mContext = mContext;
        this.cfaQuestionMarkView = cfaQuestionMarkView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyNotesBySubjectId(int subjectId, String questionIdCurrent) {

    }

    @Override
    public void saveOrUpNote(String noteId, String courseId, String stageId, String questionId, String noteContent, String chapterId) {
        // The argument order differs from this method's own: noteId moves after noteContent and
        // chapterId comes last, so keep the two lists in step when editing.
        NetworkRequestAPI.cfaSaveOrUpQuestionMark(mContext, courseId, stageId, questionId, noteContent, noteId, chapterId, this);
    }

    @Override
    public void deleteNote(String noteId) {
        NetworkRequestAPI.cfaDeleteQuestionMark(mContext, noteId, this);
    }

    @Override
    public void onBefore(int requestCode) {
        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Request codes other than the save reply and the delete reply are ignored.
        switch (requestCode) {
            case 1118:
                CfaQuestionMarkRequestBean cfaQuestionMarkBean = JsonUtils.GsonToBean(result, CfaQuestionMarkRequestBean.class);
                if (cfaQuestionMarkBean != null) {
                    String message = cfaQuestionMarkBean.getMessage();
                    String stateCode = cfaQuestionMarkBean.getStateCode();
                    // "success" hands the saved note result to the view, "9" opens the login-out
                    // dialog, and other state codes show the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        cfaQuestionMarkView.saveOrUpSuccess(cfaQuestionMarkBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        cfaQuestionMarkView.showMessage(message);
                    }
                } else {
                    cfaQuestionMarkView.showMessage("解析错误，请重试");
                }
                break;
            case 1119://删除笔记
                // jsonResultSuccess judges the raw reply; when it returns false, this method makes
                // no view call.
                if (JsonUtils.jsonResultSuccess(mContext, result, "delete note")) {
                    cfaQuestionMarkView.deleteSuccess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // The null check lets a presenter built without a view skip error display.
        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.showMessage(message);
        }
    }

    @Override
    public void onAfter(int requestCode) {
        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.closeLoadingDialog();
        }
    }

}
