/*
 * Serves two screens and is the network callback for all three coupon requests. One screen is the
 * coupon list and choose screen behind CouponContract.View; the other is the code-exchange screen
 * behind ExchangeCouponContract.View. The constructor used decides which view field is set, and
 * the other stays null, so the shared callbacks check both. onSuccess switches on the request
 * code. Codes 1064 and 1144 go to the list view. Code 1065 goes to the exchange view and then
 * sends a tracking event through HuajinSDK.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.my.bean.ChooseCouponRequestBean;
import com.hj.jinkao.my.bean.CouponRequestResultBean;
import com.hj.jinkao.my.bean.CouponResultBean;
import com.hj.jinkao.my.contract.CouponContract;
import com.hj.jinkao.my.contract.ExchangeCouponContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券.
 */


public class CouponPresenter implements CouponContract.Presenter,MyStringCallback{

    /**
     * Set only by the first constructor; it is null when the presenter is built for the exchange
     * screen.
     */
    private CouponContract.View mView;
    /**
     * Set only by the second constructor; it is null when the presenter is built for the coupon
     * list screen.
     */
    private ExchangeCouponContract.View exchangeView;
    private Context mContext;

    /**
     * Neither constructor calls setPresenter on its view.
     */
    public CouponPresenter(Context context, CouponContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    public CouponPresenter(Context context, ExchangeCouponContract.View view){
        this.mContext = context;
        this.exchangeView = view;
    }


    @Override
    public void getMyCoupon(String userId, String state) {
        NetworkRequestAPI.getMyCoupon(mContext,userId,state,this);
    }

    @Override
    public void chooseMyCoupon(String money, String userId) {
        NetworkRequestAPI.chooseMyCoupon(mContext,money,userId,this);
    }

    public void exchangeCoupon(String code) {
        // A null or empty code sends no request and gives the view no feedback at all.
        if (code != null && !"".equals(code)) {
            NetworkRequestAPI.exchangeCoupon(mContext, code, this);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {
        if (mView != null) {
            mView.showLoadingDialog();
        }
        if (exchangeView != null) {
            exchangeView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode){
            // The 1064 and 1144 branches call mView directly, so these replies belong to a
            // presenter built with CouponContract.View.
            case 1064://获取优惠券
                CouponRequestResultBean couponRequestResultBean = JsonUtils.GsonToBean(response,CouponRequestResultBean.class);
                if(couponRequestResultBean != null){
                    String stateCode = couponRequestResultBean.getStateCode();
                    String message = couponRequestResultBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        mView.showMyCouponList(couponRequestResultBean.getResult());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else{
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1144://选择优惠券
                ChooseCouponRequestBean chooseCouponRequestBean = JsonUtils.GsonToBean(response,ChooseCouponRequestBean.class);
                if(chooseCouponRequestBean != null){
                    String stateCode = chooseCouponRequestBean.getStateCode();
                    String message = chooseCouponRequestBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        // The bean's nouse and canuse values are passed to the view as two
                        // separate arguments.
                        mView.showChooseCoupon(chooseCouponRequestBean.getNouse(),chooseCouponRequestBean.getCanuse());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1065: //兑换优惠券
                // jsonResultSuccess checks the raw response under the tag "exchangeCoupon". The
                // view is told of success before the tracking code runs, so a later JSON failure
                // cannot hide a finished exchange.
                if(JsonUtils.jsonResultSuccess(mContext, response, "exchangeCoupon")) {
                    exchangeView.onExchangeSuccess();
                    //埋点统计
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when the response has no "result" key.
                        // The outer catch then skips the event, after success was already
                        // reported.
                        String result = jsonObject.getString("result");
                        CouponResultBean couponResultBean = JsonUtils.GsonToBean(result, CouponResultBean.class);
                        JSONObject properties = new JSONObject();
                        // This inner try keeps a failing put from stopping the track call. The
                        // event is then sent without the amount property.
                        try {
                            properties.put("兑换金额", couponResultBean.getCutmoney());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(mContext, "JK兑换码兑券", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String eorr) {
        // Errors go to whichever of the two views is set.
        if (mView != null) {
            mView.showMessage(eorr);
        }
        if (exchangeView != null) {
            exchangeView.showMessage(eorr);
        }
    }

    @Override
    public void onAfter(int requestCode) {
        // Closes the dialog on whichever view is set, matching onBefore.
        if (mView != null) {
            mView.closeLoadingDialog();
        }
        if (exchangeView != null) {
            exchangeView.closeLoadingDialog();
        }
    }
}
