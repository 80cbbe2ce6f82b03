package com.hj.jinkao;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.aliyunplayer.utils.CfaCourseDownloader;
import com.hj.jinkao.aliyunplayer.utils.CourseDownloader;
import com.hj.jinkao.hjsdk.core.HuajinSDK;

/**
 * The application object. It holds the in-memory login state and the exam-calendar values that
 * the screens share, and starts the in-house analytics.
 */
public class Myapplication extends Application {

    private static Myapplication instance;

    /**
     * True once a login succeeded; the token is sent with requests only while this is set.
     */
    public boolean isLogin = false;
    /**
     * True while a logged-in session may be told that it was logged out elsewhere (code "9").
     */
    public boolean loginState = false;

    // Exam calendar and CFA course values, copied from the server answers; "" until known.
    public String selectCourseId = "";
    public String bigCourseId = "";
    public String hasExam = "";
    public String ExamCaldate = "";
    public String studyPm = "";
    public String examPm = "";
    public String hasdata = "";
    public String day = "";
    public String courseName = "";

    public static Myapplication getInstance() {
        return instance;
    }

    /** The running course/CFA video downloaders, by the id they download (CourseDownLoadUtil, CfaCourseDownLoadUtil). */
    private final Map<String, CourseDownloader> courseDownloaderMap = new HashMap<>();
    private final Map<String, CfaCourseDownloader> cfaCourseDownloaderMap = new HashMap<>();

    public Map<String, CourseDownloader> getCourseDownloaderMap() {
        return courseDownloaderMap;
    }

    public Map<String, CfaCourseDownloader> getCfaCourseDownloaderMap() {
        return cfaCourseDownloaderMap;
    }

    /** The CC SDK's local DRM server, through which the CC player reads its videos; started on first use. */
    private DRMServer drmServer;

    public DRMServer getDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.start();
        }
        return drmServer;
    }

    public int getDrmServerPort() {
        return getDRMServer().getPort();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the token is kept in the prefs until logout, so a saved one means the user is still logged in
        isLogin = !"".equals(SharePreferencesUtil.getData(this, "token", ""));
        loginState = isLogin;
        HuajinSDK.getInstance().init(this);
    }

    /**
     * Forgets the session held in memory (logout, password change, device unbinding).
     */
    public void clear() {
        isLogin = false;
        loginState = false;
        selectCourseId = "";
        bigCourseId = "";
        hasExam = "";
        ExamCaldate = "";
        studyPm = "";
        examPm = "";
        hasdata = "";
        day = "";
        courseName = "";
    }
}
