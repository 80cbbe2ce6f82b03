/*
 * Loads a user's order list and turns the raw response into view updates. getOrderList hands this
 * presenter to NetworkRequestAPI as the callback, so onBefore and onAfter open and close the
 * loading dialog around onSuccess or onError. The constructor registers the presenter with the
 * view.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.OrderListRequestResultBean;
import com.hj.jinkao.course.contract.OrderListManagerContact;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class OrderListManagerPresenter implements OrderListManagerContact.Presenter,MyStringCallback{
    private Context mContext ;
    private OrderListManagerContact.View mView;
    public OrderListManagerPresenter(Context context,OrderListManagerContact.View view){
        mContext = context ;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getOrderList(String userId) {
        NetworkRequestAPI.getMyOrderList(mContext,userId,this);
    }

    @Override
    public void onBefore(int id) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int id, String response) {
        // Only responses tagged 1049 are handled; any other id is ignored here, though the loading
        // dialog still opens and closes for it.
        if(id==1049){
            OrderListRequestResultBean bean = JsonUtils.GsonToBean(response,OrderListRequestResultBean.class);
            if(bean!=null){
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                int total= bean.getTotal();
                // The state code is mapped through StateCodeUitls: "success" shows the list with
                // its total, "9" opens the logout dialog with the server message, and anything
                // else just shows the message.
                if("success".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mContext))){
                    mView.showOrderList(bean.getResult(),total);
                }else{
                    if("9".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else{
                        mView.showMessage(message);
                    }
                }
            }else{
                // A null bean means Gson could not parse the body, so a fixed parse-failure text
                // is shown instead.
                mView.showMessage("解析失败");
            }
        }
    }

    @Override
    public void onError(int id, String error) {
        mView.showMessage(error);
    }

    @Override
    public void onAfter(int id) {
        mView.closeLoadingDialog();
    }

    @Override
    public void start() {

    }
}
