/*
 * Drives the course detail screen: it loads a course's chapters, adds chosen subjects to the
 * shopping cart, fetches a consultation QQ value and checks the login flag. Each request passes
 * this object as callback, so onBefore and onAfter open and close the view's loading dialog around
 * every call, and onSuccess picks a branch by request code. The helper methods turn a chapter list
 * into comma-joined ids and codes of selected chapters and into ￥-prefixed minimum and total
 * prices for display.
 */
package com.hj.jinkao.course.persenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.contract.CourseInfoContract;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfoPresenter implements CourseInfoContract.Presenter, MyStringCallback {
    private Context mContext;
    private CourseInfoContract.View mView;

    public CourseInfoPresenter(Context context, CourseInfoContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        // Shown before each request this presenter starts; onAfter closes it.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // 1047: chapter list, 1018: add to shopping cart, 1063: consultation QQ
        if (requestCode == 1047) {
            // Parsed into the same chapter bean that CourseCatalogPresenter uses; on 'success' the
            // view gets the list, and on '9' the login-out dialog opens.
            CourseDetailChapterRequestRusultBean bean = JsonUtils.GsonToBean(response,
                    CourseDetailChapterRequestRusultBean.class);
            if (bean != null) {
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    mView.showChapterList(bean.getResult());

                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                mView.showMessage("解析错误");
            }
        } else if (requestCode == 1018) {
            // Only a true result from jsonResultSuccess triggers addShopCarSuccess; on false this
            // branch makes no view call.
            if (JsonUtils.jsonResultSuccess(mContext, response, "requeset add shopcar")) {
                mView.addShopCarSuccess();
            }
        } else if (requestCode == 1063) {
            // Read with org.json instead of a bean; getString throws JSONException when a key is
            // missing, and the catch only prints the stack trace, so the view then gets no
            // message.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String stateCode = jsonObject.getString("stateCode");
                String message = jsonObject.getString("message");
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    // result is read only on success, so a failing reply needs no result field.
                    String result = jsonObject.getString("result");
                    mView.starQQ(result);
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }

    @Override
    public void getCourseDetalChapter(String courseId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext, courseId, this);
    }

    @Override
    public void addShoppingCar(String subjectIds, String subjectCodes) {
        // The user id comes from shared preferences and defaults to an empty string when none is
        // stored.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.addShoppingCar(mContext, userId, subjectIds, subjectCodes, this);

    }

    @Override
    public String getSubjectIds(List<CourseDetailChapterRusultBean> list) {
        // Joins the ids of selected chapters only, in list order; e.g. selected ids 3 and 7 with
        // an unselected 5 between them give "3,7", and a null or empty list or no selection gives
        // "".
        String ret = "";
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CourseDetailChapterRusultBean bean = list.get(i);
                if (bean.isSelected()) {
                    if (ret.length() == 0) {
                        ret = ret + bean.getSubjectId();
                    } else {
                        ret = ret + "," + bean.getSubjectId();
                    }
                }

            }
        }

        return ret;
    }

    @Override
    public String getSubjectCodes(List<CourseDetailChapterRusultBean> list) {
        // Same rule as getSubjectIds, so ids and codes come out in matching positions for the cart
        // request.
        String ret = "";
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CourseDetailChapterRusultBean bean = list.get(i);
                if (bean.isSelected()) {
                    if (ret.length() == 0) {
                        ret = ret + bean.getSubjectCode();
                    } else {
                        ret = ret + "," + bean.getSubjectCode();
                    }
                }


            }
        }
        return ret;
    }

    @Override
    public String getMinPrice(List<CourseDetailChapterRusultBean> list) {
        // Scans every entry, selected or not, and each subject price must parse as a double. The
        // first price seeds min, and later prices replace it only when smaller; e.g. "99", "59.5",
        // "80" give "￥59.5", and a null or empty list gives just "￥".
        String ret = "";
        if (list != null && list.size() > 0) {
            double min = 0;
            CourseDetailChapterRusultBean bean = null;
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                double currentPrice = Double.valueOf(bean.getSubjectPrice());
                if (i == 0) {
                    min = currentPrice;
                } else if (min > currentPrice) {
                    min = currentPrice;
                }
            }
            ret = String.valueOf(min);
        }
        return "￥" + ret;
    }

    @Override
    public String getTotalPrice(List<CourseDetailChapterRusultBean> list) {
        String ret = "";
        if (list != null && list.size() > 0) {
            // Sums every entry through BigDecimal built from decimal strings, so 0.1 plus 0.2
            // yields 0.3 instead of 0.30000000000000004; whole totals print with a trailing .0,
            // e.g. "100" and "50" give "￥150.0".
            double total = 0.0;
            CourseDetailChapterRusultBean bean = null;
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                double currentPrice = Double.valueOf(bean.getSubjectPrice());
                total = new BigDecimal(String.valueOf(total)).add(new BigDecimal(String.valueOf(currentPrice))).doubleValue();
            }
            ret = String.valueOf(total);
        }
        return "￥" + ret;
    }

    @Override
    public void getConsultationQQ() {
        NetworkRequestAPI.getConsultationQQ(mContext, this);
    }

    @Override
    public boolean isLogin() {
        // Reads the isLogin flag on the application object; when it is false, this opens
        // LoginActivity before returning false, so callers should stop their action on false.
        if (!((Myapplication) mContext.getApplicationContext()).isLogin) {
            LoginActivity.start(mContext, true);
            return false;
        } else {
            return true;
        }
    }
}
