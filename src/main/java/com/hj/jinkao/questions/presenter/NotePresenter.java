/*
 * Handles saving, deleting and listing a user's question notes for one NoteContract view, sending
 * each request through NetworkRequestAPI with this presenter as the callback. Replies are routed
 * by request code: 1089 reports a deletion, 1088 a saved or updated note, and 1090 and 1137 share
 * one parser for a page of notes. A loading dialog brackets every request except code 1090, which
 * onBefore and onAfter both skip.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.NoteRequestBean;
import com.hj.jinkao.questions.bean.NotesRequestBean;
import com.hj.jinkao.questions.contract.NoteContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class NotePresenter implements NoteContract.Presenter, MyStringCallback {

    private Context mContext;
    private NoteContract.View mView;

    /**
     * Every callback uses mView without a null check, so the view passed here must be non-null.
     */
    public NotePresenter(Context mContext, NoteContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void saveOrUpNote(String noteId, String questionId, String subjectId, String questionType, String exampaperId, String chapterId, String content, String exampaperName) {
        // Null or empty content is rejected before any request is sent, so the view gets the
        // message and no loading dialog opens.
        if (content==null||"".equals(content)){
            mView.showMessage("笔记内容不能为空");
            return;
        }
        NetworkRequestAPI.saveOrUpNote(mContext,noteId,questionId,subjectId,questionType,exampaperId,chapterId,content,exampaperName,this);
    }

    @Override
    public void deleteNote(String noteId) {
        NetworkRequestAPI.deleteNote(mContext,noteId,this);
    }

    @Override
    public void getMyNotesBySubjectId(int subjectId, String pageIndex) {
        // The int subject id is sent as text; pageIndex passes through unchanged.
        NetworkRequestAPI.getMyNotesBySubjectId(mContext,String.valueOf(subjectId),pageIndex,this);
    }

    @Override
    public void getMyNotesBySubjectIdWithKey(int subjectId, String pageIndex, String keyWord) {
        NetworkRequestAPI.getMyNotesBySubjectIdWithKey(mContext,String.valueOf(subjectId),pageIndex,keyWord,this);
    }

    @Override
    public void onBefore(int requestCode) {
        switch (requestCode){
            // Code 1090 runs without a loading dialog; every other code, 1137 included, shows one.
            case 1090:
                break;
            default:
                mView.showLoadingDialog();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            case 1089:
                // jsonResultSuccess judges the raw reply; only on success is deleteSuccess called.
                if (JsonUtils.jsonResultSuccess(mContext,result,"delete note")){
                    mView.deleteSuccess();
                }
                break;
            case 1088:
                // A null bean counts as a parse failure; otherwise the mapped state code picks
                // saveOrUpSuccess, the logout dialog for "9", or the server message.
                NoteRequestBean noteRequestBeanOne = JsonUtils.GsonToBean(result, NoteRequestBean.class);
                if (noteRequestBeanOne!=null) {
                    String message = noteRequestBeanOne.getMessage();
                    String state_code = noteRequestBeanOne.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        mView.saveOrUpSuccess(noteRequestBeanOne.getResult());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else  {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析错误，请重试");
                }
                break;

            // Both codes deliver a NotesRequestBean page with its total, so one branch serves
            // both.
            case 1137:
            case 1090:
                NotesRequestBean noteRequestBean = JsonUtils.GsonToBean(result, NotesRequestBean.class);
                if (noteRequestBean!=null){
                    String message = noteRequestBean.getMessage();
                    String state_code = noteRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,state_code,mContext))) {
                        mView.showMyNotes(noteRequestBean.getResult(),noteRequestBean.getTotal());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,state_code,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        // Every error goes to the view as text, whatever the code.
        mView.showMessage(error);
    }

    @Override
    public void onAfter(int requestCode) {
        switch (requestCode){
            // Kept in step with onBefore, so 1090 closes no dialog it never opened.
            case 1090:
                break;
            default:
                mView.closeLoadingDialog();
                break;
        }
    }
}
