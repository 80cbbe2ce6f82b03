/*
 * Runs the screen that sets an exam date. getMainClassList fetches the course categories, and
 * setExamDate sends the chosen major and time; both pass this object as the callback. onSuccess
 * parses each reply by request ID and hands the categories or the saved result to the
 * SetExamDateContract view. Both branches treat the state code alike: "success" shows data, "9"
 * opens the log-out dialog, and anything else shows the server message.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.questions.contract.SetExamDateContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class SetExamDatePresenter implements SetExamDateContract.Presenter, MyStringCallback {
    private Context mContext;
    private SetExamDateContract.View mView;

    /**
     * The constructor only stores the context and the view; it does not call setPresenter on the
     * view.
     */
    public SetExamDatePresenter(Context mContext, SetExamDateContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMainClassList() {
        // Passes an empty string as the second argument to the category request.
        NetworkRequestAPI.getCourseClassify(mContext, "", this);
    }

    @Override
    public void setExamDate(String userId, String major_id, String time) {
        NetworkRequestAPI.setExamDate(mContext, userId, major_id, time, this);
    }

    @Override
    public void onBefore(int requestId) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestId, String json) {
        // Request IDs other than these two are ignored.
        if (requestId == 1012) {
            ClassifyResultBean classifyResultBean = JsonUtils.GsonToBean(json, ClassifyResultBean.class);
            if (classifyResultBean != null) {
                String stateCode = classifyResultBean.getStateCode();
                String message = classifyResultBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    mView.showMainClass(classifyResultBean.getResult());
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                // A null bean means the reply could not be parsed, so a fixed generic error text
                // is shown.
                mView.showMessage("未知错误");
            }
        } else if (requestId == 1146) {
            SetExamDateRequestBean setExamDateRequestBean = JsonUtils.GsonToBean(json, SetExamDateRequestBean.class);
            if (setExamDateRequestBean != null) {
                String stateCode = setExamDateRequestBean.getStateCode();
                String message = setExamDateRequestBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    // On success the view receives the result first, and then the server message
                    // is shown as well.
                    mView.setExamSuccess(setExamDateRequestBean.getResult());
                    mView.showMessage(message);
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                mView.showMessage("未知错误");
            }
        }
    }

    @Override
    public void onError(int requestId, String errorInfo) {
        // Transport errors show the error text directly, with no state-code handling.
        mView.showMessage(errorInfo);
    }

    @Override
    public void onAfter(int requestId) {
        // Closes the dialog opened in onBefore, whatever the outcome of the request.
        mView.closeLoadingDialog();
    }
}
