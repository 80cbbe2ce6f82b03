/*
 * Backs the order confirmation screen: it loads the user's saved address and submits an order,
 * routing each reply by request code. getMyAddress sends the stored user id, while submitOrder
 * forwards the subject ids and codes, address id and whyCode unchanged. A successful submit hands
 * the returned result string to toCashier. No loading dialog is driven here, since onBefore and
 * onAfter are empty.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.AddressRequestListResultBean;
import com.hj.jinkao.course.bean.SubmitOrderRequestResultBean;
import com.hj.jinkao.course.contract.OrderListDetailContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class OrderListDetailPresenter implements OrderListDetailContract.Presenter, MyStringCallback {
    private Context mContext;
    private OrderListDetailContract.View mView;

    public OrderListDetailPresenter(Context context, OrderListDetailContract.View view) {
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
        // 1022: my address list, 1048: submit order
        if (requestCode == 1022) {
            AddressRequestListResultBean bean = JsonUtils.GsonToBean(response,
                    AddressRequestListResultBean.class);
            if (bean != null) {
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                // Only the first address in the list is shown; an absent or empty list passes
                // null, so the view must handle a missing address.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {

                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        mView.showMyAddress(bean.getResult().get(0));
                    } else {
                        mView.showMyAddress(null);
                    }
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                mView.showMessage("未知错误");
                LogUtils.e("addAddress error result :" + response);
            }
        } else if (requestCode == 1048) {
            SubmitOrderRequestResultBean bean = JsonUtils.GsonToBean(response, SubmitOrderRequestResultBean.class);
            if (bean != null) {
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    // This string is passed to the view as the order id for the cashier step.
                    String result = bean.getResult();
                    mView.toCashier(result);
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else if ("10".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    // A '10' result replaces the server message with a fixed notice that the price
                    // changed and the items must be added to the cart again.
                    mView.showMessage("商品价格变动，请重新加入购物车");
                } else {
                    mView.showMessage(message);
                }
            } else {
                // Reached when the submit reply could not be parsed into a bean.
                mView.showMessage("解析错误");
            }
        }
    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void getMyAddress() {
        // Empty string when no user id is stored.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.getMyAddress(mContext, userId, this);
    }

    @Override
    public void submitOrder(String subjectIds, String subjectCodes, String addressId, String whyCode) {
        NetworkRequestAPI.submitOrder(mContext, subjectIds, subjectCodes, addressId, whyCode, this);
    }
}
