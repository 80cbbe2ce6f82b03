/*
 * Backs a course-detail view by fetching course info, the subject catalogue and the shopping-cart
 * contents, by adding a product to the cart, and by building display strings from a subject list.
 * The network methods only start a request through NetworkRequestAPI with this object as the
 * callback. Replies come back to onSuccess, which dispatches by request code and checks each state
 * code through StateCodeUitls before calling the view. Both cart methods read the user id from
 * SharePreferencesUtil under the key userID. The price and id helpers depend only on the list they
 * receive, while isLogin may open LoginActivity as a side effect.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.cfa.contract.CfaCourseInfoContract;
import com.hj.jinkao.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.course.bean.ShoppingCarRequestResultBean;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

public class CfaCourseInfoPresenter implements CfaCourseInfoContract.Presenter, MyStringCallback {
    /**
     * Receives every result, message and loading-dialog call. It is never null-checked, so it has
     * to stay set for the presenter's lifetime.
     */
    private CfaCourseInfoContract.View cfaCourseInfoView;
    private Context mContext;

    public CfaCourseInfoPresenter(Context context, CfaCourseInfoContract.View view) {
        this.mContext = context;
        this.cfaCourseInfoView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseInfoByCourseId(String courseId) {
        NetworkRequestAPI.getCourseInfoByCourseId(mContext, courseId, this);
    }

    @Override
    public void addShoppingCar(String productId, String courseName) {
        // A missing userID entry yields the default empty string, and that string is still sent
        // with the request.
        String userID = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.addShoppingCar(mContext, userID, productId, courseName, this);
    }

    @Override
    public void getCourseSubjedtCatalogList(String courseId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext, courseId, this);
    }

    @Override
    public void getShoppingCarList() {
        String userID = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.getMyshoopingCar(mContext, userID, this);
    }

    @Override
    public String getMinPrice(List<CourseDetailChapterRusultBean> detailChapterList) {
        // Scans every item, selected or not, and keeps the lowest parsed subjectPrice. The result
        // goes through String.valueOf(double), so prices "30", "20.5" and "25" give "￥20.5", and a
        // lone "30" gives "￥30.0".
        String price = "";
        // A null or empty list leaves price empty, so the method returns just "￥".
        if(detailChapterList != null && detailChapterList.size() > 0){
            // Double.valueOf throws NumberFormatException on a non-numeric price, and this method
            // does not catch it.
            double currentPrice = Double.valueOf(detailChapterList.get(0).getSubjectPrice());
            for(int i=1; i<detailChapterList.size(); i++){
                double minPrice = Double.valueOf(detailChapterList.get(i).getSubjectPrice());
                if(currentPrice > minPrice){
                    currentPrice = minPrice;
                }
            }
            price = String.valueOf(currentPrice);
        }
        return "￥"+price;
    }

    /**
     * double类型计算精度丢失，需要使用BigDecimal
     */
    @Override
    public String getTotalPrice(List<CourseDetailChapterRusultBean> detailChapterList) {
        String price = "";
        if(detailChapterList != null && detailChapterList.size() > 0){
            // Each step turns the running total and the next price into decimal strings and adds
            // them as BigDecimal. With this, "0.1" plus "0.2" gives 0.3 instead of the double sum
            // 0.30000000000000004. Like getMinPrice, it sums all items, not only the selected
            // ones.
            double currentPrice = 0;
            for(int i=0; i<detailChapterList.size(); i++){
                double minPrice = Double.valueOf(detailChapterList.get(i).getSubjectPrice());
                currentPrice = new BigDecimal(String.valueOf(currentPrice)).add(new BigDecimal(String.valueOf(minPrice))).doubleValue();
            }
            // Any non-empty list prints at least one decimal place, so prices "10" and "20" give
            // "￥30.0". A null or empty list returns "￥".
            price = String.valueOf(currentPrice);
        }
        return "￥"+price;
    }

    @Override
    public String getSubjectIds(List<CourseDetailChapterRusultBean> detailChapterList) {
        // Joins the subjectId of selected items only, in list order, separated by commas with no
        // trailing comma. Selected ids 5 and 8 give "5,8", and no selection gives an empty string.
        String ids = "";
        if (detailChapterList != null && detailChapterList.size() > 0) {
            for (int i = 0; i < detailChapterList.size(); i++) {
                CourseDetailChapterRusultBean showCourseSubject = detailChapterList.get(i);
                if(showCourseSubject.isSelected()){
                    // The first id is added without a separator, so the string never starts with a
                    // comma.
                    if(ids.length() == 0){
                        ids = ids + showCourseSubject.getSubjectId();
                    }else{
                        ids = ids + "," + showCourseSubject.getSubjectId();
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public String getSubjectCodes(List<CourseDetailChapterRusultBean> detailChapterList) {
        // Follows the same joining rule as getSubjectIds, applied to subjectCode. Selected codes A
        // and B give "A,B".
        String codes = "";
        if (detailChapterList != null && detailChapterList.size() > 0) {
            for (int i = 0; i < detailChapterList.size(); i++) {
                CourseDetailChapterRusultBean showCourseSubject = detailChapterList.get(i);
                if(showCourseSubject.isSelected()){
                    if(codes.length() == 0){
                        codes = codes + showCourseSubject.getSubjectCode();
                    }else{
                        codes = codes + "," + showCourseSubject.getSubjectCode();
                    }
                }
            }
        }
        return codes;
    }

    @Override
    public boolean isLogin() {
        // Reads the login flag from the application object, so the Context's application must be a
        // Myapplication, or the cast throws ClassCastException.
        boolean isLogin = ((Myapplication) mContext.getApplicationContext()).isLogin;
        if (!isLogin) {
            // The login screen is started before returning false, so a caller only has to stop its
            // own action. A true result means it can proceed.
            LoginActivity.start(mContext, true);
            return false;
        }
        return true;
    }

    @Override
    public void onBefore(int requestCode) {
        cfaCourseInfoView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Unlisted request codes reach default and are ignored, while onAfter still closes the
        // loading dialog.
        switch (requestCode) {
            case 1053:
                // A null bean means the reply could not be parsed, and it is handled in the else
                // branch.
                CourseInfoRequestBean courseInfoRequestBean = JsonUtils.GsonToBean(result, CourseInfoRequestBean.class);
                if (courseInfoRequestBean != null) {
                    String stateCode = courseInfoRequestBean.getStateCode();
                    String message = courseInfoRequestBean.getMessage();
                    // StateCodeUitls may be called twice with the same arguments. A "success"
                    // result shows the data, "9" opens a logout dialog with the server message,
                    // and anything else shows that message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        cfaCourseInfoView.showCourseInfo(courseInfoRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        cfaCourseInfoView.showMessage(message);
                    }
                } else {
                    cfaCourseInfoView.showMessage("解析失败，请重试");
                }
                break;
            case 1047: {
                CourseDetailChapterRequestRusultBean courseDetailChapterRequestRusultBean = JsonUtils.GsonToBean(result, CourseDetailChapterRequestRusultBean.class);
                if (courseDetailChapterRequestRusultBean != null) {
                    String stateCode = courseDetailChapterRequestRusultBean.getStateCode();
                    String message = courseDetailChapterRequestRusultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        cfaCourseInfoView.showCourseSubject(courseDetailChapterRequestRusultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        cfaCourseInfoView.showMessage(message);
                    }
                } else {
                    cfaCourseInfoView.showMessage("解析错误");
                }
                break;
            }
            case 1018:
                // jsonResultSuccess gets the raw reply plus a label string. Only a true result
                // reaches the view, and no failure message is shown from this branch.
                boolean resultSuccess = JsonUtils.jsonResultSuccess(mContext, result, "requeset add shopcar");
                if (resultSuccess) {
                    cfaCourseInfoView.addShopCarSuccess();
                }
                break;
            case 1019: {
                ShoppingCarRequestResultBean shoppingCarRequestResultBean = JsonUtils.GsonToBean(result, ShoppingCarRequestResultBean.class);
                if (shoppingCarRequestResultBean != null) {
                    // This bean's accessor is spelled getstateCode, unlike getStateCode on the
                    // other beans.
                    String stateCode = shoppingCarRequestResultBean.getstateCode();
                    String message = shoppingCarRequestResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        cfaCourseInfoView.showShoppingCarList(shoppingCarRequestResultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        cfaCourseInfoView.showMessage(message);
                    }
                } else {
                    cfaCourseInfoView.showMessage("未知错误");
                    // Unlike the other parse-failure branches, this one also writes the raw reply
                    // to the error log.
                    LogUtils.e("getShoppingCar error result :" + result);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // Transport-level errors show the callback's text directly, with no state-code check.
        cfaCourseInfoView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {
        cfaCourseInfoView.closeLoadingDialog();
    }
}
