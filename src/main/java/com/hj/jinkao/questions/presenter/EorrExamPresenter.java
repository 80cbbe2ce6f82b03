/*
 * Requests one page of the user's EorrExam list and shows the parsed items and total on the view.
 * It follows the same flow as the collected-list presenter, but through EorrExamListContract and
 * the reply labelled 1036. The user id comes from the "userID" preference and this object is the
 * request's callback. Any request code other than 1036 is ignored in onSuccess.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.questions.contract.EorrExamListContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class EorrExamPresenter implements EorrExamListContract.Presenter, MyStringCallback {
    private Context mContext;
    private EorrExamListContract.View mView;
    public EorrExamPresenter(Context context,EorrExamListContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getEorrExamList(String subjectId, String examId, String page) {
        // An unset preference yields the empty-string default, which is sent as the user id
        // unchanged.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // examId precedes subjectId in the call, reversing this method's parameter order.
        NetworkRequestAPI.getEorrExamList(mContext,examId,subjectId,page,userId,this);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode){
            // wrong-answer exam list
            case 1036:
                EorrExamListRequestBean eorrExamListRequestBean = JsonUtils.GsonToBean(data,EorrExamListRequestBean.class);
                if (eorrExamListRequestBean!=null){
                    String message = eorrExamListRequestBean.getMessage();
                    String stateCode= eorrExamListRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        // getTotal is forwarded as is, so the view gets the server's total rather
                        // than the size of this page's list.
                        mView.showEorrExamListData(eorrExamListRequestBean.getResult(),eorrExamListRequestBean.getTotal());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String data) {
        mView.showMessage(data);
    }

    /**
     * No loading dialog is shown for this request because both hooks are empty.
     */
    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onAfter(int requestCode) {

    }
}
