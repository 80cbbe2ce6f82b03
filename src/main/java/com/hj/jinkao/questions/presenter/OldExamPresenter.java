/*
 * Fetches a list of past exam papers filtered by subject, year, province and batch, then passes
 * the parsed page and the first last-paper entry to an OldExamListContract view. Only request code
 * 1035 is handled in onSuccess. onBefore and onAfter are empty, so no loading dialog appears for
 * this request.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.OldExamListRequestBean;
import com.hj.jinkao.questions.contract.OldExamListContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class OldExamPresenter implements OldExamListContract.Presenter, MyStringCallback {

    private Context mContext;
    private OldExamListContract.View oldExamListView;

    /**
     * Every callback uses oldExamListView without a null check, so the view must be non-null.
     */
    public OldExamPresenter(Context mContext, OldExamListContract.View oldExamListView) {
        this.mContext = mContext;
        this.oldExamListView = oldExamListView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getOldExamByType(String subjectId,String year,String  province,String batch ) {
        // The stored value is cast rather than converted with String.valueOf, so a non-String
        // value under userID throws ClassCastException.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.getOldExamByType(mContext,subjectId,year,province,batch,userId,this);
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            case 1035:
                OldExamListRequestBean requestBean = JsonUtils.GsonToBean(result, OldExamListRequestBean.class);
                if (requestBean != null) {
                    String message = requestBean.getMessage();
                    String state_code = requestBean.getStateCode();
                    // mtext goes to showLastOldExam as allCount.
                    String allCount = requestBean.getMtext();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))) {
                        oldExamListView.showOldExamListData(requestBean.getResult(),requestBean.getTotal());
                        // Only the first lastExampaper entry is used; a null or empty list still
                        // calls showLastOldExam with null, so allCount is delivered on every
                        // success.
                        if (requestBean.getLastExampaper()!=null&&requestBean.getLastExampaper().size()>0){
                            oldExamListView.showLastOldExam(requestBean.getLastExampaper().get(0),allCount);
                        }else {
                            oldExamListView.showLastOldExam(null,allCount);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, state_code, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        oldExamListView.showMessage(message);
                    }
                } else {
                    oldExamListView.showMessage("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        // Network errors reach the view directly as text, with no loading state to reset.
        oldExamListView.showMessage(error);
    }

    @Override
    public void onAfter(int requestCode) {

    }
}
