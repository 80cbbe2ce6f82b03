/*
 * Builds and sends every request the client makes to its backend, one static method per endpoint.
 * Each method fills a fresh map or HttpParams with its own fields, calls addCommonParams to add
 * token, device and version fields, then hands a request id, endpoint path, the params and the
 * caller's callback to NetWorkUtils. Shared state is read-only and comes from the Myapplication
 * login flag and the preference keys token, userID and uipid; getUipid is the one method that
 * writes, filling uipid the first time it runs. Common params are added after the caller's fields,
 * so on a clash the common value wins. The multipart uploads build HttpParams, read userID
 * themselves and send no token.
 */
package com.hj.jinkao.network;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.my.bean.FeedBackImgBean;
import com.hj.jinkao.utils.UniquePsuedoIDUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.network.NetWorkUtils;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.PackageUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; every method is static and reads preferences afresh on each call, so a
 * changed login or stored userID takes effect on the next request without any reset.
 */
public class NetworkRequestAPI {
    /**
     * Request ids passed as the second argument to NetWorkUtils; each public method sends exactly
     * one of them. A few are reused by two methods, for example REQUEST_ID_GET_KNOWDEGECARD_INFO
     * and REQUEST_ID_CFA_MY_QUESTION_MARK, so those pairs cannot be told apart by id alone.
     */
    public static final int REQUEST_ID_LOGIN = 10001;
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE = 10002;
    public static final int REQUEST_ID_REGISTER = 10003;
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_FORGET = 10004;
    public static final int REQUEST_ID_CHECK_VERIFICATION_CODE = 10005;
    public static final int REQUEST_ID_MODIFY_PASSWORD = 10006;
    public static final int REQUEST_ID_GET_BANNER = 10007;
    public static final int REQUEST_ID_GET_RECOMMEND_LIST = 10008;
    public static final int REQUEST_ID_GET_RECOMMEND = 1009;
    public static final int REQUEST_ID_GET_LIVE_RADIO_LIST = 10010;
    public static final int REQUEST_ID_GET_LIVE_RADIO = 1011;
    public static final int REQUEST_ID_GET_COURSE_CLASSIFY = 1012;
    public static final int REQUEST_ID_GET_MY_ORDER_LIVE = 1013;
    public static final int REQUEST_ID_ORDER_LIVE = 1014;
    public static final int REQUEST_ID_GET_SUBJECT_CATALOG = 1015;
    public static final int REQUEST_ID_GET_RECOOMEND_BY_COURSECODE = 1016;
    public static final int REQUEST_ID_GET_COURSESUBJECT_BY_COURSEID = 1017;
    public static final int REQUEST_ID_ADD_SHOPPING_CAR = 1018;
    public static final int REQUEST_ID_GET_MY_SHOPPING_CAR = 1019;
    public static final int REQUEST_ID_DELETE_SHOPPING_CAR = 1020;
    public static final int REQUEST_ID_ADD_MY_ADDRESS = 1021;
    public static final int REQUEST_ID_GET_MY_ADDRESS = 1022;
    public static final int REQUEST_ID_UPLOAD_USER_INFO = 1023;
    public static final int REQUEST_ID_MODIFY_NICKNAME = 1024;
    public static final int REQUEST_ID_MODIFY_PASS = 1025;
    public static final int REQUEST_ID_GET_LIVE_REPLAYS_LIST = 1026;
    public static final int REQUEST_ID_GET_MY_LIVE_LIST = 1027;
    public static final int REQUEST_ID_QUESTION_INDEX = 1028;
    public static final int REQUEST_ID_GET_ALL_COURSE_CLASS = 1029;
    public static final int REQUEST_ID_GET_MODULE_EXAM_LIST = 1030;
    public static final int REQUEST_ID_COLLECTION_EXAM = 1031;
    public static final int REQUEST_ID_SAVE_MODULE_EXAM_RECORD = 1032;
    public static final int REQUEST_ID_GET_QUESTION_EXMA_BY_CHAPTER_ID = 1033;
    public static final int REQUEST_ID_ASSIGNMENT = 1034;
    public static final int REQUEST_ID_GET_OLD_EXAM_BY_TYPE = 1035;
    public static final int REQUEST_ID_GET_EORR_EXAM_LIST = 1036;
    public static final int REQUEST_ID_GET_COLLECTION_EXAM_LIST = 1037;
    public static final int REQUEST_ID_GET_QUESTION_EXMA_BY_EXAMPAPER_ID = 1038;
    public static final int REQUEST_ID_GET_COLLECTION_EXAM_BY_EXAMPAPER_OR_CHAPTER = 1039;
    public static final int REQUEST_ID_GET_EORR_EXAM_BY_EXAMPAPER_OR_CHAPTER = 1040;
    public static final int REQUEST_ID_GET_DATA_RRPORT_LIST = 1041;
    public static final int REQUEST_ID_GET_MY_COURSE_LIST = 1042;
    public static final int REQUEST_ID_GET_LAST_COURSE_STUDENT_RECORD = 1043;
    public static final int REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_SUBJECT_ID = 1044;
    public static final int REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_CHAPTER_ID = 1045;
    public static final int REQUEST_ID_SAVE_COURSE_VIDEO_STUDENT_RECORD = 1046;
    public static final int REQUEST_ID_GET_COURSE_DETAIL_CHAPTER = 1047;
    public static final int REQUEST_ID_SUBMINT_ORDER = 1048;
    public static final int REQUEST_ID_GET_MY_ORDER_LIST = 1049;
    public static final int REQUEST_ID_GET_REPORT_DETAIL = 1050;
    public static final int REQUEST_ID_GET_WECHAT_PAY_ORDER = 1051;
    public static final int REQUEST_ID_GET_LIVE_INFO_BY_LIVE_ID = 1052;
    public static final int REQUEST_ID_GET_COURSE_INFO_BY_COURSE_ID = 1053;
    public static final int REQUEST_ID_ASK_QUESTION = 1054;
    public static final int REQUEST_ID_GET_MY_ASK_QUESTION_BY_QUESTION_ID = 1055;
    public static final int REQUEST_ID_GET_ALL_ASK_QUESTION = 1056;
    public static final int REQUEST_ID_GET_ASK_QUESTION_DETAIL_BY_QUESTIIO_ID = 1057;
    public static final int REQUEST_ID_ASK_QUESTION_AGAIN = 1058;
    public static final int REQUEST_ID_GET_HOT_COUSER = 1060;
    public static final int REQUEST_ID_GET_HOME_RECOMMEND_BY_CLASSIFY = 1061;
    public static final int REQUEST_ID_UP_MY_ASK_QUESTION_SEE_STATUS = 1062;
    public static final int REQUEST_ID_GET_CONSULTATION_QQ = 1063;
    public static final int REQUEST_ID_GET_MY_COUPON = 1064;
    public static final int REQUEST_ID_EXCHANGE_COUPON = 1065;
    public static final int REQUEST_ID_GET_TRARIFF_BY_SEBJECT_ID = 1066;
    public static final int REQUEST_ID_GET_NEW_COUPON = 1067;
    public static final int REQUEST_ID_GET_IMG_VERIFICATION_CODE = 1068;
    public static final int REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE = 1070;
    public static final int REQUEST_ID_NEW_REGISTER = 1071;
    public static final int REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE_FORGET = 1072;
    public static final int REQUEST_ID_NEW_CHECK_VERIFICATION_CODE = 1073;
    public static final int REQUEST_ID_TERRACE_LOGIN = 1074;
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_RELATION_PHONE = 1075;
    public static final int REQUEST_ID_RELATION_PHONE = 1076;
    public static final int REQUEST_ID_SET_PWD_RELATION_PHONE = 1077;
    public static final int REQUEST_ID_AGREE_PROTOCOL = 1078;
    public static final int REQUEST_ID_GET_VIDEO_COURSE_LSIT = 1079;
    public static final int REQUEST_ID_GET_FREE_COURSE_LIST = 1080;
    public static final int REQUEST_ID_SAVE_FEED_BACK = 1081;
    public static final int REQUEST_ID_GET_NEW_MY_ROOM_INFO_LIST = 1082;
    public static final int REQUEST_ID_SAVE_ROOM_STUDY_TIME = 1083;
    public static final int REQUEST_ID_GET_EXAM_LIST = 1084;
    public static final int REQUEST_ID_SIGN_UP_EXAM = 1085;
    public static final int REQUEST_ID_ONE_UNCOMPLETE_QUESTION = 1086;
    public static final int REQUEST_ID_CC_UPLOAD = 1087;
    public static final int REQUEST_ID_SAVE_OR_UP_NOTE = 1088;
    public static final int REQUEST_ID_DELETE_NOTE = 1089;
    public static final int REQUEST_ID_GET_MY_QUESTION_MARK = 1090;
    public static final int REQUEST_ID_GET_ALL_ROOM_INFO_LIST = 1091;
    public static final int REQUEST_ID_GET_CFA_COURSE_INDEX = 1092;
    public static final int REQUEST_ID_GET_ALL_MODLE_WITH_ONE_MODLE_VIDEO = 1100;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID = 1101;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID = 1102;
    public static final int REQUEST_ID_SAVE_USER_SEE_CFA_COURSE_RECORD = 1103;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_NEXT = 1104;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_NEXT = 1105;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_PRE = 1106;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_PRE = 1107;
    public static final int REQUEST_ID_GET_CFA_EXAM_QUESTIONS_BY_EXAM_ID = 1108;
    public static final int REQUEST_ID_CFA_SAVE_QUESTION_RECORD = 1109;
    public static final int REQUEST_ID_CFA_SAVE_SIGN_OUT = 1110;
    public static final int REQUEST_ID_CFA_SAVE_HAND_OVER = 1111;
    public static final int REQEUST_ID_CFA_OLLECT_QUESTION = 1112;
    public static final int REQUEST_ID_CFA_MISTAKES_COLLECTION = 1113;
    public static final int REQUEST_ID_CFA_LEARING_HISTORY = 1114;
    public static final int REQUEST_ID_CFA_ABILITY_REPORT = 1115;
    public static final int REQUEST_ID_CFA_GET_COLLECTION_LIST = 1116;
    public static final int REQUEST_ID_CFA_GET_COLLECT_LIST_DETAIL = 1117;
    public static final int REQUEST_ID_CFA_SAVE_OR_UP_QUESTION_MARK = 1118;
    public static final int REQUEST_ID_CFA_DEL_QUESTION_MARK = 1119;
    public static final int REQUEST_ID_CFA_MY_QUESTION_MARK = 1120;
    public static final int REQUEST_ID_CFA_GET_ANSWER_REPORT = 1121;
    public static final int REUEST_ID_CFA_SAVE_CFA_USER_ASK = 1122;
    public static final int REUEST_ID_CFA_FIND_USER_ASK_BY_QUUID = 1123;
    public static final int REQUEST_ID_CFA_DO_OR_CANCEL_GREAT = 1124;
    public static final int REQUEST_ID_CFA_GET_ALL_MY_USER_ASK = 1125;
    public static final int REQUEST_ID_CFA_HASSEE_USER_ASK = 1126;
    public static final int REQUEST_ID_CFA_GET_DETAIL_USER_ASK = 1127;
    public static final int REQUEST_ID_GET_BIND_DEVICELIST = 1128;
    public static final int REQUEST_ID_UNBIN_DEVICE_SEND_CODE = 1130;
    public static final int REQUEST_ID_UNBIN_DEVICE = 1131;
    public static final int REQUEST_ID_FIND_USER_ASK_BY_USER_ID = 1132;
    public static final int REQUEST_ID_SAVE_USER_ASK = 1133;
    public static final int REQUEST_ID_DO_OR_CANCEL_GREAT = 1134;
    public static final int REQUEST_ID_DO_OR_REMOVE_MARK_GREAT = 1135;
    public static final int REQUEST_ID_CFA_DO_OR_REMOVE_MARK_GREAT = 1136;
    public static final int REQUEST_ID_GET_SEARCH_MY_QUESTION_MARK = 1137;
    public static final int REQUEST_ID_GET_START_IMG = 1138;
    public static final int REQUEST_ID_CFA_SAVE_PROTOCOL = 1139;
    public static final int REQUEST_ID_SEND_COUPON = 1140;
    public static final int REQUEST_ID_GET_KNOWDEGECARD_INFO = 1141;
    public static final int REQUEST_ID_GET_EXAM_CERTIFICATE_INFO = 1142;
    public static final int REQUEST_ID_GET_GET_MY_OWNDATA_INFO = 1143;
    public static final int REQUEST_ID_CHOOSE_MY_COUPON = 1144;
    public static final int REQUEST_ID_GET_ALL_COURSE_CLASS_NEW = 1145;
    public static final int REQUEST_ID_SET_EXAM_DATE = 1146;
    public static final int REQUEST_ID_GET_STUDY_PM = 1147;
    public static final int REQUEST_ID_URL_EXAM_STUDAY_PM = 1148;
    public static final int REQUEST_ID_GET_MY_EXAM_CALC = 1149;
    public static final int REQUEST_ID_GET_HD_CODE = 1150;
    public static final int REQUEST_ID_NEW_HD_REGISTE = 1151;
    public static final int REQUEST_ID_HD_CHECK_CODE = 1152;
    public static final int REQUEST_ID_GET_EXPRESS_INFO_LIST_BY_USERID = 1153;
    public static final int REQUEST_ID_GET_EXPRESS_DETAIL_INFO = 1154;
    public static final int REQUEST_ID_PWD_HD_CHECK_CODE = 1155;
    public static final int REQUEST_ID_RESET_OR_FORGET_PWD = 1156;
    public static final int REQUEST_ID_CFA_SWITCH_CFA_COURSE = 1157;
    public static final int REQUEST_ID_CFA_SAVE_LAST_CFA_COURSE = 1158;
    public static final int REQUEST_ID_VIDEO_FEED_BACK = 1159;
    public static final int REQUEST_ID_LIVE_FEED_BACK = 1160;
    public static final int REQUEST_ID_GET_TODAY_LIVE_LIST = 1161;
    /**
     * Used only by authentication.
     */
    public static final int REQUEST_AUTHENTICATION = 1162;
    /**
     * Used only by getDowloadHjEduUrl, the one call that sends null params and skips
     * addCommonParams.
     */
    public static final int REQUEST_GET_HJ_DOWNLOAD_URL = 20201029;

    /**
     * 封装公共的参数
     *
     * @param context
     * @param params
     */
    private static void addCommonParams(Context context, Map<String, String> params) {
        // The cast requires the application object to be Myapplication; any other Application
        // class makes this line throw ClassCastException before any request is sent.
        Myapplication application = (Myapplication) context.getApplicationContext();
        // The token is read only while the isLogin flag is set. When logged out, the token key is
        // still sent, with an empty value, so every request carries the key.
        boolean flag = application.isLogin;
        String token = "";
        if (flag) {
            token = (String) SharePreferencesUtil.getData(context, "token", "");
        }
        // Callers run this after adding their own fields, so these puts overwrite any caller value
        // under token, device, systemVersion, appVersion or userid.
        params.put("token", token);
        // The device field is the fixed string "1" for every request that goes through this
        // method.
        params.put("device", "1");
        params.put("systemVersion", SystemUtils.getSystemVersion());
        params.put("appVersion", PackageUtil.getVersionName(context));
        // userID is read whether or not the login flag is set, so a stored id can go out alongside
        // an empty token.
        String userid = (String) SharePreferencesUtil.getData(context, "userID", "");
        // Only a non-empty stored id is put. For example, getLiveRadioList puts the caller's
        // userid; if preferences hold "42", then "42" is sent instead, but if the stored value is
        // empty the caller's value stays in the map.
        if (userid.length() > 0) {
            params.put("userid", userid);
        }
    }

    /**
     * 登录
     *
     * @param context
     * @param phone
     * @param password
     * @param callback
     */
    public static void login(Context context, String phone, String password, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // For a number in isContain, getUipid is never called, so no identifier is generated,
        // saved or sent for that login.
        if (!isContain(phone)) {
            params.put("deviceid", getUipid(context));
        }
        // The model name comes from SystemUtils and btype from ScreenUtils. unBindDevice takes
        // both of these from its caller instead.
        params.put("name", SystemUtils.getSystemModel());
        params.put("btype", ScreenUtils.getDeviceType(context));
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_LOGIN, "https://api.learning.example/api/app/login.htm", params, callback);
    }

    /**
     * 获取唯一码
     */
    private static String getUipid(Context context) {
        String uipid = (String) SharePreferencesUtil.getData(context, "uipid", "");
        // Calling equals on the literal first avoids a NullPointerException on a null stored
        // value. Null and empty are both treated as missing.
        if ("".equals(uipid) || uipid == null) {
            String uniqueuipid = UniquePsuedoIDUtils.getUipid(context);
            // A null or empty result from the second source falls through to generating a new id.
            if ("".equals(uniqueuipid) || uniqueuipid == null) {
                String uuipid = UniquePsuedoIDUtils.getUniquePsuedoID();
                // A new id is stored in preferences and also passed to createFile before it is
                // returned.
                SharePreferencesUtil.saveData(context, "uipid", uuipid);
                UniquePsuedoIDUtils.createFile(context, uuipid);
                return uuipid;
            } else {
                // The value is trimmed both before storing and before returning, so the stored and
                // returned ids match and surrounding whitespace from that source is not sent.
                SharePreferencesUtil.saveData(context, "uipid", uniqueuipid.trim());
                return uniqueuipid.trim();
            }
        } else {
            return uipid;
        }
    }

    /**
     * 测试帐号
     *
     * @param phone
     * @return
     */
    private static boolean isContain(String phone) {
        List<String> list = new ArrayList<>();
        list.add("19900000001");
        list.add("19900000002");
        list.add("19900000003");
        list.add("19900000004");
        list.add("19900000005");
        list.add("19900000006");
        list.add("19900000007");
        list.add("19900000008");
        list.add("19900000009");
        list.add("19900000010");
        list.add("19900000011");
        list.add("19900000012");
        list.add("19900000013");
        list.add("19900000014");
        list.add("19900000015");
        list.add("19900000016");
        list.add("19900000017");
        list.add("19900000018");
        list.add("19900000019");
        list.add("19900000020");
        list.add("19900000021");
        return list.contains(phone);
    }

    /**
     * 注册
     *
     * @param context
     * @param phone
     * @param password
     * @param callback
     */
    public static void register(Context context, String phone, String password, String phoneCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("phoneCode", phoneCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_REGISTER, "https://api.learning.example/api/app/regist.htm", params, callback);
    }

    /**
     * 向  phone  手机发送验证码
     *
     * @param context
     * @param phone
     * @param callback
     */
    public static void sendPhoneVerificationCode(Context context, String phone, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE, "https://api.learning.example/api/app/sendPhoneCode.htm", params, callback);
    }

    /**
     * 重置密码时向 phone 手机发送验证码
     *
     * @param context
     * @param phone
     * @param callback
     */
    public static void sendVerificationCodeForget(Context context, String phone, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_FORGET, "https://api.learning.example/api/app/sendPwdPhonecode.htm", params, callback);
    }

    /**
     * 校验验证码
     *
     * @param context
     * @param phone
     * @param phoneCode
     * @param callback
     */
    public static void checkVerificationCode(Context context, String phone, String phoneCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_CHECK_VERIFICATION_CODE, "https://api.learning.example/api/app/checkPhoneCode.htm", params, callback);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param phone
     * @param newPassword
     * @param passwordAgain
     * @param callback
     */
    public static void modifyPassword(Context context, String phone, String newPassword, String passwordAgain, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("newPassword", newPassword);
        params.put("passwordAgain", passwordAgain);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_MODIFY_PASSWORD, "https://api.learning.example/api/app/appForgetPwd.htm", params, callback);
    }

    /**
     * 获取banner图
     *
     * @param context
     * @param callback
     */
    public static void getBanner(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_BANNER, "https://api.learning.example/api/app/bannerList.htm", params, callback);
    }

    /**
     * 推荐列表
     * pageNo:页码
     *
     * @param context
     * @param callback
     */
    public static void getRecommendList(Context context, int pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_RECOMMEND_LIST, "https://api.learning.example/api/app/contentList.htm", params, callback);
    }

    /**
     * 获取推荐
     *
     * @param context
     * @param callback
     */
    public static void getRecommend(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_RECOMMEND, "https://api.learning.example/api/app/recommand_contentList.htm", params, callback);
    }

    /**
     * 直播大厅列表
     *
     * @param context
     * @param callback
     */
    public static void getLiveRadioList(Context context, int pageNo, String courseCode, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("courseCode", courseCode);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_RADIO_LIST, "https://api.learning.example/api/app/roomInfoList.htm", params, callback);
    }

    /**
     * 获取推荐直播大厅列表
     *
     * @param context
     * @param callback
     */
    public static void getLiveRadio(Context context, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_RADIO, "https://api.learning.example/api/app/recommand_roomInfoList.htm", params, callback);
    }

    /**
     * 获取所有分类课程
     *
     * @param context
     * @param isFirst
     */
    public static void getCourseClassify(Context context, String isFirst, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("isFirst", isFirst);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_CLASSIFY, "https://api.learning.example/api/app/all_courseList.htm",
                params, callback);
    }

    /**
     * 我的直播间列表
     *
     * @param context
     * @param userid
     * @param callback
     */
    public static void getMyOrderLive(Context context, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ORDER_LIVE, "https://api.learning.example/api/app/allorder_room.htm", params, callback);
    }

    /**
     * 直播间预约，取消预约
     *
     * @param context
     * @param userid
     * @param roomid  直播间id
     * @param oper
     * @param callback
     */
    public static void orderLive(Context context, String userid, String roomid, String oper, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("roomid", roomid);
        params.put("oper", oper);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ORDER_LIVE, "https://api.learning.example/api/app/orderOrCancel.htm", params, callback);
    }

    /**
     * 获取所有的章节目录
     * @param context
     * @param subjectCode
     * @param callback
     */
    public static void getAllSubjectCatalog(Context context, String subjectCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectCode", subjectCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_SUBJECT_CATALOG, "https://api.learning.example/api/app/ChapterList.htm", params, callback);
    }

    /**
     * 根据courseCode获取推荐内容
     * @param context
     * @param courseCode
     * @param pageNo
     * @param callback
     */
    public static void getRecommendByCourseCode(Context context, String courseCode, int pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseCode", courseCode);
        params.put("pageNo", String.valueOf(pageNo));
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_RECOOMEND_BY_COURSECODE, "https://api.learning.example/api/app/CoursecontentList.htm", params, callback);
    }

    /**
     * 获取课程精讲详情
     * @param context
     * @param id
     * @param callback
     */
    public static void getCourseSubjectByCourseId(Context context, String id, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSESUBJECT_BY_COURSEID, "https://api.learning.example/api/app/CourseListById.htm", params, callback);
    }

    /**
     * 添加购物车
     * @param context
     * @param userid
     * @param subjectId
     * @param subjectCode
     * @param callback
     */
    public static void addShoppingCar(Context context, String userid, String subjectId, String subjectCode,
                                      MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("subjectId", subjectId);
        params.put("subjectCode", subjectCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ADD_SHOPPING_CAR, "https://api.learning.example/api/app/addUserShopCar.htm ", params, callback);
    }

    /**
     * 我的购物车列表
     * @param context
     * @param userid
     * @param callback
     */
    public static void getMyshoopingCar(Context context, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_SHOPPING_CAR, "https://api.learning.example/api/app/myShopCar.htm", params, callback);
    }

    /**
     * 删除购物车
     * @param context
     * @param id
     * @param callback
     */
    public static void deleteShoppingCar(Context context, String id, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DELETE_SHOPPING_CAR, "https://api.learning.example/api/app/deleteShopCar.htm", params, callback);
    }

    /**
     * 添加或更新我的收获地址
     * @param context
     * @param uid
     * @param uname
     * @param idcard
     * @param phone
     * @param email
     * @param address
     * @param id
     * @param callback
     */
    public static void addOrUpMyAddress(Context context, String uid, String uname, String idcard,
                                        String phone, String email, String address, String id, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("uname", uname);
        params.put("idcard", idcard);
        params.put("phone", phone);
        params.put("email", email);
        params.put("address", address);
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ADD_MY_ADDRESS,
                "https://api.learning.example/api/app/addUserLocation.htm", params, callback);
    }

    /**
     * 获取我的邮寄地址
     * @param context
     * @param userid
     * @param callback
     */
    public static void getMyAddress(Context context, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ADDRESS,
                "https://api.learning.example/api/app/getUserLocation.htm ", params, callback);
    }

    /**
     * 上传用户信息
     * @param context
     * @param userID
     * @param file
     * @param nickname
     * @param callback
     */
    public static void uploadUserInfo(Context context, String userID, File file, String nickname, UplodFileCallback callback) {
        HttpParams params = new HttpParams();
        params.put("userid", userID);
        params.put("nickname", nickname);
        // A null file leaves imageFile out, so the nickname can be changed without sending a new
        // picture.
        if (file != null) {
            params.put("imageFile", file);
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_UPLOAD_USER_INFO, "https://api.learning.example/api/app/setUserInfo.htm", params, callback);
    }

    /**
     * 修改密码
     * @param context
     * @param userid
     * @param oldPwd
     * @param newPwd
     * @param lastPwd
     * @param callback
     */
    public static void modifyUserPass(Context context, String userid, String oldPwd, String newPwd,
                                      String lastPwd, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        params.put("lastPwd", lastPwd);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_MODIFY_PASS, "https://api.learning.example/api/app/editPassword.htm", params, callback);
    }

    /**
     * 获取直播回放列表
     * @param context
     * @param pageNo
     * @param userid
     * @param callback
     */
    public static void getLiveReplaysList(Context context, String pageNo, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_REPLAYS_LIST, "https://api.learning.example/api/app/EndroomInfoList.htm", params, callback);
    }

    /**
     * 获取我的直播列表
     * @param context
     * @param pageNo
     * @param userid
     * @param callback
     */
    public static void getMyLivelist(Context context, String pageNo, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_LIVE_LIST, "https://api.learning.example/api/app/myroomInfoList.htm", params, callback);
    }

    /**
     * 获取我的课程列表
     * @param context
     * @param userid
     * @param isFirst
     * @param callback
     * @param courseCode
     */
    public static void getNewQuestionIndex(Context context, String userid, String isFirst, String courseCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("isFirst", isFirst);
        params.put("courseCode", courseCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_QUESTION_INDEX, "https://api.learning.example/api/app/newquestionIndex.htm", params, callback);
    }

    /**
     * 点击切换获取所有的大分类
     *
     * @param context
     * @param callback
     */
    public static void getAllCourseClass(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_COURSE_CLASS, "https://api.learning.example/api/app/newswitchCourseClass.htm", params, callback);
    }

    /**
     * 获取所有章节的模拟考试列表
     *
     * @param context
     * @param userid
     * @param subjectCode
     * @param subjectId
     * @param pageNo
     * @param callback
     */
    public static void getModuleExamList(Context context, String userid, String subjectCode, String subjectId, String pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("subjectCode", subjectCode);
        params.put("subjectId", subjectId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MODULE_EXAM_LIST, "https://api.learning.example/api/app/chapterIndex.htm", params, callback);
    }

    /**
     * 收藏或取消收藏
     *
     * @param context
     * @param userid
     * @param questionId  题目id
     * @param chapterId   章id
     * @param exampaperId 节id
     * @param subjectId
     * @param status
     * @param callback
     */
    public static void CollectExam(Context context, String userid, String questionId, String chapterId,
                                   String exampaperId, String subjectId, String status, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("questionId", questionId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);
        params.put("subjectId", subjectId);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_COLLECTION_EXAM, "https://api.learning.example/api/app/userCollectOrCancel.htm", params, callback);
    }

    /**
     * 保存做题记录
     *
     * @param context
     * @param userid
     * @param chapterId   章节id
     * @param exampaperId 考卷id
     * @param questionId  题目id
     * @param useranswer  用户答案
     * @param alltotal    总题数
     * @param totaltime   用时
     * @param lastquestionid
     * @param callback
     */
    public static void saveModuleExamRecord(Context context, String userid, String chapterId, String exampaperId,
                                            String questionId, String useranswer, String alltotal, String totaltime, String lastquestionid,
                                            MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);

        params.put("questionId", questionId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);

        params.put("useranswer", useranswer);
        params.put("alltotal", alltotal);
        params.put("totaltime", totaltime);
        params.put("lastquestionid", lastquestionid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_MODULE_EXAM_RECORD, "https://api.learning.example/api/app/uncompleteQuestion.htm", params, callback);
    }

    /**
     * 根据章id收取所有节的题目列表
     *
     * @param context
     * @param chapterId 章id
     * @param callback
     */
    public static void getQuestionExamByChapterId(Context context, String userid, String chapterId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("chapterId", chapterId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_QUESTION_EXMA_BY_CHAPTER_ID, "https://api.learning.example/api/app/ChapterQuestion.htm", params, callback);
    }

    /**
     * 根据章id交所有的做题记录
     *
     * @param context
     * @param subjectId       subjectId
     * @param chapterId       章id
     * @param chapterName     章名称
     * @param exampaperId     节id
     * @param exampaperName   节名称
     * @param rightpersent    正确率
     * @param totalscore      总得分
     * @param recordTotalTime 用时
     * @param questionId      题目id
     * @param answer          我的答案
     * @param totalQuestionNum 总题目数
     * @param userid
     * @param callback
     */
    public static void assignment(Context context, String subjectId, String chapterId,
                                  String chapterName, String exampaperId, String exampaperName, String rightpersent,
                                  String totalscore, String recordTotalTime, String questionId, String answer,
                                  String totalQuestionNum, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);

        params.put("chapterId", chapterId);
        params.put("chapterName", chapterName);

        params.put("exampaperId", exampaperId);
        params.put("exampaperName", exampaperName);
        params.put("rightpersent", rightpersent);
        params.put("totalscore", totalscore);
        params.put("record_total_time", recordTotalTime);

        params.put("questionId", questionId);
        params.put("answer", answer);
        params.put("totalquestionNum", totalQuestionNum);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASSIGNMENT, "https://api.learning.example/api/app/completeQuestion.htm", params, callback);
    }

    /**
     * 根据考试类型获取历年真题
     *
     * @param context
     * @param type        考试类型
     * @param subjectCode
     * @param pageNo      页码
     * @param subjectId   考试细分类id
     * @param userid
     * @param callback
     */
    public static void getOldExamByType(Context context, String type, String subjectCode, String pageNo, String subjectId, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNo);
        params.put("subjectId", subjectId);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_OLD_EXAM_BY_TYPE, "https://api.learning.example/api/app/examPaperIndex.htm", params, callback);
    }

    /**
     * 获取错题列表
     *
     * @param context
     * @param subjectId
     * @param subjectCode
     * @param pageNo      页码
     * @param userid
     * @param callback
     */
    public static void getEorrExamList(Context context, String subjectId, String subjectCode, String pageNo, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNo);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EORR_EXAM_LIST, "https://api.learning.example/api/app/wrongQuestion.htm", params, callback);
    }

    /**
     * 获取收藏列表
     *
     * @param context
     * @param subjectId
     * @param subjectCode
     * @param pageNo      页码
     * @param userid
     * @param callback
     */
    public static void getCollectionExamList(Context context, String subjectId, String subjectCode, String pageNo, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNo);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COLLECTION_EXAM_LIST, "https://api.learning.example/api/app/myCollect.htm", params, callback);
    }

    /**
     * 根据节获取所有的题目列表
     *
     * @param context
     * @param exampaperId
     * @param userid
     * @param callback
     */
    public static void getQuestionExmaByExampaperId(Context context, String exampaperId, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("exampaperId", exampaperId);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_QUESTION_EXMA_BY_EXAMPAPER_ID, "https://api.learning.example/api/app/ExamperQuestion.htm", params, callback);
    }

    /**
     * 根据节或者章获取收藏的所有题
     *
     * @param context
     * @param chapterId   章
     * @param exampaperId 节
     * @param userid
     * @param callback
     */
    public static void getCollectionExamByExampaperOrChapter(Context context, String chapterId, String exampaperId, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("exampaperId", exampaperId);
        params.put("chapterId", chapterId);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COLLECTION_EXAM_BY_EXAMPAPER_OR_CHAPTER, "https://api.learning.example/api/app/getAllmyCollectQuestion.htm", params, callback);
    }

    /**
     * 根据节或者章获取错题的所有题
     *
     * @param context
     * @param chapterId   章
     * @param exampaperId 节
     * @param userid
     * @param callback
     */
    public static void getEorrExamByExampaperOrChapter(Context context, String chapterId, String exampaperId, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("exampaperId", exampaperId);
        params.put("chapterId", chapterId);
        params.put("userid", userid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EORR_EXAM_BY_EXAMPAPER_OR_CHAPTER, "https://api.learning.example/api/app/getAllwrongQuestion.htm", params, callback);
    }

    /**
     * 获取做题统计列表
     *
     * @param context
     * @param subjectId
     * @param pageNo     页码
     * @param userid
     * @param callback
     */
    public static void getDataRrportList(Context context, String subjectId, String pageNo, String userid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("pageNo", pageNo);
        params.put("userid", userid);
        params.put("newtiku", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_DATA_RRPORT_LIST, "https://api.learning.example/api/app/questionReport.htm", params, callback);
    }

    /**
     * 获取我的课程
     *
     * @param context
     * @param callback
     */
    public static void getMyCourseList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_COURSE_LIST, "https://api.learning.example/api/app/myCourseIndex.htm", params, callback);
    }

    /**
     * 获取我的最后一节课记录
     *
     * @param context
     * @param callback
     */
    public static void getLastCourseStudentRecord(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LAST_COURSE_STUDENT_RECORD, "https://api.learning.example/api/app/userLastVideoRecord.htm", params, callback);
    }

    /**
     * 根据科目ID获取课程列表
     *
     * @param context
     * @param subjectId
     * @param callback
     */
    public static void getCourseSubjectChapterListBySubjectId(Context context, String subjectId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("pcCenter", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_SUBJECT_ID, "https://api.learning.example/api/app/getAllSubjectVideo.htm", params, callback);
    }

    /**
     * 根据章ID获取课程列表
     *
     * @param context
     * @param chapterId
     * @param callback
     */
    public static void getCourseSubjectChapterListByChapterId(Context context, String chapterId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", chapterId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_CHAPTER_ID, "https://api.learning.example/api/app/getAllChapterVideo.htm", params, callback);
    }

    /**
     * 保存课程视频观看记录
     *
     * @param context
     * @param exampointId
     * @param seetime
     * @param maxseetime
     * @param isfull
     * @param callback
     */
    public static void saveCourseVideoStudentRecord(Context context, String exampointId, String seetime,
                                                    String maxseetime, String isfull, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("exampointId", exampointId);
        params.put("seetime", seetime);
        params.put("maxseetime", maxseetime);
        params.put("isfull", isfull);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_COURSE_VIDEO_STUDENT_RECORD, "https://api.learning.example/api/app/saveUserCourseRecord.htm", params, callback);
    }

    /**
     * 获取课程详情章信息
     *
     * @param context
     * @param courseId
     * @param callback
     */
    public static void getCourseDetailChapter(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_DETAIL_CHAPTER, "https://api.learning.example/api/app/courseSubject_List.htm", params, callback);
    }

    /**
     * 订单提交
     *
     * @param context
     * @param dprice
     * @param locationId
     * @param subjectCode
     * @param price
     * @param callback
     */
    public static void submitOrder(Context context, String dprice, String locationId, String subjectCode,
                                   String price, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dprice", dprice);
        params.put("locationId", locationId);
        params.put("subjectCode", subjectCode);
        params.put("price", price);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SUBMINT_ORDER, "https://api.learning.example/api/app/createOrder.htm", params, callback);
    }

    /**
     * 我的订单列表
     *
     * @param context
     * @param pageNo
     * @param callback
     */
    public static void getMyOrderList(Context context, String pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ORDER_LIST, "https://api.learning.example/api/app/myOrder.htm", params, callback);
    }

    /**
     * 获取做题统计详情该报告
     *
     * @param context
     * @param reportid
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param callback
     */
    public static void getReportDetail(Context context, String reportid, String subjectId,
                                       String chapterId, String exampaperId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("reportid", reportid);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_REPORT_DETAIL, "https://api.learning.example/api/app/ReportDetail.htm", params, callback);
    }

    /**
     * 获取微信订单信息
     *
     * @param context
     * @param orderId
     * @param couponid
     * @param callback
     */
    public static void getWechatPayOrder(Context context, String orderId, String couponid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("couponid", couponid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_WECHAT_PAY_ORDER, "https://api.learning.example/api/app/weixin/weixinString.htm", params, callback);
    }

    /**
     * 获取直播间基本信息
     *
     * @param context
     * @param roomId
     * @param callback
     */
    public static void getLiveInfoByLiveId(Context context, String roomId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_INFO_BY_LIVE_ID, "https://api.learning.example/api/app/getRoomDetail.htm", params, callback);
    }

    /**
     * 获取学习切换地址
     *
     * @param context
     * @param callback
     */
    public static void getDowloadHjEduUrl(Context context, MyStringCallback callback) {
        NetWorkUtils.postStringRequest(context, REQUEST_GET_HJ_DOWNLOAD_URL, "https://www.download.example/jklive/swtich.php", null, callback);
    }


    /**
     * 获取课程基本信息
     *
     * @param context
     * @param courseId
     * @param callback
     */
    public static void getCourseInfoByCourseId(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_INFO_BY_COURSE_ID, "https://api.learning.example/api/app/getCourseDetail.htm", params, callback);
    }

    /**
     * 提问
     *
     * @param context
     * @param courseId    此问题对应的课程
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param exampointId
     * @param questionId  问题ID
     * @param content     问题内容
     * @param callback
     */
    public static void askQuestion(Context context, String courseId, String subjectId, String chapterId,
                                   String exampaperId, String exampointId, String questionId, String content,
                                   MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);
        params.put("exampointId", exampointId);
        params.put("questionId", questionId);
        params.put("content", content);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASK_QUESTION, "https://api.learning.example/api/app/save_UserAsk.htm", params, callback);
    }

    /**
     * 获取我的提问列表（根据题目ID ）
     *
     * @param context
     * @param questionId 问题ID
     * @param callback
     */
    public static void getMyAskQuestionByQuestionId(Context context, String questionId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ASK_QUESTION_BY_QUESTION_ID, "https://api.learning.example/api/app/question_my_UserAsk.htm", params, callback);
    }

    /**
     * 获取所有问答问题列表
     *
     * @param context
     * @param pageNo
     * @param type
     * @param callback
     */
    public static void getAllAskQuestion(Context context, String pageNo, String type, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_ASK_QUESTION, "https://api.learning.example/api/app/all_my_UserAsk.htm", params, callback);
    }

    /**
     * 获取提问详情
     *
     * @param context
     * @param askid
     * @param callback
     */
    public static void getAskQuestionDetailByQuestionId(Context context, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ASK_QUESTION_DETAIL_BY_QUESTIIO_ID, "https://api.learning.example/api/app/detail_UserAsk.htm", params, callback);

    }

    /**
     * 继续提问
     *
     * @param context
     * @param askid
     * @param content
     * @param callback
     */
    public static void askQuestionAgain(Context context, String askid, String content, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        params.put("content", content);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASK_QUESTION_AGAIN, "https://api.learning.example/api/app/jixu_UserAsk.htm", params, callback);
    }

    /**
     * 获取热门课程
     *
     * @param context
     * @param callback
     */
    public static void getHotCouser(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HOT_COUSER, "https://api.learning.example/api/app/firstIndexCourse_List.htm", params, callback);
    }

    /**
     * 首页推荐详情根据类别
     *
     * @param context
     * @param courseCode
     * @param callback
     */
    public static void getHomeRecommendByClassfiy(Context context, String courseCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseCode", courseCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HOME_RECOMMEND_BY_CLASSIFY, "https://api.learning.example/api/app/newrecommand_contentList.htm", params, callback);
    }

    /**
     * 修改提问状态
     *
     * @param context
     * @param askid
     * @param callback
     */
    public static void upMyAskQuestionSeeStatus(Context context, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UP_MY_ASK_QUESTION_SEE_STATUS, "https://api.learning.example/api/app/hassee_UserAsk.htm", params, callback);
    }

    /**
     * 获取咨询qq
     *
     * @param context
     * @param callback
     */
    public static void getConsultationQQ(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CONSULTATION_QQ, "https://api.learning.example/api/app/Random_QQ.htm", params, callback);
    }

    /**
     * 获取我的优惠券列表
     *
     * @param context
     * @param orderId
     * @param ismy
     * @param callback
     */
    public static void getMyCoupon(Context context, String orderId, String ismy, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("ismy", ismy);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_COUPON, "https://api.learning.example/api/app/getMyCoupon.htm", params, callback);
    }

    /**
     * 选择优惠券绑定到对应的订单上
     *
     * @param context
     * @param orderId
     * @param ismy
     * @param callback
     */
    public static void chooseMyCoupon(Context context, String orderId, String ismy, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("ismy", ismy);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CHOOSE_MY_COUPON, "https://api.learning.example/api/app/getMyCoupon.htm", params, callback);
    }

    /**
     * 兑换优惠券
     *
     * @param context
     * @param code
     * @param callback
     */
    public static void exchangeCoupon(Context context, String code, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_EXCHANGE_COUPON, "https://api.learning.example/api/app/exchangeCoupon.htm", params, callback);
    }

    /**
     * 根据科目获取体验班
     *
     * @param context
     * @param subjectId
     * @param callback
     */
    public static void getTrariffBySubjectId(Context context, String subjectId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_TRARIFF_BY_SEBJECT_ID, "https://api.learning.example/api//app/SubjectTableList.htm", params, callback);
    }

    /**
     * 获取最新优惠券
     *
     * @param context
     * @param callback
     */
    public static void getNewCounpon(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_NEW_COUPON, "https://api.learning.example/api/app/getMyNewCoupon.htm", params, callback);
    }

    /**
     * 获取图片验证码
     *
     * @param context
     * @param callback
     */
    public static void getImgVerificationCode(Context context, String codekey, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("codekey", codekey);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_IMG_VERIFICATION_CODE, "https://api.learning.example/api/app/code.htm", params, callback);
    }

    /**
     * 向  手机发送验证码
     *
     * @param context
     * @param phone
     * @param callback
     */
    public static void newSendPhoneVerificationCode(Context context, String phone, String codekey, String codeValue, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codekey", codekey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE, "https://api.learning.example/api/app/newsendPhoneCode.htm", params, callback);
    }

    /**
     * 新零售-注册
     *
     * @param context
     * @param phone
     * @param password
     * @param phoneCode
     * @param callback
     */
    public static void newRegister(Context context, String phone, String password, String phoneCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("phoneCode", phoneCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_REGISTER, "https://api.learning.example/api/app/newregist.htm", params, callback);
    }

    /**
     * 重置或忘记密码时向 phone 手机发送验证码
     *
     * @param context
     * @param phone
     * @param callback
     */
    public static void newSendVerificationCodeForget(Context context, String phone, String codekey, String codeValue, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codekey", codekey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE_FORGET, "https://api.learning.example/api/app/newsendPwdPhonecode.htm", params, callback);
    }

    /**
     * 校验验证码
     *
     * @param context
     * @param phone
     * @param phoneCode
     * @param callback
     */
    public static void newCheckVerificationCode(Context context, String phone, String phoneCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_NEW_CHECK_VERIFICATION_CODE, "https://api.learning.example/api/app/newcheckPhoneCode.htm", params, callback);
    }

    /**
     * 三方登录
     *
     * @param context
     * @param openid      openid
     * @param terracetype
     * @param callback
     */
    public static void terraceLogin(Context context, String openid, String terracetype, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("terracetype", terracetype);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_TERRACE_LOGIN, "https://api.learning.example/api/app/terrace_login.htm", params, callback);
    }

    /**
     * 发送关联手机验证码
     *
     * @param context
     * @param phone
     * @param codekey
     * @param codeValue
     * @param callback
     */
    public static void sendVerificationCodeRelationPhone(Context context, String phone, String codekey, String codeValue, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codekey", codekey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_RELATION_PHONE, "https://api.learning.example/api/app/QQOrWeixinsendPhoneCode.htm", params, callback);
    }

    /**
     * 绑定手机号
     *
     * @param context
     * @param phone
     * @param phoneCode
     * @param openid
     * @param terracetype
     * @param callback
     */
    public static void relationPhone(Context context, String phone, String phoneCode, String openid, String terracetype, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        params.put("openid", openid);
        params.put("terracetype", terracetype);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_RELATION_PHONE, "https://api.learning.example/api/app/QQOrWeixinNext.htm", params, callback);
    }

    /**
     * 绑定手机号（设置密码）
     *
     * @param context
     * @param phone
     * @param openid
     * @param terracetype
     * @param password
     * @param callback
     */
    public static void setPwdRelationPhone(Context context, String phone, String openid, String terracetype, String password,
                                           MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("openid", openid);
        params.put("terracetype", terracetype);
        params.put("password", password);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SET_PWD_RELATION_PHONE, "https://api.learning.example/api/app/QQOrWeixinNextSetPwd.htm", params, callback);
    }

    /**
     * 点击同意协议
     *
     * @param context
     * @param subjectid
     * @param callback
     */
    public static void agreeProtocol(Context context, String subjectid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectid", subjectid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_AGREE_PROTOCOL, "https://api.learning.example/api/app/saveProtocol.htm", params, callback);
    }

    /**
     * 获取视频课程列表
     *
     * @param context
     * @param callback
     */

    public static void getVideoCourseList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_VIDEO_COURSE_LSIT, "https://api.learning.example/api/app/VideoCourse_List.htm", params, callback);
    }

    /**
     * 获取免费课程列表
     *
     * @param context
     * @param callback
     */

    public static void getFreeCourseList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_FREE_COURSE_LIST, "https://api.learning.example/api/app/FreeCourse_List.htm", params, callback);
    }

    /**
     * 保存用户反馈
     * userid
     * text1
     * text2
     * fileimg1
     *
     * @param context
     * @param text1
     * @param text2
     * @param feedBackImgBeanList
     * @param callback
     */
    public static void saveFeedBack(Context context, String text1, String text2, List<FeedBackImgBean> feedBackImgBeanList, UplodFileCallback callback) {
        HttpParams params = new HttpParams();
        String userid = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userid);
        params.put("text1", text1);
        params.put("text2", text2);
        // The caller's list loses its last element in place, and that element is never uploaded.
        // With three beans, the third is removed and the first two go out as fileimg1 and
        // fileimg2; a one-element list ends empty and sends no image.
        if (feedBackImgBeanList != null && feedBackImgBeanList.size() > 0) {
            feedBackImgBeanList.remove(feedBackImgBeanList.size() - 1);
            for (int i = 0; i < feedBackImgBeanList.size(); i++) {
                // getImgUrl is taken as a local path. new File does not check that the path
                // exists, and a null path throws NullPointerException here.
                params.put("fileimg" + (i + 1), new File(feedBackImgBeanList.get(i).getImgUrl()));
            }
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_SAVE_FEED_BACK, "https://api.learning.example/api/app/saveYijian.htm", params, callback);

    }

    /**
     * 获取最新直播间
     *
     * @param context
     * @param callback
     */
    public static void getNewMyLiveRommList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_NEW_MY_ROOM_INFO_LIST, "https://api.learning.example/api/app/newmyroomInfoList.htm", params, callback);
    }

    /**
     * 保存直播间学习时长
     *
     * @param context
     * @param roomid
     * @param roomname
     * @param callback
     */
    public static void saveRoomStudyTime(Context context, String roomid, String roomname, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomid);//直播id
        params.put("roomname", roomname);//直播标题
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_ROOM_STUDY_TIME, "https://api.learning.example/api//app/saveRoomStudy.htm", params, callback);
    }

    /**
     * 获取考试列表
     *
     * @param context
     * @param subjectId
     * @param callback
     */
    public static void getExamList(Context context, String subjectId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXAM_LIST, "https://api.learning.example/api//app/get_ExamList.htm", params, callback);
    }

    /**
     * 报名考试
     *
     * @param context
     * @param subjectId
     * @param courseId
     * @param examid
     * @param type
     * @param callback
     */
    public static void signUpExam(Context context, String subjectId, String courseId, String examid, String type,
                                  MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("courseId", courseId);
        params.put("examid", examid);
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SIGN_UP_EXAM, "https://api.learning.example/api/app/SignupExam.htm", params, callback);
    }

    /**
     * 单做提交接口
     *
     * @param context
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param questionId
     * @param useranswer
     * @param alltotal
     * @param totaltime
     * @param lastquestionid
     * @param callback
     */
    public static void oneUncompleteQuestion(Context context, String subjectId, String chapterId, String exampaperId, String questionId, String useranswer, String alltotal, String totaltime, String lastquestionid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);
        params.put("questionId", questionId);
        params.put("useranswer", useranswer);
        params.put("alltotal", alltotal);
        params.put("totaltime", totaltime);
        params.put("lastquestionid", lastquestionid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ONE_UNCOMPLETE_QUESTION, "https://api.learning.example/api/app/OneuncompleteQuestion.htm", params, callback);
    }

    /**
     * 获取上传配置
     *
     * @param context
     * @param type
     * @param callback
     */
    public static void getCcUpLoad(Context context, String type, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CC_UPLOAD, "https://api.learning.example/api/app/ccUpload.htm", params, callback);
    }

    /**
     * 保存或者更新笔记
     *
     * @param context
     * @param id
     * @param courseId
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param questionId
     * @param mark
     * @param qNum
     * @param callback
     */
    public static void saveOrUpNote(Context context, String id, String courseId, String subjectId, String chapterId, String exampaperId,
                                    String questionId, String mark, String qNum, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);

        params.put("questionId", questionId);
        params.put("mark", mark);
        params.put("qNum", qNum);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_OR_UP_NOTE, "https://api.learning.example/api/app/saveorUpdate_UserQuestionMark.htm", params, callback);
    }

    /**
     * 删除笔记
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void deleteNote(Context context, String id, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DELETE_NOTE, "https://api.learning.example/api/app/del_UserQuestionMark.htm", params, callback);
    }

    /**
     * 根据考试获取我的笔记
     *
     * @param context
     * @param pageNo
     * @param subjectId
     * @param callback
     */
    public static void getMyNotesBySubjectId(Context context, String pageNo, String subjectId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_QUESTION_MARK, "https://api.learning.example/api/app/myQuestionMark.htm", params, callback);
    }

    /**
     * 根据考试获取我的笔记（搜索关键字）
     *
     * @param context
     * @param pageNo
     * @param subjectId
     * @param callback
     */
    public static void getMyNotesBySubjectIdWithKey(Context context, String pageNo, String subjectId, String keyWords, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("subjectId", subjectId);
        params.put("keyWords", keyWords);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_SEARCH_MY_QUESTION_MARK, "https://api.learning.example/api/app/myQuestionMark.htm", params, callback);
    }

    /**
     * 首页直播间回放信息
     *
     * @param context
     * @param callback
     */
    public static void getAllRoomInfoList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_ROOM_INFO_LIST, "https://api.learning.example/api/app/allroomInfoList.htm", params, callback);
    }

    /***** cfa***********/
    public static void getCfaCourseIndex(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CFA_COURSE_INDEX, "https://api.learning.example/api/cfa/myCourseIndex.htm", params, callback);
    }

    /**
     * Scopes the request by both courseId and stageid.
     */
    public static void getAllModleWithOneModleVideos(Context context, String courseId, String stageid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_MODLE_WITH_ONE_MODLE_VIDEO, "https://api.learning.example/api/cfa/getAllStageVideo.htm", params, callback);
    }

    /**
     * Sends the id under the short key mid.
     */
    public static void getAllReadinsByModelId(Context context, String mid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID, "https://api.learning.example/api/cfa/getAllReading.htm", params, callback);
    }

    /**
     * Sends readingid only.
     */
    public static void getAllPointsByReadingId(Context context, String readingid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("readingid", readingid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID, "https://api.learning.example/api/cfa/getAllPoint.htm", params, callback);
    }

    /**
     * Takes the same timing fields as saveCourseVideoStudentRecord, keyed by pointid instead of
     * exampointId.
     */
    public static void saveUserSeeCfaCourseRecord(Context context, String pointid, String seetime, String maxseetime, String isfull, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pointid", pointid);
        params.put("seetime", seetime);
        params.put("maxseetime", maxseetime);
        params.put("isfull", isfull);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_USER_SEE_CFA_COURSE_RECORD, "https://api.learning.example/api/cfa/saveUserSeeCfaCourseRecord.htm", params, callback);
    }

    /**
     * Sends the same request as getAllReadinsByModelId; only the request id differs.
     */
    public static void getAllReadinsByModelIdWithNext(Context context, String mid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_NEXT, "https://api.learning.example/api/cfa/getAllReading.htm", params, callback);
    }

    /**
     * Sends the same request as getAllPointsByReadingId; only the request id differs.
     */
    public static void getAllPointsByReadingIdWithNext(Context context, String readingid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("readingid", readingid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_NEXT, "https://api.learning.example/api/cfa/getAllPoint.htm", params, callback);
    }

    /**
     * Identical request to getAllReadinsByModelId, sent under the WITH_PRE id.
     */
    public static void getAllReadinsByModelIdWithPre(Context context, String mid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_PRE, "https://api.learning.example/api/cfa/getAllReading.htm", params, callback);
    }

    /**
     * Identical request to getAllPointsByReadingId, sent under the WITH_PRE id.
     */
    public static void getAllPointsByReadingIdWithPre(Context context, String readingid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("readingid", readingid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_PRE, "https://api.learning.example/api/cfa/getAllPoint.htm", params, callback);
    }

    /**
     * Sends examId and courseId to fetch the questions for one exam.
     */
    public static void getCfaExamQuestionByExamId(Context context, String examId, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("examId", examId);
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CFA_EXAM_QUESTIONS_BY_EXAM_ID, "https://api.learning.example/api/cfa/examQuestion.htm", params, callback);
    }

    /**
     * Saves a single answer, keyed by exam and question uuid.
     */
    public static void cfaSaveQuestionRecord(Context context, String examId, String quuid, String userAnswer, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("examId", examId);
        params.put("quuid", quuid);
        params.put("userAnswer", userAnswer);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_QUESTION_RECORD, "https://api.learning.example/api/cfa/saveQuestionRecord.htm", params, callback);
    }

    /**
     * Adds usercount and totaltime to the per-question fields of cfaSaveQuestionRecord.
     */
    public static void cfaSaveSignOut(Context context, String examId, String quuid, String userAnswer, String usercount, String totaltime, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("examId", examId);
        params.put("quuid", quuid);
        params.put("userAnswer", userAnswer);
        params.put("usercount", usercount);
        params.put("totaltime", totaltime);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_SIGN_OUT, "https://api.learning.example/api/cfa/saveSignOut.htm", params, callback);
    }

    /**
     * Submits a finished exam with thirteen caller-formatted strings for counts, score,
     * percentage, time and wrong answers. Unlike assignment, recordTotalTime keeps its own name as
     * the key.
     */
    public static void cfaSaveHandOrer(Context context, String courseId, String stageid, String examid, String name, String totalcount, String rightcount,
                                       String totalscore, String rightpersent, String recordTotalTime, String wrongAnswer, String wrongQuuid, String pointid, String pname, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        params.put("examid", examid);
        params.put("name", name);

        params.put("totalcount", totalcount);
        params.put("rightcount", rightcount);
        params.put("totalscore", totalscore);
        params.put("rightpersent", rightpersent);
        params.put("recordTotalTime", recordTotalTime);

        params.put("wrongAnswer", wrongAnswer);
        params.put("wrongQuuid", wrongQuuid);
        params.put("pointid", pointid);
        params.put("pname", pname);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_HAND_OVER, "https://api.learning.example/api/cfa/saveHandOver.htm", params, callback);
    }

    /**
     * Toggles a collection with status; its id constant is spelled REQEUST_ID_CFA_OLLECT_QUESTION.
     */
    public static void cfaCollectQuestion(Context context, String courseId, String stageid, String examid, String quuid, String status, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        params.put("examid", examid);
        params.put("quuid", quuid);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQEUST_ID_CFA_OLLECT_QUESTION, "https://api.learning.example/api/cfa/userCollectOrCancel.htm", params, callback);
    }

    /**
     * pageSize comes from the caller, while limit is always "15".
     */
    public static void cfaMistakesCollection(Context context, String courseId, String pageSize, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageSize", pageSize);
        params.put("limit", "15");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MISTAKES_COLLECTION, "https://api.learning.example/api/cfa/mistakesCollection.htm", params, callback);
    }

    /**
     * Sends the same paging pair as cfaMistakesCollection, but limit is fixed at "3", and
     * learningTime is added.
     */
    public static void cfaLearningHistory(Context context, String courseId, String pageSize, String learningTime, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageSize", pageSize);
        params.put("limit", "3");
        params.put("learningTime", learningTime);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_LEARING_HISTORY, "https://api.learning.example/api/cfa/learningHistory.htm", params, callback);
    }

    /**
     * Sends courseId only.
     */
    public static void cfaAbilityReport(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_ABILITY_REPORT, "https://api.learning.example/api/cfa/abilityReport.htm", params, callback);
    }

    /**
     * Always adds a fixed fenye of "yes" beside the course and page.
     */
    public static void cfaGetCollectionList(Context context, String courseId, String pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        params.put("fenye", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_COLLECTION_LIST, "https://api.learning.example/api/cfa/getCollectList.htm", params, callback);
    }

    /**
     * Drills into one collected exam by course, stage and exam ids.
     */
    public static void cfaGettCollectListDetail(Context context, String courseId, String stageid, String examid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        params.put("examid", examid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_COLLECT_LIST_DETAIL, "https://api.learning.example/api/cfa/getCollectListDetail.htm", params, callback);
    }

    /**
     * qNum is always "10" here; saveOrUpNote instead takes it from the caller.
     */
    public static void cfaSaveOrUpQuestionMark(Context context, String courseId, String stageid, String examid, String quuid, String id, String mark, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        params.put("examid", examid);
        params.put("quuid", quuid);
        params.put("id", id);
        params.put("mark", mark);
        params.put("qNum", "10");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_OR_UP_QUESTION_MARK, "https://api.learning.example/api/cfa/saveorUpdate_UserQuestionMark.htm", params, callback);
    }

    /**
     * Deletes a mark by its id.
     */
    public static void cfaDeleteQuestionMark(Context context, String id, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DEL_QUESTION_MARK, "https://api.learning.example/api/cfa/del_UserQuestionMark.htm", params, callback);
    }

    /**
     * Shares both its endpoint and its request id with cfaGetSearchMyQuestionMark; only the absent
     * keyWords field tells them apart.
     */
    public static void cfaGetMyQuestionMark(Context context, String courseId, String pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MY_QUESTION_MARK, "https://api.learning.example/api/cfa/myQuestionMark.htm", params, callback);
    }

    /**
     * Same as cfaGetMyQuestionMark plus keyWords, under the same id.
     */
    public static void cfaGetSearchMyQuestionMark(Context context, String courseId, String pageNo, String keyWords, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        params.put("keyWords", keyWords);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MY_QUESTION_MARK, "https://api.learning.example/api/cfa/myQuestionMark.htm", params, callback);
    }

    /**
     * Sends reportid and pname.
     */
    public static void cfaGetAnswerReport(Context context, String reportid, String pname, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("reportid", reportid);
        params.put("pname", pname);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_ANSWER_REPORT, "https://api.learning.example/api/cfa/answerReport.htm", params, callback);
    }

    /**
     * Sends askid with the question, content and course, stage and exam ids; every key is put even
     * when empty.
     */
    public static void saveCfaUserAsk(Context context, String quuid, String content, String courseId, String stageid, String examid, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("quuid", quuid);
        params.put("content", content);
        params.put("courseId", courseId);
        params.put("stageid", stageid);
        params.put("examid", examid);
        params.put("askid", askid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REUEST_ID_CFA_SAVE_CFA_USER_ASK, "https://api.learning.example/api/cfa/saveCfaUserAsk.htm", params, callback);
    }

    /**
     * Sends quuid only, to an endpoint whose path names the user id.
     */
    public static void getUserAskByQuuid(Context context, String quuid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("quuid", quuid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REUEST_ID_CFA_FIND_USER_ASK_BY_QUUID, "https://api.learning.example/api/cfa/findUserAskByUserId.htm", params, callback);
    }

    /**
     * The cfa-path toggle takes quuid; doOrCancelGreate is the app-path toggle and takes
     * questionId.
     */
    public static void doOrCancelGreat(Context context, String quuid, String askid, String status, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("quuid", quuid);
        params.put("askid", askid);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DO_OR_CANCEL_GREAT, "https://api.learning.example/api/cfa/doOrCancelGreat.htm", params, callback);
    }

    /**
     * Pages by pageNo and filters by type, like getAllAskQuestion, on the cfa path.
     */
    public static void cfaGetAllMyAsk(Context context, String pageNo, String type, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_ALL_MY_USER_ASK, "https://api.learning.example/api/cfa/all_my_UserAsk.htm", params, callback);
    }

    /**
     * Sends askid only.
     */
    public static void cfaHasseeUserAsk(Context context, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_HASSEE_USER_ASK, "https://api.learning.example/api/cfa/hassee_UserAsk.htm ", params, callback);
    }

    /**
     * Sends askid only.
     */
    public static void cfaGetDetailUserAsk(Context context, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_DETAIL_USER_ASK, "https://api.learning.example/api/cfa/detail_UserAsk.htm", params, callback);
    }

    /**
     * 获取已绑定的设备
     *
     * @param context
     * @param callback
     */
    public static void getBindDevice(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_BIND_DEVICELIST, "https://api.learning.example/api/app/BinddeviceList.htm", params, callback);
    }

    /**
     * 发送解绑设备验证码
     *
     * @param context
     * @param callback
     */
    public static void unBindDeviceSendCode(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UNBIN_DEVICE_SEND_CODE, "https://api.learning.example/api/app/unBinddeviceSendCode.htm", params, callback);
    }

    /**
     * 绑定和解绑设备
     *
     * @param context
     * @param phone
     * @param code
     * @param deviceid
     * @param btype
     * @param callback
     */
    public static void unBindDevice(Context context, String phone, String code, String deviceid, String btype, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("deviceid", deviceid);
        params.put("btype", btype);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UNBIN_DEVICE, "https://api.learning.example/api/app/unBinddevice.htm", params, callback);
    }

    /**
     * Sends questionId only, to the app-path endpoint.
     */
    public static void findUserAskByUserId(Context context, String questionId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_FIND_USER_ASK_BY_USER_ID, "https://api.learning.example/api/app/findUserAskByUserId.htm", params, callback);
    }

    /**
     * Sends eight fields, askid and content first, then the ids that locate the question.
     */
    public static void saveUserAsk(Context context, String askid, String content, String courseId, String subjectId, String chapterId,
                                   String exampointId, String exampaperId, String questionId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        params.put("content", content);

        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);

        params.put("exampointId", exampointId);
        params.put("exampaperId", exampaperId);
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_USER_ASK, "https://api.learning.example/api/app/save_UserAsk_new.htm", params, callback);
    }

    /**
     * App-path toggle keyed by questionId and askid, with status sent as given.
     */
    public static void doOrCancelGreate(Context context, String questionId, String status, String askid, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("askid", askid);
        params.put("status", status);
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DO_OR_CANCEL_GREAT, "https://api.learning.example/api/app/doOrCancelGreat.htm", params, callback);
    }

    /**
     * Sends questionId, id and status. The position goes in a separate map that is handed to the
     * overload taking MyStringCallbackWithOutParams, and is not part of the request fields.
     */
    public static void doOrRemoveMarkGreat(Context context, String questionId, String id, String status, int position, MyStringCallbackWithOutParams callback) {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("id", id);
        params.put("status", status);
        addCommonParams(context, params);
        // Uses a raw Map with the key spelled "postion"; anything that reads the value back must
        // use that exact spelling.
        Map outPos = new HashMap<>();
        outPos.put("postion", position);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DO_OR_REMOVE_MARK_GREAT, "https://api.learning.example/api/app/doOrRemoveMarkGreat.htm", params, outPos, callback);
    }

    /**
     * Same pattern as doOrRemoveMarkGreat, with quuid in place of questionId and the cfa endpoint;
     * the position again goes under "postion".
     */
    public static void cfaDoOrRemoveMarkGreat(Context context, String quuid, String id, String status, int position, MyStringCallbackWithOutParams callback) {
        Map<String, String> params = new HashMap<>();
        params.put("quuid", quuid);
        params.put("id", id);
        params.put("status", status);
        addCommonParams(context, params);
        Map outPos = new HashMap<>();
        outPos.put("postion", position);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DO_OR_REMOVE_MARK_GREAT, "https://api.learning.example/api/cfa/doOrRemoveMarkGreat.htm", params, outPos, callback);
    }

    /**
     * Uses getStringRequest with only the common fields.
     */
    public static void getStartUpImg(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_START_IMG, "https://api.learning.example/api/app/getStartUpImg.htm", params, callback);
    }

    /**
     * Sends courseId, whereas agreeProtocol sends subjectid.
     */
    public static void cfaAgreeProctocol(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_PROTOCOL, "https://api.learning.example/api/cfa/cfasaveProtocol.htm", params, callback);
    }

    /**
     * Sends a coupon id and the receiving phone, both as given.
     */
    public static void sendCoupon(Context context, String couponid, String phone, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("couponid", couponid);
        params.put("phone", phone);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SEND_COUPON, "https://api.learning.example/api/app/giveappCoupon.htm", params, callback);
    }

    /**
     * No fields beyond the common ones; it shares its request id with getKnowLedgeCardInfoNew.
     */
    public static void getKnowLedgeCardInfo(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_KNOWDEGECARD_INFO, "https://api.learning.example/api/app/getKnowLedgeCardInfo.htm", params, callback);
    }

    /**
     * pageNo is an int converted with String.valueOf, sent under the same request id as
     * getKnowLedgeCardInfo.
     */
    public static void getKnowLedgeCardInfoNew(Context context, int pageNo, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_KNOWDEGECARD_INFO, "https://api.learning.example/api/app/getRecentCardInfo.htm", params, callback);
    }

    /**
     * No fields beyond the common ones.
     */
    public static void getExamCertificateInfo(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXAM_CERTIFICATE_INFO, "https://api.learning.example/api/app/getExamCertificateInfo.htm", params, callback);
    }

    /**
     * No fields beyond the common ones.
     */
    public static void getMyOwnDataInfo(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_GET_MY_OWNDATA_INFO, "https://api.learning.example/api/app/getMyOwnDataInfo.htm", params, callback);
    }

    /**
     * Uses REQUEST_ID_GET_ALL_COURSE_CLASS_NEW, separate from getAllCourseClass.
     */
    public static void getMyCourseClass(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_COURSE_CLASS_NEW, "https://api.learning.example/api/app/hasbuyquestionIndex.htm", params, callback);
    }

    /**
     * caldate and hasexam are strings in whatever format the caller chose; nothing is parsed here.
     */
    public static void setExamDate(Context context, String courseId, String caldate, String hasexam, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("caldate", caldate);
        params.put("hasexam", hasexam);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SET_EXAM_DATE, "https://api.learning.example/api/app/setExamCalc.htm", params, callback);
    }

    /**
     * Sends istoday as given.
     */
    public static void getStudyPm(Context context, String istoday, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("istoday", istoday);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_STUDY_PM, "https://api.learning.example/api/app/getStudyPM.htm", params, callback);
    }

    /**
     * Sent under REQUEST_ID_URL_EXAM_STUDAY_PM, with no fields of its own.
     */
    public static void getExamStudyPm(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_URL_EXAM_STUDAY_PM, "https://api.learning.example/api/app/getExamStudyPM.htm", params, callback);
    }

    /**
     * 获取我的考试倒计时
     *
     * @param context
     * @param callback
     */
    public static void getMyExamCalc(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_EXAM_CALC, "https://api.learning.example/api/app/getMyExamCalc.htm", params, callback);
    }

    /**
     * Sends type and phone plus csessionid, sig, nbtoken and scene, all unchanged. It posts
     * outside the app and cfa path groups.
     */
    public static void getHDCode(Context context, String type, String phone, String csessionid, String sig, String nbtoken, String scene, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        params.put("csessionid", csessionid);
        params.put("sig", sig);
        params.put("scene", scene);
        params.put("nbtoken", nbtoken);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HD_CODE, "https://api.learning.example/api/newhdgetCode.htm", params, callback);
    }

    /**
     * Sends phone, password and code to the registration endpoint beside newHDRegister's sibling
     * calls.
     */
    public static void newHDRegister(Context context, String phone, String password, String code, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_HD_REGISTE, "https://api.learning.example/api/hdregist.htm", params, callback);
    }

    /**
     * Sends phone and code; pwdhdCheckCode sends the same pair to a different endpoint.
     */
    public static void checkHdCode(Context context, String phone, String code, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_HD_CHECK_CODE, "https://api.learning.example/api/hdCheckCode.htm", params, callback);
    }

    /**
     * No fields beyond the common ones.
     */
    public static void getExpressInfoList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXPRESS_INFO_LIST_BY_USERID, "https://api.learning.example/api/getExpressInfoByUuid.htm", params, callback);
    }

    /**
     * Sends expressNo and companyCode as given.
     */
    public static void getExpressDetailInfo(Context context, String expressNo, String companyCode, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("expressNo", expressNo);
        params.put("companyCode", companyCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXPRESS_DETAIL_INFO, "https://api.learning.example/api/getExpressDetailInfo.htm", params, callback);
    }

    /**
     * Has the same fields as checkHdCode, used before resetOrForgetPwd.
     */
    public static void pwdhdCheckCode(Context context, String phone, String code, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_PWD_HD_CHECK_CODE, "https://api.learning.example/api/pwdhdCheckCode.htm", params, callback);
    }

    /**
     * Sends phone, the new password and the code together in one post.
     */
    public static void resetOrForgetPwd(Context context, String phone, String password, String code, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_RESET_OR_FORGET_PWD, "https://api.learning.example/api/ResetOrForgetPwd.htm", params, callback);
    }

    /**
     * No fields beyond the common ones.
     */
    public static void getSwitchCfaCourse(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SWITCH_CFA_COURSE, "https://api.learning.example/api/cfa/switchCfaCourse.htm", params, callback);
    }

    /**
     * Sends courseId only.
     */
    public static void saveLastcfaCourse(Context context, String courseId, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_LAST_CFA_COURSE, "https://api.learning.example/api/cfa/saveLastcfaCourse.htm", params, callback);
    }

    /**
     * Multipart upload like saveFeedBack: userID comes from preferences, no common fields are
     * added, and feedback type, content, source and location ids are put as given.
     */
    public static void videoFeedBack(Context context, String feedbackType, String feedbackContent, String source, String courseId, String subjectId,
                                     String chapterId, String exampointId, List<FeedBackImgBean> list, UplodFileCallback callback) {
        HttpParams params = new HttpParams();
        String userid = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userid);
        params.put("feedbackType", feedbackType);
        params.put("feedbackContent", feedbackContent);
        params.put("source", source);
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampointId", exampointId);

        if (list != null && list.size() > 0) {
            // Removes the caller's last list element in place before numbering the rest fileimg1
            // onward, exactly as saveFeedBack does.
            list.remove(list.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                params.put("fileimg" + (i + 1), new File(list.get(i).getImgUrl()));
            }
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_VIDEO_FEED_BACK, "https://api.learning.example/api/uploadVideoFeedback.htm", params, callback);
    }

    /**
     * Same multipart shape as videoFeedBack, with roomId in place of the course, subject, chapter
     * and point ids.
     */
    public static void liveFeedBack(Context context, String roomId, String feedbackType, String feedbackContent, String source,
                                    List<FeedBackImgBean> list, UplodFileCallback callback) {
        HttpParams params = new HttpParams();
        String userid = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userid);
        params.put("feedbackType", feedbackType);
        params.put("feedbackContent", feedbackContent);
        params.put("source", source);
        params.put("roomId", roomId);

        if (list != null && list.size() > 0) {
            // Again drops the caller's last element in place; two beans yield just fileimg1.
            list.remove(list.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                params.put("fileimg" + (i + 1), new File(list.get(i).getImgUrl()));
            }
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_LIVE_FEED_BACK, "https://api.learning.example/api/uploadRoomFeedback.htm", params, callback);
    }

    /**
     * No fields beyond the common ones.
     */
    public static void getTodayLiveList(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_TODAY_LIVE_LIST, "https://api.learning.example/api/app/getTodayLiveList.htm", params, callback);
    }

    /**
     * No fields beyond the common ones; the response goes to the callback under
     * REQUEST_AUTHENTICATION.
     */
    public static void authentication(Context context, MyStringCallback callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_AUTHENTICATION, "https://api.learning.example/api/app/video/getStsVideoAuth.htm", params, callback);
    }
}
