package com.hj.jinkao.hjsdk.core;

/**
 * Endpoints, limits and stored-preference keys of the in-house analytics.
 */
public class Constants {

    /** Events are posted here as the form field "event". */
    public static final String PATH_ENDPOINT = "https://api.learning.example/api/hjsdk/track.htm";
    /** Tried when the post to PATH_ENDPOINT fails. */
    public static final String BACKUP_PATH_ENDPOINT = "https://api.learning.example/api/hjsdk/trackBackup.htm";

    /** Delay of a scheduled upload, in ms. */
    public static final long FLUSH_iNTERVAL = 15 * 1000;
    /** A session ends after this long without activity, in ms. */
    public static final long SESSION_INTERVAL = 30 * 60 * 1000;
    /** The device and app info event is sent again after this long, in ms. */
    public static final long INFO_INTERVAL = 24 * 60 * 60 * 1000;
    /** Stored events that trigger an upload; also the size of one upload batch. */
    public static final int UPLOAD_LIMIT = 50;
    /** Events kept locally at most; later ones are dropped. */
    public static final int MAX_LOCAL_SIZE = 10000;
    /** Events sent per UTC day at most. */
    public static final int MAX_SEND_SIZE = 20000;

    /** Name of the analytics' SharedPreferences file. */
    public static final String SHARED_PREFS = "huajinsdk";
    // Keys in SHARED_PREFS
    public static final String did = "did";
    public static final String cuid = "cuid";
    public static final String infoTs = "infoTs";
    public static final String lastSession = "lastSession";
    public static final String todayTotal = "todayTotal";
}
