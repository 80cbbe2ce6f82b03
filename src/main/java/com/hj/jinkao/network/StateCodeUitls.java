/*
 * Maps a server status code string to the matching known constant and returns an empty string for
 * any other code. The forced-logout code also records an analytics event with the stored sign-in
 * id.
 */
package com.hj.jinkao.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StateCodeUitls {

    public static final String IMG_VERIFICATION_CODE = "15";
    public static final String PRICE_CHANGE = "10";
    public static final String DEVICE_CODE = "250";
    public static final String RELATION_PHONE_NUM = "17";
    public static final String RELATION_PHONE_NUM_NO_REGISER = "19";
    public static final String LONGIN_OUT_CODE = "9";
    public static final String SUCCESS = "success";

    /**
     * Each test calls equals on the constant, so a null code falls through every branch to the
     * empty string.
     */
    public static String getEorrInfoByStateCode(int stateCodeType, String code, Context context) {
        if (LONGIN_OUT_CODE.equals(code)) {
            SharePreferencesUtil.getData(context, "siginId", "");
            Map<String, String> umClickResetMosg = new HashMap<>();
            // The event's userName is the stored sign-in id, or an empty string when none is
            // stored.
            umClickResetMosg.put("userName", SharePreferencesUtil.getData(context, "siginId", "").toString());
            MobclickAgent.onEvent(context, "user_other_login",umClickResetMosg);
            return LONGIN_OUT_CODE;
        } else if (SUCCESS.equals(code)) {
            return SUCCESS;
        } else if (PRICE_CHANGE.equals(code)) {
            return PRICE_CHANGE;
        }else if (IMG_VERIFICATION_CODE.equals(code)) {
            return IMG_VERIFICATION_CODE;
        }
        else if (RELATION_PHONE_NUM.equals(code)) {
            return RELATION_PHONE_NUM;
        }
        else if (RELATION_PHONE_NUM_NO_REGISER.equals(code)) {
            return RELATION_PHONE_NUM_NO_REGISER;
        }
        else if(DEVICE_CODE.equals(code)){
            return DEVICE_CODE;
        }
        return "";
    }
}
