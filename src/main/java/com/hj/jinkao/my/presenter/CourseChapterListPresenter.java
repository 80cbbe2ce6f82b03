/*
 * Loads two things for one view through a single shared callback: a subject's chapter list and a
 * chapter's video list. onSuccess switches on request code 1044 for the chapter list and 1045 for
 * the video list. Each branch parses its own bean type and applies the same three-way status
 * check: show the data, open the login-out dialog, or show the message. onBefore and onAfter show
 * and close the loading dialog around every request.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.CourseSubejctChapterListRequestResultBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideoListRequestResultBean;
import com.hj.jinkao.my.contract.CourserChapterListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 课程科目章节列表
 */


public class CourseChapterListPresenter implements CourserChapterListContract.Presenter,MyStringCallback{

    private CourserChapterListContract.View mView;
    private Context mContext;

    /**
     * Registers itself with the view through setPresenter during construction.
     */
    public CourseChapterListPresenter(Context context,CourserChapterListContract.View view){
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getCourseSubjectChapterList(String subjectId) {
        // Its reply comes back as request code 1044.
        NetworkRequestAPI.getCourseSubjectChapterListBySubjectId(mContext, subjectId,this);
    }

    @Override
    public void getChapterListByChapterId(String chapterId) {
        // Its reply comes back as request code 1045.
        NetworkRequestAPI.getCourseSubjectChapterListByChapterId(mContext,chapterId,this);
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
        // A reply with any other code leaves the view untouched, although onBefore and onAfter
        // still toggle the dialog.
        switch (requestCode){
            case 1044:
                CourseSubejctChapterListRequestResultBean courseSubejctChapterListRequestResultBean =
                        JsonUtils.GsonToBean(response,CourseSubejctChapterListRequestResultBean.class);
                if (courseSubejctChapterListRequestResultBean != null){
                    String stateCode = courseSubejctChapterListRequestResultBean.getStateCode();
                    String msg = courseSubejctChapterListRequestResultBean.getMessage();
                    // The subject name, html and danmu strings are read before the status check,
                    // but they reach the view only on success.
                    String name = courseSubejctChapterListRequestResultBean.getSubjectName();
                    String html = courseSubejctChapterListRequestResultBean.getSubjecthtml();
                    String danmu = courseSubejctChapterListRequestResultBean.getDanmu();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        mView.showCourseChapterList(courseSubejctChapterListRequestResultBean.getResult());
                        // Both overloads of showCourseChapterList receive the same result, and the
                        // second also gets name, html and danmu. On each success the view is
                        // therefore given the list twice.
                        mView.showCourseChapterList(courseSubejctChapterListRequestResultBean.getResult(),name,html,danmu);
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
                    }else {
                        mView.showMessage(msg);
                    }
                }else {
                    // A null bean from GsonToBean is reported as a parse error.
                    mView.showMessage("解析错误");
                }
                break;
            case 1045:
                CourseSubjectChapterVideoListRequestResultBean courseSubjectChapterVideoListRequestResultBean =
                        JsonUtils.GsonToBean(response,CourseSubjectChapterVideoListRequestResultBean.class);
                if (courseSubjectChapterVideoListRequestResultBean != null){
                    String stateCode = courseSubjectChapterVideoListRequestResultBean.getStateCode();
                    String msg = courseSubjectChapterVideoListRequestResultBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        // The video list carries no extra fields, so only the result is passed.
                        mView.showCourseChapterVideoList(courseSubjectChapterVideoListRequestResultBean.getResult());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,msg);
                    }else {
                        mView.showMessage(msg);
                    }
                }else{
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
        mView.closeLoadingDialog();
    }
}
