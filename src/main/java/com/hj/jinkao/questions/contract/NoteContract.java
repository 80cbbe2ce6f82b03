/*
 * Lets a notes screen load the user's notes for a subject id, which is an int here rather than a
 * String, optionally filtered by a content key. It can also delete a note by id, and save or
 * update a note with both plain and HTML content. The View gets the list with a total, a bare
 * delete confirmation and the saved note's ResultBean.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.NoteRequestBean;
import com.hj.jinkao.questions.bean.NotesRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface NoteContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMyNotes(List<NotesRequestBean.ResultBean> resultBeans, int total);
        void deleteSuccess(  );
        void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean);
    }
    interface Presenter extends BasePresenter{
        void getMyNotesBySubjectId(int subjectId, String userId);
        void getMyNotesBySubjectIdWithKey(int subjectId,String userId,String content);
        void deleteNote(String noteId);
        void saveOrUpNote(String noteId,String tagType,String quesitonId,String examId,String courseId,String content,String htmlContent,String userId);

    }
}
