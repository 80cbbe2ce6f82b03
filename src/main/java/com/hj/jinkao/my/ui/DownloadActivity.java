/*
 * Shows one subject's chapters and their videos as an expandable list, and lets the user start,
 * pause, queue or delete video downloads while mirroring the state of a bound download service.
 * The presenter supplies chapters and videos. Each video's saved download state and progress are
 * merged in from the local DAO, and later state changes are written both to the rows in
 * multiItemEntityList and to the DAO. A one-second timer posts the service's progress to the
 * main-thread handler, while a broadcast receiver and EventBus events bring in service status,
 * item taps and network changes. subjectChapterVideosBeen tracks the videos queued or downloading
 * here and controls the stop-all bar.
 */
package com.hj.jinkao.my.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.adapter.DownLoadAdapter;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DownLoadInfo;
import com.hj.jinkao.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.my.contract.CourserChapterListContract;
import com.hj.jinkao.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.service.DownloadService;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MediaUtil;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.SDUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadActivity extends BaseActivity implements CourserChapterListContract.View, MyStringCallback {
    LinearLayout llStopAll;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView tvUsable;
    RecyclerView rvCourseSubjectChapter;
    private DownLoadAdapter downLoadAdapter;
    /**
     * Backing list handed to the adapter. It holds chapter rows and video rows (item type 2), and
     * positions carried by events and clicks index into it.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    /**
     * Runs timerTask every second from initView until onDestroy cancels both the task and the
     * timer.
     */
    private Timer timter = new Timer();
    private DownloadedReceiver receiver;
    /**
     * Videos queued or downloading on this screen. It is seeded from the DAO after the list loads,
     * grown by add, and shrunk by remove or stop all; whether it is empty decides if llStopAll is
     * visible.
     */
    private List<CourseSubjectChapterVideosBean> subjectChapterVideosBeen = new ArrayList<>();
    private CourseChapterListPresenter courseChapterListPresenter;
    private String mSubjectId;
    private String mSubjectName;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    /**
     * Chapter that fetched videos are attached to. While the list is built it ends as the last
     * chapter that has videos; a chapter request event sets it to the tapped chapter.
     */
    private ChapterItem mCurrentChapter;
    private int mCurrentPostion;
    private int mCurrentVideoPostion;
    private String mCurrentExampointId;
    //下载服务
    private String videoId;
    private String title;
    /**
     * Set only once the service connects and null until then. Callers that may run before that
     * test for null.
     */
    private DownloadService.DownloadBinder binder;
    /**
     * bindServer replaces this instance before any bind happens, so the connection actually bound
     * and later unbound is the one created there.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    // 当前下载Id
    private String mCurrentVideoId = "";
    private String mCurrentVideoName = "";

    /**
     * Created on the thread that builds the activity, so its messages run on the main looper. what
     * 1 carries a definition result marker, and what 2 carries the video id from the timer for a
     * progress refresh.
     */
    private Handler handler = new Handler() {
        private int currentPosition = -1;
        // Last progress value applied, kept between messages so that an unchanged value skips the
        // full list scan and adapter refresh.
        private int currentProgress = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String json = (String) msg.obj;
                    // Only the dialog marker starts a download. The definition map is copied into
                    // the parallel arrays items and definitionMapKeys in HashMap iteration order.
                    if (json.equals(POPUP_DIALOG_MESSAGE)) {
                        // 下载视频分辨率设置
                        String[] items = new String[definitionMap.size()];
                        definitionMapKeys = new int[definitionMap.size()];
                        int j = 0;
                        for (Map.Entry<Integer, String> entry : definitionMap
                                .entrySet()) {
                            definitionMapKeys[j] = entry.getKey();
                            items[j] = entry.getValue();
                            j++;
                        }
                        //没有视频分辨率
                        if (definitionMapKeys.length == 0) {
                            showMessage("加载失败请重试");
                            return;
                        }
                        // 下载视频的播放分辨率
                        int key = definitionMapKeys[0];
                        videoId = mCurrentVideoId;
                        // Record name is the video id and definition key joined by a dash, for
                        // example id "abc" with key 1 gives "abc-1".
                        String downloadFile = videoId + "-" + key;
                        title = mCurrentVideoName;
                        File downloadRecord = MediaUtil.createFile(downloadFile, DownloadActivity.this);
                        if (downloadRecord == null) {
                            Toast.makeText(DownloadActivity.this, "创建文件失败",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                        downloader.setDownloadDefinition(key);
                        // If the service is unbound or stopped, it is started with the video id
                        // and title. Otherwise a broadcast is sent on the action
                        // DownloadedReceiver listens for, carrying no videoId, title, errorCode or
                        // status extras.
                        if (binder == null || binder.isStop()) {
                            Intent intent = new Intent(DownloadActivity.this, DownloadService.class);
                            intent.putExtra("videoId", videoId);
                            intent.putExtra("title", title);
                            startService(intent);
                        } else {
                            Intent intent1 = new Intent("demo.service.downloading");
                            sendBroadcast(intent1);
                        }
                    }
                    if (json.equals(GET_DEFINITION_ERROR)) {
                        showMessage("网络异常，请重试");
                    }
                    break;
                case 2:
                    // Local copy that shadows the videoId field; it is the currentDownloadVideoId
                    // the timer read when it posted.
                    String videoId = (String) msg.obj;//currentDownloadVideoId
                    if (videoId == null) {
                        return;
                    }
                    // Values of zero or less are ignored. For example, with 35 already applied, a
                    // reading of 35 returns early; a reading of 36 updates every row with this
                    // ccvid, saves the value as text under the row's exampoint id, and refreshes
                    // the adapter.
                    int progress = binder.getProgress();
                    if (progress > 0) {
                        if (currentProgress == progress) {
                            return;
                        }
                        currentProgress = progress;
                        for (int i = 0; i < multiItemEntityList.size(); i++) {
                            int type = multiItemEntityList.get(i).getItemType();
                            // 2 为视频条目
                            if (type == 2) {
                                CourseSubjectChapterVideosBean videosBean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                                if (videoId.equals(videosBean.getCcvid())) {
                                    videosBean.setDownPress(binder.getProgress());
                                    videosBean.setDownPressText(binder.getProgressText());
                                    chapterTestCenterDao.updateLoadSizeByTestID(videosBean.getExampointId(), binder.getProgress() + "");
                                }
                            }
                        }
                        downLoadAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    //获取清晰度对话框
    final String POPUP_DIALOG_MESSAGE = "dialogMessage";
    //获取清晰度失败
    final String GET_DEFINITION_ERROR = "getDefinitionError";
    /**
     * Hands definition results to the handler as Messages, so the list and service work happen on
     * the main looper instead of in the callback.
     */
    private OnProcessDefinitionListener onProcessDefinitionListener = new OnProcessDefinitionListener() {

        @Override
        public void onProcessException(DreamwinException e) {
            Message msg = new Message();
            msg.obj = GET_DEFINITION_ERROR;
            handler.sendMessage(msg);
        }

        @Override
        public void onProcessDefinition(HashMap<Integer, String> definitions) {
            // The map is stored in the field before posting because the handler reads
            // definitionMap when it runs. A null map posts nothing.
            definitionMap = definitions;
            if (definitionMap != null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = POPUP_DIALOG_MESSAGE;
                handler.sendMessage(msg);
            }

        }

    };
    /**
     * Volatile because the timer thread writes it when it adopts the service's id, while the main
     * thread reads and replaces it.
     */
    private volatile String currentDownloadVideoId;
    private Intent service;
    private boolean isBind;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Runs on the Timer's own thread. It touches no views: it only reads the binder and posts a
     * what 2 message.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (binder == null || binder.isStop()) {
                return;
            }
            // Adopts the service's video id only while none is known; after that, taps and
            // broadcasts are what replace it.
            if (currentDownloadVideoId == null) {
                currentDownloadVideoId = binder.getVideoId();
            }
            Message message = new Message();
            message.what = 2;
            message.obj = currentDownloadVideoId;
            handler.sendMessage(message);
        }
    };
    private ChapterTestCenterDao chapterTestCenterDao;
    private Downloader downloader;
    int[] definitionMapKeys;
    HashMap<Integer, String> definitionMap;
    boolean iswifi = true;
    public static HashMap<String, Downloader> downloaderHashMap = new HashMap<>();

    /**
     * Launch helper. The two extras are read back in onCreate under the same keys.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extras are absent, mSubjectId and mSubjectName stay null and are passed on as
        // null to the presenter and DAO.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");//subjectId
            mSubjectName = getIntent().getStringExtra("subjectName");//科目名字
        }
        setContentView(R.layout.activity_download);
    }

    @Override
    protected void findView() {


    }

    @Override
    protected void initView() {
        initBar();
        // The adapter wraps multiItemEntityList itself, so entries added to that list appear after
        // notifyDataSetChanged.
        downLoadAdapter = new DownLoadAdapter(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(this));
        rvCourseSubjectChapter.setAdapter(downLoadAdapter);

        chapterTestCenterDao = new ChapterTestCenterDao(this);
        //获取章节列表数据
        courseChapterListPresenter = new CourseChapterListPresenter(this, this);
        courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        receiver = new DownloadedReceiver();//下载成功广播接收器
        // Registered before the service is bound and the timer is started; it is unregistered in
        // onDestroy.
        registerReceiver(receiver, new IntentFilter("demo.service.downloading"));
        bindServer();

        // No initial delay, then a 1000 ms period.
        timter.schedule(timerTask, 0, 1000);


        // Divides the available size by 1024 to two decimals and labels it GB; for example, 20480
        // becomes 20 before the label.
        String size = "可用" + MathExtendUtils.divide(SDUtils.getSDAvailableSize(this), 1024.0, 2) + "GB";
        tvUsable.setText(size);

        // Requests storage read and write. Denial finishes the activity, and a grant needs no
        // further step.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        finish();
                    }
                }).start();

        // The dialog is created here and shown right away; showLoadingDialog closes any visible
        // one first.
        loadingDialog = LoadingDialog.createLoadingDialog(this,
                "数据请求中...");
        showLoadingDialog();


        // Watches Wi-Fi state, network state and connectivity actions; it is unregistered in
        // onDestroy.
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkConnectChangedReceiver, filter);
        // Enables the three @Subscribe handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("课程下载");
    }

    @Override
    protected void initListener() {
        // Every child click is handled as a delete. The row is cast to a video bean, so the
        // position must be a video row; the file at the DAO path is removed and the state becomes
        // "0" both in the list and in the DB.
        rvCourseSubjectChapter.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showMessage("删除");
                CourseSubjectChapterVideosBean videosBean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(position);
                String path = chapterTestCenterDao.getTestPathByTestId(videosBean.getExampointId());
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                upDateDownLoadState(videosBean.getCcvid(), "0");
                chapterTestCenterDao.updateStateByCcID(videosBean.getCcvid(), "0");

            }
        });
    }

    /**
     * Dispatches by view id for the back button and the stop-all bar.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.ll_stop_all:
                // For each queued video, sets state "4" in the list and the DB and removes it from
                // DownLoadListSingle. When the binder exists, it pauses and cancels the service's
                // download on each pass.
                for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
                    upDateDownLoadState(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                    DownLoadListSingle.getInstance().removeVideo(subjectChapterVideosBeen.get(i).getCcvid());
                    chapterTestCenterDao.updateStateByCcID(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                    if (binder != null) {
                        binder.pause();
                        binder.cancel();
                    }
                }
                // Clears the tracked list and hides the bar, matching what isShowStopAll would
                // decide for an empty list.
                subjectChapterVideosBeen.clear();
                llStopAll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closes first so dialogs never stack. After onDestroy it returns without showing
        // anything.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {

            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> subjectChapterBeen) {
        closeLoadingDialog();
        //获取列表内容
        if (null != subjectChapterBeen && subjectChapterBeen.size() > 0) {

            int currentPosition = 0;
            int chapterPosition = 0;
            if (subjectChapterBeen.size() > 0) {
                for (int i = 0; i < subjectChapterBeen.size(); i++) {
                    CourseSubjectChapterBean chapterBean = subjectChapterBeen.get(i);
                    ChapterItem chapterItem = new ChapterItem(chapterBean.getChapterName(), chapterBean.getChapterId());
                    if (chapterBean.getVideos() != null && chapterBean.getVideos().size() > 0) {
                        mCurrentChapter = chapterItem;
                        //章节试题缓存数据
                        int count = chapterTestCenterDao.getTestCenterCountByChapterId(chapterItem.getmChapterId());
                        if (chapterBean.getVideos().size() != count) {
                            try {
                                Log.i("tag", "downloadactivity add1");
                                chapterTestCenterDao.addTestCenterList(chapterBean.getVideos());
                            } catch (Exception e) {

                            }

                        }
                        // Saved states for this chapter, matched to server videos by exampoint id
                        // below.
                        List<CourseSubjectChapterVideosBean> videosBeen = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                        //处理最后观看视频
                        for (int j = 0; j < chapterBean.getVideos().size(); j++) {

                            CourseSubjectChapterVideosBean videosBean = chapterBean.getVideos().get(j);
                            // Videos flagged "1" mark the last watched video. Each later match
                            // overwrites the earlier one, so the last flagged video across all
                            // chapters wins, and currentPosition is its index inside its own
                            // chapter.
                            if ("1".equals(videosBean.getIslastvideo())) {
                                mCurrentVideoId = videosBean.getCcvid();
                                mCurrentVideoName = videosBean.getExampointName();
                                mCurrentExampointId = videosBean.getExampointId();
                                currentPosition = j;
                            }
                            // Copies the saved state from the first matching exampoint id and then
                            // breaks. For state "4", the saved load size is parsed as an int into
                            // the progress bar value.
                            for (int k = 0; k < videosBeen.size(); k++) {
                                if (videosBean.getExampointId().equals(videosBeen.get(k).getExampointId())) {
                                    videosBean.setDownLoadState(videosBeen.get(k).getDownLoadState());

                                    if (videosBeen.get(k).getDownLoadState().equals("4")
                                            ) {
                                        videosBean.setDownPress(
                                                Integer.parseInt(
                                                        chapterTestCenterDao.getLoadSizeByTestId(videosBean.getExampointId())
                                                )
                                        );
                                    }
                                    break;
                                }
                            }
                            chapterItem.addSubItem(videosBean);

                        }
                        // Index of the last chapter that has videos. Because chapters are added
                        // without expanding, this is also its row in the list if the list started
                        // out empty.
                        chapterPosition = i;
                    }
                    multiItemEntityList.add(chapterItem);

                }
                //章节缓存数据
                int count = chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
                if (subjectChapterBeen.size() != count) {
                    try {
                        chapterTestCenterDao.addChapterList(subjectChapterBeen);
                    } catch (Exception e) {

                    }
                }
            }
            //如果没有最后一个视频，默认加载列表第一个
            if ("".equals(mCurrentVideoId) && mCurrentChapter != null) {
                mCurrentVideoId = mCurrentChapter.getSubItem(0).getCcvid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                chapterPosition = 0;
                currentPosition = 0;
            }

            downLoadAdapter.notifyDataSetChanged();
            downLoadAdapter.loadMoreComplete();
            // Expands the chosen chapter, then scrolls to its row plus one plus the video index;
            // for example, chapter row 2 with video 3 scrolls to row 6.
            downLoadAdapter.expand(chapterPosition);
            if (null != rvCourseSubjectChapter)
                rvCourseSubjectChapter.scrollToPosition(chapterPosition + 1 + currentPosition);

            // Seeds the tracked queue from the subject's stored videos so that the stop-all bar
            // reflects earlier downloads.
            List<CourseSubjectChapterVideosBean> videosBeen = chapterTestCenterDao.getTestBySubjectId(mSubjectId);
            if (null != videosBeen && videosBeen.size() > 0) {
                subjectChapterVideosBeen.addAll(videosBeen);
            }
            isShowStopAll();
        }
    }
    //====================章节列表 回调===================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoWithDownEvent downEvent) {
        if (null != downEvent) {
            if (NetworkStateUtils.connectAble(this)) {
                showLoadingDialog();
                mCurrentPostion = downEvent.getmPostion();
                mCurrentChapter = (ChapterItem) multiItemEntityList.get(mCurrentPostion);
                courseChapterListPresenter.getChapterListByChapterId(downEvent.getmChapterID());
            }
        }
    }

    // ==================章节列表_对应章节下视频 回调===================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadVideoItemOnclickEvent downloadVideoItemOnclickEvent) {
        if (null != downloadVideoItemOnclickEvent) {

            mCurrentVideoId = downloadVideoItemOnclickEvent.getVideoID();
            mCurrentVideoName = downloadVideoItemOnclickEvent.getVideoName();
            mCurrentVideoPostion = downloadVideoItemOnclickEvent.getPostion();
            //下载完毕
            String loadStatus = chapterTestCenterDao.getStateByTestId(downloadVideoItemOnclickEvent.getExampointId());
            if (loadStatus.equals("2")) {

            } else {
                if (binder == null || binder.isStop()) {// 当前未在下载，直接启动下载服务
                    // Recorded before the service starts, so the timer and later taps compare
                    // against this id.
                    currentDownloadVideoId = mCurrentVideoId;

                    DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                    //添加
                    DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                    add(mCurrentVideoId);
                    Intent intent = new Intent(this, DownloadService.class);
                    intent.putExtra("videoId", mCurrentVideoId);
                    intent.putExtra("title", mCurrentVideoName);
                    startService(intent);
                    upDateDownLoadState(currentDownloadVideoId, "1");
                    chapterTestCenterDao.updateStateByCcID(currentDownloadVideoId, "1");

                } else {
                    // videoId 相同
                    if (currentDownloadVideoId.equals(mCurrentVideoId)) {
                        // Only statuses 200 and 300 are handled; any other status leaves
                        // everything unchanged.
                        int downStatus = binder.getDownloadStatus();
                        switch (downStatus) {
                            case 200:
                                //正在下载中，停止
                                binder.pause();
                                binder.cancel();

                                showMessage("暂停");
                                //移出
                                DownLoadListSingle.getInstance().removeVideo(mCurrentVideoId);
                                remove(mCurrentVideoId);

                                upDateDownLoadState(currentDownloadVideoId, "4");
                                chapterTestCenterDao.updateStateByCcID(currentDownloadVideoId, "4");
                                break;
                            case 300:
                                //开始下载
                                binder.download();
                                showMessage("开始");
                                upDateDownLoadState(currentDownloadVideoId, "1");
                                DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                                //添加
                                DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                                add(mCurrentVideoId);
                                break;
                        }
                    } else {// 相异状态为排队、暂停


                        // Presence in DownLoadListSingle means the video is already queued, so a
                        // second tap pauses it and drops it from both queues.
                        if (DownLoadListSingle.getInstance().hasVideo(mCurrentVideoId)) {//暂停
                            upDateDownLoadState(mCurrentVideoId, "4");
                            chapterTestCenterDao.updateStateByCcID(mCurrentVideoId, "4");
                            //移出
                            DownLoadListSingle.getInstance().removeVideo(mCurrentVideoId);
                            remove(mCurrentVideoId);

                        } else {//开始
                            //等待
                            DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                            //添加
                            DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                            add(mCurrentVideoId);
                            upDateDownLoadState(mCurrentVideoId, "3");
                            chapterTestCenterDao.updateStateByCcID(mCurrentVideoId, "3");
                        }
                    }
                }

            }

            // Re-evaluated after every branch because add and remove may have changed the tracked
            // list.
            isShowStopAll();
        }
    }

    /**
     * Removes every entry with this ccvid. The i-- keeps the index on the element that shifted in;
     * for example, removing b from [a,b,b,c] also checks the second b.
     */
    private void remove(String mCurrentVideoId) {
        //移出
        for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
            CourseSubjectChapterVideosBean videosBean = subjectChapterVideosBeen.get(i);
            if (mCurrentVideoId.equals(videosBean.getCcvid())) {
                subjectChapterVideosBeen.remove(videosBean);
                i--;
            }
        }
    }

    /**
     * Appends each video row whose ccvid matches, with no check for duplicates; remove later drops
     * all copies.
     */
    private void add(String mCurrentVideoId) {
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            int type = multiItemEntityList.get(i).getItemType();
            if (type == 2) {
                CourseSubjectChapterVideosBean videosBean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                if (videosBean.getCcvid() != null && videosBean.getCcvid().equals(mCurrentVideoId)) {
                    subjectChapterVideosBeen.add(videosBean);
                }
            }
        }
    }

    /**
     * The bar is shown exactly when at least one video is tracked.
     */
    private void isShowStopAll() {
        if (subjectChapterVideosBeen.size() > 0) {
            llStopAll.setVisibility(View.VISIBLE);
        } else {
            llStopAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> subjectChapterBeen, String mySubjectId, String mySubjectName, String subjectClassify) {

    }

    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> subjectChapterVideos) {
        closeLoadingDialog();
        if (null != subjectChapterVideos && subjectChapterVideos.size() > 0) {
            //章节试题缓存数据
            int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
            if (subjectChapterVideos.size() != count) {
                try {
                    Log.i("tag", "downloadactivity add2");
                    chapterTestCenterDao.addTestCenterList(subjectChapterVideos);
                } catch (Exception e) {

                }
            }
            List<CourseSubjectChapterVideosBean> videosBeen = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
            // Taken from the adapter rather than from mCurrentChapter; both were set from the same
            // position by the request event.
            ChapterItem chapterItem = (ChapterItem) downLoadAdapter.getItem(mCurrentPostion);
            for (CourseSubjectChapterVideosBean videosBean : subjectChapterVideos) {

                for (int k = 0; k < videosBeen.size(); k++) {
                    if (videosBean.getExampointId().equals(videosBeen.get(k).getExampointId())) {
                        videosBean.setDownLoadState(videosBeen.get(k).getDownLoadState());

                        if (videosBeen.get(k).getDownLoadState().equals("4")
                                ) {
                            videosBean.setDownPress(
                                    Integer.parseInt(
                                            chapterTestCenterDao.getLoadSizeByTestId(videosBean.getExampointId())
                                    )
                            );
                        }
                        break;
                    }
                }
                chapterItem.addSubItem(videosBean);
            }
            downLoadAdapter.notifyDataSetChanged();
            downLoadAdapter.expand(mCurrentPostion);
        }
    }

    @Override
    public void onBefore(int method) {
        showLoadingDialog();
    }

    /**
     * Reads stateCode and result. A "success" code stores result under "isccup", and any other
     * code stores "0". Malformed JSON or a missing key throws JSONException, which is printed, and
     * nothing is saved.
     */
    @Override
    public void onSuccess(int method, String json) {
        try {
            JSONObject object = new JSONObject(json);
            String stateCode = object.getString("stateCode");
            String result = object.getString("result");
            if ("success".equals(stateCode)) {
                SharePreferencesUtil.saveData(this, "isccup", result);
            } else {
                SharePreferencesUtil.saveData(this, "isccup", "0");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(int method, String errorMsg) {
        // Shows the error text as a short toast.
        showMessage(errorMsg);
    }

    @Override
    public void onAfter(int method) {

        closeLoadingDialog();
    }

    /**
     * 更新下载状态
     *
     * @param mCurrentVideoId
     */
    private void upDateDownLoadState(String mCurrentVideoId, String state) {
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            int type = multiItemEntityList.get(i).getItemType();
            if (type == 2) {
                CourseSubjectChapterVideosBean videosBean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);

                if (mCurrentVideoId.equals(videosBean.getCcvid())) {
                    videosBean.setDownLoadState(state);
                }
            }
        }
        downLoadAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定下载服务
     */
    private void bindServer() {
        // Each call builds a fresh connection and replaces the field. BIND_AUTO_CREATE creates the
        // service if needed, and binder is filled in asynchronously when it connects.
        service = new Intent(this, DownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (DownloadService.DownloadBinder) service;

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    // ======================网络状态 回调===================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent stateMessageEvent) {
        if (stateMessageEvent.getNetWorkState().equals("0")) {
            ToastUtils.showShort(this, "网络连接已断开");
        } else if (stateMessageEvent.getNetWorkState().equals("1")) {

        } else if (stateMessageEvent.getNetWorkState().equals("2")) {
            iswifi = false;
            CommonDialogUtils.showSingleButtonDialoag(this, "当前正在使用移动网络，确定继续下载视频？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {
                    for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
                        upDateDownLoadState(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                        chapterTestCenterDao.updateStateByCcID(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                        if (binder != null) {
                            binder.pause();
                            binder.cancel();
                        }
                    }
                    DownLoadListSingle.getInstance().removeAll();
                    llStopAll.setVisibility(View.GONE);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        unregisterReceiver(receiver);
        timerTask.cancel();
        timter.cancel();
        isBind = false;
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        unregisterReceiver(networkConnectChangedReceiver);
        EventBus.getDefault().unregister(this);
    }

    // 广播接收
    private class DownloadedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isBind) {// 重新绑定
                bindServer();
            }
            if (intent.getStringExtra("videoId") != null) {
                currentDownloadVideoId = intent.getStringExtra("videoId");
            }

            String title = "";
            if (intent.getStringExtra("title") != null) {
                title = intent.getStringExtra("title");
            }
            // A missing errorCode gives -1, which falls through to the status checks.
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                upDateDownLoadState(currentDownloadVideoId, "4");
                return;
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                binder.cancel();
                upDateDownLoadState(currentDownloadVideoId, "4");
                return;

            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                Toast.makeText(context, "下载失败，请检查帐户信息", Toast.LENGTH_SHORT).show();
                upDateDownLoadState(currentDownloadVideoId, "4");

                return;
            }
            // A missing status gives -1, which matches neither check and changes nothing.
            int status = intent.getIntExtra("status", -1);
            if (status == 200) {// 开始下载
                upDateDownLoadState(currentDownloadVideoId, "1");
            }

            if (status == 400) {
                showMessage(title + "下载完成");
                upDateDownLoadState(currentDownloadVideoId, "2");


                remove(currentDownloadVideoId);

                isShowStopAll();
                //诸葛IO
                ZhugeSDK.getInstance().track(DownloadActivity.this, "下载考点");
            }
        }
    }
}
