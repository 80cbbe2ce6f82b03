/*
 * Loads the course category list for the course screen and passes it to the view. getCourseList
 * starts the classify request with this object as callback. onBefore and onAfter open and close
 * the loading dialog around the request, and onSuccess parses the reply into course result beans.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.CourseRequestResultBean;
import com.hj.jinkao.course.contract.CourseContact;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class CoursePresenter implements CourseContact.Presenter, MyStringCallback {
    private Context mContext;
    private CourseContact.View mView;

    public CoursePresenter(Context context, CourseContact.View view) {
        this.mContext = context;
        this.mView = view;

        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getCourseList() {
        NetworkRequestAPI.getCourseClassify(mContext, "not", this);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // 1012: course classify request
        if (requestCode == 1012) {
            CourseRequestResultBean bean = JsonUtils.GsonToBean(response, CourseRequestResultBean.class);
            if (bean != null) {
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    // The full list is shown first, then its first entry goes to
                    // showAllCourseSubjectChildren; a null or empty result skips that second call.
                    mView.showCourseList(bean.getResult());

                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        mView.showAllCourseSubjectChildren(bean.getResult().get(0));
                    }
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                // Reached for request 1012 when GsonToBean returns null; the raw response is
                // logged with a tag.
                mView.showMessage("未知错误");
                LogUtils.e("getRecommendList error result :" + response);
            }
        }
        // Logs every response, including ones for other request codes.
        LogUtils.e(response);
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
