/*
 * Holds app-wide settings: compile-time constants for keys, sizes and ids, plus mutable static
 * flags that any class can read or change at runtime.
 */
package com.hj.jinkao.aliyunplayer.http;

public class Config {
    /**
     * A final boolean constant, so any code guarded by it is fixed at compile time.
     */
    public final static boolean isDebug = true;

    /**
     * Gates DevCookiesInterceptor: while this is false, the interceptor makes no listener calls.
     */
    public static boolean isShowFloatWindow;

    public static boolean isLoadDataAgainMy;

    public static boolean isLoadDataAgainLearn;

    public static boolean isLoadDataAgainCourseDetail;

    /** 通过请求头控制显示域名类型的键 */
    public static final String HEADER_KEY = "base_url";
    /** 解决itemFragment重加载问题（ fragment 的唯一ID ） */
    public static final String FRAGMENT_TAG = "fragment_tag";
    /** 阿里云分页时的pageSize */
    public static final String PAGE_SIZE = "10";
    /**
     * 缓存防伪码的有效时间
     */
    public static int AUC_TIME = 1000 * 60 * 40;
    /** top板距离顶部高度 */
    public static final int EMPTY_TOP = 50;
    /** 阿里云oss的endPoint地址 */
    public static final String OSS_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String BUGLY_ID ="YOUR_BUGLY_APP_ID";
    public static final String BUGLY_ID_TEST ="YOUR_BUGLY_TEST_APP_ID";
    /**
     * Note types are compared as strings, with "1" for image notes and "0" for text notes.
     */
    public static final String NOTE_IMG ="1";
    public static final String NOTE_TEXT ="0";
    public static final String STS_SERVER_URL ="http://*.*.*.*:*/sts/getsts";
    public static final int OFFICE_FILE_SHOW =3001;
}
