/*
 * Loads the chapter catalog of a course class and builds a comma-joined subject code string for
 * the catalog view. getCourseSubjedtCatalogList starts the chapter request with this object as
 * callback, and onSuccess parses the reply into chapter beans before handing them to the view.
 * Network errors reach the view through no path, and no loading dialog is shown, since onError,
 * onBefore and onAfter are empty.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.course.bean.CourseSubjectChildren;
import com.hj.jinkao.course.contract.CourseCatalogContact;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.List;

public class CourseCatalogPresenter implements CourseCatalogContact.Presenter, MyStringCallback {
    private Context mContext;
    private CourseCatalogContact.View mView;

    public CourseCatalogPresenter(Context context, CourseCatalogContact.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // 1047: course detail chapter request
        if (requestCode == 1047) {
            CourseDetailChapterRequestRusultBean bean = JsonUtils.GsonToBean(response,
                    CourseDetailChapterRequestRusultBean.class);
            if (bean != null) {
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                // On 'success' the view receives the parsed chapter list; a '9' result opens the
                // login-out dialog with the server message instead.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    mView.showCourseSubjedtCatalogList(bean.getResult());

                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                // Reached when GsonToBean returns null, so the view gets a fixed parse-error text.
                mView.showMessage("解析错误");
            }
        }
    }


    @Override
    public void onError(int requestCode, String errorMessage) {

    }

    @Override
    public void onAfter(int requestCode) {

    }


    @Override
    public void getCourseSubjedtCatalogList(String classId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext, classId, this);
    }

    @Override
    public String getCourseSubjectCode(CourseClassChildren mCourseClassChildren) {
        // Joins the subject codes of the non-null children in list order; e.g. children with codes
        // A and B give "A,B", and a null class or null child list gives "".
        String ret = "";
        if (mCourseClassChildren != null) {
            List<CourseSubjectChildren> list = mCourseClassChildren.getSubjectChildren();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    CourseSubjectChildren mCourseSubjectChildren = list.get(i);
                    if (mCourseSubjectChildren != null) {
                        // The first code is taken bare and each later one gets a comma before it,
                        // so no leading comma is added.
                        if (ret.length() == 0) {
                            ret = mCourseSubjectChildren.getSubjectCode();
                        } else {
                            ret = ret + "," + mCourseSubjectChildren.getSubjectCode();
                        }
                    }
                }
            }
        }

        return ret;
    }
}
