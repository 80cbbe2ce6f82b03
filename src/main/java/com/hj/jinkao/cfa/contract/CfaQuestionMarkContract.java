/*
 * Declares the View and Presenter pair for question notes: the presenter fetches notes by an int
 * question id, saves or updates one, and deletes one by id, while the View gets the saved
 * ResultBean, a delete success, messages and loading toggles.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.CfaQuestionMarkRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public class CfaQuestionMarkContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showLoadingDialog();

        void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean resultBean);

        void showMessage(String message);

        void deleteSuccess();
    }


    public interface Presenter extends BasePresenter {

        void getMyNotesBySubjectId(int LQuestionId, String LUserLear);

        void saveOrUpNote(String noteId, String lAddPosition, String lUserNotesContent, String LNotesId, String LExamId, String type);

        void deleteNote(String noteId);
    }
}
