/*
 * Collects analytics events and routes every operation onto one background worker thread, where
 * events are queued in a local SQLite store and uploaded in batches. The HJCore methods only wrap
 * their arguments in Handler messages. MyHandler.handleMessage then does the real work in arrival
 * order, so the start-time map, sessions and the handler's counters are only touched on that
 * thread. init must run first, because messages handled while context is null are dropped. Session
 * id and last-activity time are saved as preferences so a session can carry over a process
 * restart, and a per-day sent count caps uploads.
 */
package com.hj.jinkao.hjsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.hj.jinkao.hjsdk.utils.HJJsonObject;
import com.hj.jinkao.hjsdk.utils.HJLogger;
import com.hj.jinkao.hjsdk.utils.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HJCore {
  /**
   * Start times of timed events, keyed by event name; filled by TRACK_START and consumed by
   * TRACK_END on the worker thread. A second start with the same name overwrites the first.
   */
  private final Map<String, Long> eventStartTimes = new HashMap<String, Long>();
  /**
   * Changed on the caller's thread, not the worker; a value above zero is read as "app in
   * foreground" when a crash is reported.
   */
  int resumedActivityCount = 0;
  private Context context;
  private HJAppInfo appInfo;
  private MyHandler myHandler;

  HJCore(HJAppInfo appInfo) {
    this.appInfo = appInfo;
    // The looper of this thread serializes all database and network work the handler performs.
    HandlerThread thread = new HandlerThread("com.huajinsdk.worker");
    thread.start();
    myHandler = new MyHandler(thread.getLooper());
  }

  /**
   * 初始化。
   *
   * @param context 上下文
   */
  void init(Context context) {
    // The application context is kept so it outlives any activity passed in; once set it also lets
    // handleMessage proceed.
    this.context = context.getApplicationContext();


    this.appInfo.init(context);

    this.appInfo.getPackageInfo(context);

    this.appInfo.upSharedPrefs(context);

    this.appInfo.createDid(context);
    // A failed did is only logged; initialization continues with the remaining steps.
    if (appInfo.did == null) {
      HJLogger.logError("HuaJinSDK.HJCore", "did生成失败。");
    }

    this.appInfo.getAppDeviceInfo();

    // Queued as the first message after init, so the info event is handled before anything posted
    // later.
    myHandler.sendEmptyMessage(MyHandler.MESSAGE_CODE_INSERT_INFO);
  }

  void onActivityResumed(String name) {
    resumedActivityCount++;
    // The activity name travels as msg.obj and becomes the entrance source if a new session is
    // started.
    myHandler.obtainMessage(MyHandler.MESSAGE_CODE_BEGIN_SESSION, name).sendToTarget();
  }

  void onActivityPaused() {
    resumedActivityCount--;
    myHandler.sendEmptyMessage(MyHandler.MESSAGE_CODE_ON_PAUSE);
  }

  void startTrack(String eventName) {
    // Only the name is sent; the start time is taken when the worker handles the message, not at
    // call time.
    Message message = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_TRACK_START);
    message.obj = eventName;
    message.sendToTarget();
  }

  void endTrack(String eventName, JSONObject properties) {
    Event message = new Event(eventName, properties);
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_TRACK_END);
    m.obj = message;
    m.sendToTarget();
  }

  /**
   * 记录自定义事件。
   *
   * @param eventName  事件名称
   * @param properties 事件属性
   */
  void track(final String eventName, final JSONObject properties) {
    Event message = new Event(eventName, properties);
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_TRACK_EVENT);
    m.obj = message;
    m.sendToTarget();
  }

  /**
   * 标记用户。
   */
  void identify(final String cuid, JSONObject properties) {
    // The Event's name slot carries the cuid here.
    Event message = new Event(cuid, properties);
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_TRACK_SIGNUP);
    m.obj = message;
    m.sendToTarget();
  }

  /**
   * 立即上传。
   */
  void flush() {
    myHandler.obtainMessage(MyHandler.MESSAGE_CODE_FLUSH).sendToTarget();
  }

  /**
   * 上传通知消息。
   */
  void sendNotification(HJJsonObject notificationInfo) {
    // The worker inserts this object and attempts an upload at once instead of waiting for the
    // flush threshold.
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_BORROW);
    m.obj = notificationInfo;
    m.sendToTarget();
  }


  void userSetEventInfo(JSONObject properties) {
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_USER_EVENT_INFO);
    m.obj = properties;
    m.sendToTarget();
  }

  void userSetDeviceInfo(JSONObject properties) {
    Message m = myHandler.obtainMessage(MyHandler.MESSAGE_CODE_USER_DEVICE_INFO);
    m.obj = properties;
    m.sendToTarget();
  }


  /**
   * 异常信息上传。
   */
  public void reportUncaughtException(Thread t, Throwable e) {
    // Foreground state is read directly on the crashing thread from the resumed-activity counter.
    boolean inForeground = resumedActivityCount > 0;
    sendNotification(appInfo.buildCrashEvent(t, e, inForeground));
  }

  private static class Event {
    private final String eventName;
    private final JSONObject jsonObject;

    Event(String eventName, JSONObject jsonObject) {
      this.eventName = eventName;
      this.jsonObject = jsonObject;
    }
  }

  /**
   * Runs on the worker looper; opens the DAO and restores the daily counters lazily on the first
   * handled message.
   */
  private class MyHandler extends Handler {


    private static final int MESSAGE_CODE_INSERT_INFO = 0;

    /*
     * MESSAGE_CODE_BEGIN_SESSION 不止代表会话开始
     * 也代表Activity进入前台
     */
    private static final int MESSAGE_CODE_BEGIN_SESSION = 1;
    private static final int MESSAGE_CODE_TRACK_EVENT = 2;
    private static final int MESSAGE_CODE_TRACK_SIGNUP = 3;
    private static final int MESSAGE_CODE_FLUSH = 4;
    private static final int MESSAGE_CODE_BORROW = 5;
    private static final int MESSAGE_CODE_ON_PAUSE = 6;
    private static final int MESSAGE_CODE_TRACK_START = 7;
    private static final int MESSAGE_CODE_TRACK_END = 8;
    private static final int MESSAGE_CODE_USER_EVENT_INFO = 9;
    private static final int MESSAGE_CODE_USER_DEVICE_INFO = 10;

    /**
     * Mirrors the row count of the local events table: reset by each insert and reduced after a
     * successful upload.
     */
    private long count = 0;
    private long todaySentCount = 0;
    /**
     * Day index (epoch millis / 1000 / 86400) that todaySentCount belongs to.
     */
    private long todaySentDay = 0;
    private HJDao dao;
    private NetWorkUtils network;

    public MyHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      // Messages arriving before init are discarded, not retried.
      if (context == null) {
        HJLogger.logError("HuaJinSDK.HJCore", "未正确初始化，请在应用入口调用HuaJinSDK.getInstance().init();");
        return;
      }

      // 0 或达到上传阈值时安排一次延迟上传，-1 表示不需要
      int result = 0;
      // The preference holds "day|count". For example, "19700|12" read on day 19700 restores 12
      // sent events. On any other day the count resets to 0 and todaySentDay stays 0, which
      // uploadEvents then corrects.
      if (dao == null) {
        dao = new HJDao(context);
        count = dao.getCount();

        SharedPreferences sp = appInfo.getSharedPreferences();
        String today = sp.getString(Constants.todayTotal, "");
        if (!"".equals(today)) {
          String[] total = today.split("\\|");
          long todayStamp = System.currentTimeMillis() / 1000 / (60 * 60 * 24);
          long spStamp = Integer.parseInt(total[0]);
          if (todayStamp - spStamp == 0) {
            todaySentCount = Integer.parseInt(total[1]);
            todaySentDay = todayStamp;
          } else {
            todaySentCount = 0;
          }
        }
      }

      switch (msg.what) {
        case MESSAGE_CODE_INSERT_INFO: {
          HJJsonObject info = appInfo.buildInfoEvent(context);
          if (info != null) {
            insertEvent(info);
            // The timestamp is saved whenever an info event was built and passed to insertEvent.
            saveInfoTimestamp();
          } else {
            result = -1;
          }
          break;
        }
        case MESSAGE_CODE_BEGIN_SESSION: {
          // A new session returns 0, which schedules a delayed flush below.
          result = resumeOrStartSession(msg.obj.toString());
          break;
        }
        case MESSAGE_CODE_TRACK_EVENT: {
          Event message = (Event) msg.obj;
          String eventName = message.eventName;
          JSONObject properties = message.jsonObject;

          // 会话尚未开始时先开始会话
          if (appInfo.sessionID < 0 && appInfo.isMainProcess) {
            resumeOrStartSession("et_in_main_thread");
          }

          HJJsonObject info = appInfo.buildTrackEvent(eventName, properties);

          // A custom event counts as activity, pushing back the session timeout.
          updateSessionActivity("自定义事件更新会话");

          result = insertEvent(info);
          break;
        }
        case MESSAGE_CODE_TRACK_SIGNUP: {
          Event message = (Event) msg.obj;
          String cuid = message.eventName;
          JSONObject properties = message.jsonObject;
          HJJsonObject info = appInfo.buildIdentifyEvent(cuid, properties);

          // The insert result is ignored, so result stays 0 and a delayed flush is scheduled
          // unless one is pending.
          saveCuid(cuid);

          updateSessionActivity("标记用户更新事件");

          insertEvent(info);
          break;
        }
        case MESSAGE_CODE_FLUSH: {
          result = uploadEvents();
          // An upload that empties the queue returns 0 and is turned into -1, so no further flush
          // is scheduled. A remaining count at or above UPLOAD_LIMIT keeps flushing.
          if (result == 0) {
            result = -1;
          }
          break;
        }
        case MESSAGE_CODE_BORROW: {
          HJJsonObject info = (HJJsonObject) msg.obj;
          insertEvent(info);

          // The upload is already attempted, so result is -1.
          uploadEvents();

          result = -1;
          break;
        }
        case MESSAGE_CODE_ON_PAUSE: {
          // Pausing only records activity time, so the session timeout counts from when the app
          // left the foreground.
          updateSessionActivity("退出前台，更新会话时间");
          result = -1;
          break;
        }
        case MESSAGE_CODE_TRACK_START: {
          String eventName = (String) msg.obj;
          eventStartTimes.put(eventName, System.currentTimeMillis());
          result = -1;
          break;
        }
        case MESSAGE_CODE_TRACK_END: {
          Event message = (Event) msg.obj;

          if (appInfo.sessionID < 0 && appInfo.isMainProcess) {
            resumeOrStartSession("et_in_main_thread");
          }

          // This returns -1 when no matching startTrack was recorded.
          result = endTrackEvent(message);
          break;
        }
        case MESSAGE_CODE_USER_EVENT_INFO: {
          JSONObject eventGlobalProperties = (JSONObject) msg.obj;
          HJLogger.logVerbose("设置事件全局信息:" + eventGlobalProperties.toString());
          SharedPreferences pref = appInfo.getSharedPreferences();
          // The value replaces any earlier one and is stored as a JSON string.
          pref.edit().putString("hj_user_event", eventGlobalProperties.toString()).apply();
          result = -1;
          break;
        }
        case MESSAGE_CODE_USER_DEVICE_INFO: {
          JSONObject userDeviceInfo = (JSONObject) msg.obj;
          HJLogger.logVerbose("设置自定义设备环境:" + userDeviceInfo.toString());
          SharedPreferences pref = appInfo.getSharedPreferences();
          pref.edit().putString("hj_user_device", userDeviceInfo.toString()).apply();
          result = -1;
          break;
        }
        default: {
          result = -1;
          break;
        }
      }

      // At most one delayed flush is queued. It triggers on result 0 (for example a new session,
      // or a case that left the default) or on a row count at or above UPLOAD_LIMIT.
      if ((result == 0 || result >= Constants.UPLOAD_LIMIT) && hasMessages(MESSAGE_CODE_FLUSH) == false) {
        sendEmptyMessageDelayed(MESSAGE_CODE_FLUSH, Constants.FLUSH_iNTERVAL);
      }
    }

    private void saveInfoTimestamp() {
      SharedPreferences sp = appInfo.getSharedPreferences();
      sp.edit().putLong(Constants.infoTs, System.currentTimeMillis()).apply();
    }

    private void saveCuid(String cuid) {
      SharedPreferences sp = appInfo.getSharedPreferences();
      sp.edit().putString(Constants.cuid, cuid).apply();
    }

    /**
     * Duration in ms is added under "dru", mutating the caller's properties when given. Example: a
     * start at 1000 and an end at 4500 gives dru 3500. The start entry is removed, so a repeated
     * end returns -1.
     */
    private int endTrackEvent(Event message) {
      String eventName = message.eventName;
      JSONObject properties = message.jsonObject;
      Long time = eventStartTimes.get(eventName);
      if (time == null) {
        return -1;
      }
      eventStartTimes.remove(eventName);
      long duration = System.currentTimeMillis() - time;
      try {
        if (properties == null) {
          JSONObject object = new JSONObject();
          object.put("dru", duration);
          HJJsonObject info = appInfo.buildTrackEvent(eventName, object);
          return insertEvent(info);

        } else {
          properties.put("dru", duration);

          HJJsonObject info = appInfo.buildTrackEvent(eventName, properties);
          return insertEvent(info);
        }
      } catch (Exception e) {
        HJLogger.logError("HuaJinSDK.HJCore", "时长追踪事件错误", e);
      }
      return -1;
    }

    /**
     * SESSION恢复或开始。
     *
     * @param entranceSource 入口页面
     * @return 开始了新的会话时为0，否则为-1
     */
    private int resumeOrStartSession(String entranceSource) {

      long time = System.currentTimeMillis();
      // A live in-memory session is refreshed if its last activity is under SESSION_INTERVAL old;
      // otherwise a new one starts.
      if (appInfo.sessionID > 0) {
        if (time - appInfo.lastActivityTime < Constants.SESSION_INTERVAL) {
          // session没有超时
          updateSessionActivity("session ID>0");
          HJLogger.logVerbose("已经初始化，更新会话时间");
          return -1;
        } else {
          // session已经超时
          startNewSession(entranceSource);
          HJLogger.logVerbose("已经初始化，开始新的会话");
          return 0;
        }
      }


      SharedPreferences sp = appInfo.getSharedPreferences();
      // The saved "sessionID|lastActivity" lets a fresh process inherit the earlier session.
      String last = sp.getString(Constants.lastSession, "");

      if (last.equals("") == false) {
        String[] message = last.split("\\|");
        long sessionID = Long.parseLong(message[0]);
        long lastActivity = Long.parseLong(message[1]);

        // The check here is inclusive (<=), unlike the strict < used for the in-memory session.
        // Example: an interval of 30000 with a gap of exactly 30000 ms still inherits.
        if (sessionID > 0 && time - lastActivity <= Constants.SESSION_INTERVAL) {
          // 说明没有超时
          HJLogger.logVerbose("第一次进入，继承上次会话");
          appInfo.sessionID = sessionID;
          updateSessionActivity("继承上次会话");
          return -1;
        } else {
          HJLogger.logVerbose("第一次进入，距离上次超时，开始新的会话");
          startNewSession(entranceSource);
          return 0;
        }
      } else {
        // 首次进入
        HJLogger.logVerbose("第一次进入，没有上次，开始新的会话");
        startNewSession(entranceSource);
        return 0;
      }
    }

    private void startNewSession(String entranceSource) {
      // The start time in ms becomes the session id, so it is positive and larger for each later
      // session.
      appInfo.sessionID = System.currentTimeMillis();
      // The session event is queued before the session-start event. Activity time is refreshed
      // only if the start event was built.
      insertSessionEvent();
      HJJsonObject info = appInfo.buildSessionStartEvent(entranceSource);
      if (info != null) {
        insertEvent(info);
        updateSessionActivity("会话开始，更新会话时间");
      }
    }

    private void insertSessionEvent() {
      HJJsonObject info = appInfo.buildSessionEvent();
      if (info != null) {
        insertEvent(info);
      }
    }

    private void updateSessionActivity(String where) {
      HJLogger.logVerbose("updateSessionActivity " + where);
      long time = System.currentTimeMillis();
      appInfo.lastActivityTime = time;
      // Saved as "sessionID|time", the format resumeOrStartSession parses back.
      String message = appInfo.sessionID + "|" + time;
      appInfo.getSharedPreferences().edit().putString(Constants.lastSession, message).apply();
    }

    /**
     * 插入事件到数据库。
     *
     * @param info 待插入事件
     * @return 数据库事件总数；调试模式下为Constants.UPLOAD_LIMIT；未插入时为-1。
     */
    private int insertEvent(HJJsonObject info) {
      // Once count reaches MAX_LOCAL_SIZE, new events are dropped until an upload lowers count.
      if (count >= Constants.MAX_LOCAL_SIZE) {
        HJLogger.logMessage("HuaJinSDK.HJCore", "本地存储事件超过最大值，事件将被丢弃。");
        return -1;
      }

      if (info == null) {
        return -1;
      }

      HJLogger.logVerbose("添加事件\n" + info.toString());
      count = dao.insertEvent(info);
      // In debug mode each insert reports UPLOAD_LIMIT, so every event schedules a flush.
      if (appInfo.debug) {
        return Constants.UPLOAD_LIMIT;
      } else {
        return (int) count;
      }
    }

    /**
     * 上传本地事件。
     *
     * @return 上传成功后剩余的本地事件数，否则为-1。
     */
    private int uploadEvents() {
      if (!appInfo.netConnectionUtils.isNetworkAvailable()) {
        HJLogger.logMessage("HuaJinSDK.HJCore", "网络不可用，暂停发送。");
        // Without a network, a retry flush is scheduled in 30 seconds.
        sendEmptyMessageDelayed(MESSAGE_CODE_FLUSH, 30 * 1000);
        return -1;
      }

      // Crossing into a new day resets the daily sent counter before the cap check.
      long currentDay = System.currentTimeMillis() / 1000 / (60 * 60 * 24);
      if (currentDay != todaySentDay) {
        todaySentCount = 0;
        todaySentDay = currentDay;
      }

      if (todaySentCount >= Constants.MAX_SEND_SIZE) {
        HJLogger.logMessage("HuaJinSDK.HJCore", "当日已达最大上传数，暂停发送事件。");
        return -1;
      }

      if (network == null) {
        network = new NetWorkUtils();
      }

      // s holds [last row _id, JSON array of events, event count], or is null when nothing can be
      // read.
      String[] s = dao.selectEvent();

      if (s == null) {
        return -1;
      }
      try {
        Map<String, String> map = new HashMap<String, String>();
        String event = appInfo.buildUploadPayload(s[1]).toString();

        HJLogger.logMessage("HuaJinSDK.HJCore", event);

        map.put("event", event);

        String path;
        String backupPath;
        // A configured upload path and its backup take precedence over the built-in endpoints.
        if (appInfo.uploadPath != null) {
          path = appInfo.uploadPath;
          backupPath = appInfo.backupUploadPath;
        } else {
          path = Constants.PATH_ENDPOINT;
          backupPath = Constants.BACKUP_PATH_ENDPOINT;
        }

        String code = network.postString(path, backupPath, map);
        // Only the code string "200" counts as success; any other result leaves the rows queued
        // for the next flush.
        if ("200".equals(code)) {
          int eventCount = Integer.parseInt(s[2]);
          String last = s[0];

          todaySentCount += eventCount;
          count -= eventCount;

          // Removes every row up to and including the batch's last _id.
          dao.deleteEvent(last);

          saveTodayTotal();

          HJLogger.logMessage("HuaJinSDK.HJCore", "发送成功，今日已发送" + todaySentCount + "条数据。");
          // The remaining local count is returned so handleMessage can decide on another flush.
          return (int) count;
        }
      } catch (Exception e) {
        HJLogger.logError("HuaJinSDK.HJCore", "发送数据出错。", e);
      }


      return -1;
    }

    private void saveTodayTotal() {
      // Written as "day|count", the format read back when the handler first initializes.
      String time = todaySentDay + "|" + todaySentCount;
      appInfo.getSharedPreferences().edit().putString(Constants.todayTotal, time).apply();
    }
  }
}
