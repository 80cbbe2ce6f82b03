/*
 * Fetches one page of the user's collected exam items and hands the parsed list and total to the
 * view. The user id is read from shared preferences rather than passed in, and the request reports
 * back through this object's MyStringCallback methods. The reply is parsed into
 * EorrExamListRequestBean and routed by its state code to the view, to the login-out dialog or to
 * a message.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.questions.contract.CollectionExamListContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class CollectionExamPresenter  implements CollectionExamListContract.Presenter, MyStringCallback {
    private Context mContext;
    private CollectionExamListContract.View mView;
    public CollectionExamPresenter(Context context,CollectionExamListContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
    }
    @Override
    public void getCollectionExamList(String subjectId, String examId, String page) {
        // When no "userID" has been stored, the default empty string is sent as the user id.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // examId is passed before subjectId, opposite to this method's parameter order.
        NetworkRequestAPI.getCollectionExamList(mContext,examId,subjectId,page,userId,this);
    }


    @Override
    public void start() {

    }

    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode){
            // collected exam list
            case 1037:
                EorrExamListRequestBean eorrExamListRequestBean = JsonUtils.GsonToBean(data,EorrExamListRequestBean.class);
                if (eorrExamListRequestBean!=null){
                    String message = eorrExamListRequestBean.getMessage();
                    String stateCode= eorrExamListRequestBean.getStateCode();
                    // The state code is mapped again in the else-if, so the lookup runs twice for
                    // any reply that is not a success.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode, mContext))){
                        mView.showCollectionExamListData(eorrExamListRequestBean.getResult(),eorrExamListRequestBean.getTotal());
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
     * Both loading hooks are empty, so this presenter never calls showLoadingDialog or
     * closeLoadingDialog on its view.
     */
    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onAfter(int requestCode) {

    }
}
