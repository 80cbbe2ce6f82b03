/*
 * Presenter for the shopping cart: it fetches the cart, deletes items and totals the selected
 * prices. Both network calls pass this object as the callback, and responses are told apart by id:
 * 1019 is parsed as the cart list and 1020 as a delete result. Only 1019 drives the loading
 * dialog. getDisbursements makes no network call and works on whatever list the view passes in.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.ShoppingCarRequestResultBean;
import com.hj.jinkao.course.contract.ShoppingCarContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCarPresenter implements ShoppingCarContract.Presenter,MyStringCallback{
    private Context mContext ;
    private ShoppingCarContract.View mView ;
    public ShoppingCarPresenter(Context context,ShoppingCarContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void getShoppingCarList() {
        // The user id is read from shared preferences under "userID"; when it is absent, an empty
        // string is sent.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.getMyshoopingCar(mContext,userId,this);
    }

    @Override
    public void deleteShopCarItem(String courseId) {
        NetworkRequestAPI.deleteShoppingCar(mContext,courseId,this);
    }

    @Override
    public String getDisbursements(List<CourseDetailChapterRusultBean> list) {
        double total ;
        String disbursements = "0.00" ;
        // A null or empty list skips the loop and returns "￥0.00".
        if(list!=null&&list.size()>0){
            total = 0 ;
            for(int i=0;i<list.size();i++){
                if(list.get(i).isSelected()){
                    // Each selected price must parse as a number; Double.valueOf throws on text
                    // that is not numeric.
                    double mPricef = Double.valueOf(list.get(i).getSubjectPrice());
                    // Each step adds through BigDecimal values built from decimal strings, so
                    // there is no binary drift: selected prices "10.1" and "20.2" give 10.1, then
                    // 30.3, where plain double addition would give 30.299999999999997.
                    BigDecimal result = new BigDecimal(String.valueOf(total)).add(new BigDecimal(String.valueOf(mPricef)));
                    total = result.doubleValue();
                }
            }
            // The sum is rounded half-up to two places, so 30.3 becomes "30.30" and the method
            // returns "￥30.30"; with nothing selected it still returns "￥0.00".
            disbursements = new BigDecimal(String.valueOf(total)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() ;
        }
        return "￥"+disbursements;
    }


    @Override
    public void onBefore(int id) {
        if(id == 1019){
            mView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int id, String response) {
        if(id == 1019){
            ShoppingCarRequestResultBean bean = JsonUtils.GsonToBean(response,ShoppingCarRequestResultBean.class);
            if(bean!=null){
                String stateCode = bean.getstateCode();
                String message = bean.getMessage();
                if("success".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mContext))){
                    mView.showShoppingCarList(bean.getResult());
                }else{
                    if("9".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else{
                        mView.showMessage(message);
                    }
                }
            }else{
                // An unparseable cart response shows a generic unknown-error text and logs the raw
                // body for inspection.
                mView.showMessage("未知错误");
                LogUtils.e("getShoppingCar error result :"+response);
            }
        }else if(id == 1020){
            // A delete response is reduced to a success flag by JsonUtils and passed straight to
            // the view, with no loading dialog around it.
            boolean isSuccess = JsonUtils.jsonResultSuccess(mContext,response,"delete shoppingcaritem");
            mView.showDeleteResult(isSuccess);
        }
    }

    @Override
    public void onError(int id, String error) {
        mView.showMessage(error);
    }

    @Override
    public void onAfter(int id) {
        if(id == 1019){
            mView.closeLoadingDialog();
        }
    }

    @Override
    public void start() {

    }
}
