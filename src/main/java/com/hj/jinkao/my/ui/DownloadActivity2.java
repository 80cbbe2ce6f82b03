/*
 * Shows a course subject's chapters and videos and drives their downloads from one screen. It
 * requests the chapter list and merges each server video with the download state stored in
 * ChapterTestCenterDao. It then restores an interrupted download or a waiting queue. A click flows
 * through handleItemClickEvent, preSigningVideoItem and downLoadCourse, then startSingingVideo
 * asks AliVideoPresenter to authenticate, and authenCallBack hands the result to startDownload.
 * mDownloadTask holds the running task and mPreDownloadQueue holds waiting ones. The completion
 * and error callbacks clear mDownloadTask and call autoDownloadNextVideo, so the next waiting item
 * starts. State strings are written in both the row beans and the DAO: "1" while a download runs,
 * "4" when stopped, "5" when waiting, "0" on delete or cancel.
 */
package com.hj.jinkao.my.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.http.AliVideoContract;
import com.hj.jinkao.aliyunplayer.http.AliVideoPresenter;
import com.hj.jinkao.aliyunplayer.listener.AliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.CourseDownLoadUtil;
import com.hj.jinkao.aliyunplayer.utils.CourseDownloader;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.adapter.DownLoadAdapter2;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DownLoadDeleteEvent;
import com.hj.jinkao.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.my.contract.CourserChapterListContract;
import com.hj.jinkao.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.utils.CommonDialogUtils;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three callback contracts: the chapter-list presenter, the video
 * authentication presenter, and a string network callback whose onSuccess stores a flag in
 * preferences.
 */
public class DownloadActivity2 extends BaseActivity implements CourserChapterListContract.View, MyStringCallback, AliVideoContract.View {
    @BindView(R.id.ll_stop_all)
    LinearLayout llStopAll;
    @BindView(R.id.rv_course_subject_chapter)
    RecyclerView rvCourseSubjectChapter;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    private CourseChapterListPresenter courseChapterListPresenter;
    private DownLoadAdapter2 downLoadAdapter;
    /**
     * Flat list backing the adapter, holding ChapterItem rows and video rows (item type 2, cast to
     * CourseSubjectChapterVideosBean). Indices here are used directly as adapter positions by
     * updateDownLoadState, getVideoBeanItem and the delete handler.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private String mSubjectId;

    private Activity mActivity;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy and checked first in the download callbacks and showLoadingDialog, so
     * callbacks arriving after destruction leave the UI alone.
     */
    private boolean mIsDestroyed;
    private ChapterTestCenterDao mChapterCenterDao;

    ImageView mybarIvBack;
    TextView mybarTvTitle;

    /**
     * Chapter whose videos were last requested; showCourseChapterList also uses it to choose a
     * first video when none is marked as last watched.
     */
    private ChapterItem mCurrentChapter;
    /**
     * Index in multiItemEntityList of the chapter whose video list is awaited;
     * showCourseChapterVideoList adds the videos to the item at this index and expands it.
     */
    private int mCurrentPostion;
    /**
     * Starts empty; showCourseChapterList tests for "" to decide whether a last-watched video was
     * found. Clicks overwrite it, and the pause timer and cancel-wait branch act on whatever id it
     * holds.
     */
    private String mCurrentVideoId = "";

    private AliVideoPresenter aliVideoPresenter;
    /**
     * The download currently in progress, or null when idle. downLoadCourse queues new manual
     * requests while it is set, and isShowStopAll shows the stop button only while it is set.
     */
    private CourseSubjectChapterVideosBean mDownloadTask;
    /**
     * Holds a download that was still stored as "1" when the list was rebuilt. Both places that
     * add to it require it to be empty first, so it holds at most one item and is cleared as soon
     * as that item is restarted.
     */
    private List<CourseSubjectChapterVideosBean> mGoneDownloadQueue = new LinkedList<>(); // 被中断的下载任务
    /**
     * FIFO of videos in state "5"; autoDownloadNextVideo always takes index 0, and the rebuild
     * methods skip items it already contains.
     */
    private List<CourseSubjectChapterVideosBean> mPreDownloadQueue = new LinkedList<>(); // 将要下载的队列
    /**
     * Set once in onCreate to HQ audio and SD video, and passed to every
     * CourseDownLoadUtil.getDownloader call.
     */
    private AliVodDownloaderConfig mDownloadConfig = new AliVodDownloaderConfig();

    /**
     * 是不是在自动下载
     */
    private boolean isAutoDownload;

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    /**
     * Puts two extras, but onCreate reads back only subjectId.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, DownloadActivity2.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent() != null) {
            this.mSubjectId = this.getIntent().getStringExtra("subjectId");
        }
        mActivity = this;
        setContentView(R.layout.activity_download);
        // Fixed download quality for every task started from this screen.
        mDownloadConfig.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition("HQ"));
        mDownloadConfig.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition("SD"));
        // Created before any click can trigger startSingingVideo, which calls authentication on
        // it.
        aliVideoPresenter = new AliVideoPresenter(this, this);
    }

    @Override
    protected void findView() {

    }

    /**
     * Wires the adapter to the shared list, requests the chapter list, shows free space, asks for
     * storage permission, opens the loading dialog and registers for network and EventBus events.
     */
    @Override
    protected void initView() {
        initBar();
        mIsDestroyed = false;

        // The adapter receives the same list instance, so later additions appear after
        // notifyDataSetChanged without rebinding.
        downLoadAdapter = new DownLoadAdapter2(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(this));
        rvCourseSubjectChapter.setAdapter(downLoadAdapter);

        // Video row clicks arrive as events carrying video id, exampoint id and name, and all go
        // through handleItemClickEvent.
        downLoadAdapter.setOnItemClickListener(new DownLoadAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(DownloadVideoItemOnclickEvent onItemClickEvent) {
                handleItemClickEvent(onItemClickEvent);
            }
        });

        mChapterCenterDao = new ChapterTestCenterDao(this);

        courseChapterListPresenter = new CourseChapterListPresenter(this, this);
        // Asynchronous; the result is delivered to showCourseChapterList, which also closes the
        // loading dialog opened below.
        courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);


        //显示可用空间
        String sdSizeDisplay = "可用" + MathExtendUtils.divide(SDUtils.getSDAvailableSize(this), 1024.0, 2) + "GB";
        // Shows the value from SDUtils.getSDAvailableSize divided by 1024.0 through
        // MathExtendUtils.divide (last argument 2), labeled with GB.
        tvUsable.setText(sdSizeDisplay);

        // 读写权限
        AndPermission.with(this)
                .permission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // If either storage permission is denied the screen closes, so downloads
                        // are never started without it.
                        finish();
                    }
                })
                .start();

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        // Kept open until the chapter list arrives; showLoadingDialog first closes any dialog
        // already showing, so calling it again never stacks dialogs.
        showLoadingDialog();

        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkConnectChangedReceiver, filter);
        // Enables both onEventMainThread subscribers; unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initBar(){
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("课程下载");

    }

    @Override
    protected void initListener() {
        // Handles a child click on a row as a delete. It finds the stored file path by exampoint
        // id, removes that file if present, resets the row to "0", and drops the downloader stored
        // under that exampoint id in the application map. It then posts DownLoadDeleteEvent with
        // the video id for other subscribers.
        rvCourseSubjectChapter.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showMessage("删除");
                // The click position indexes multiItemEntityList directly and is cast to a video
                // bean.
                CourseSubjectChapterVideosBean chapterVideoItem = (CourseSubjectChapterVideosBean) multiItemEntityList.get(position);
                String path = mChapterCenterDao.getTestPathByTestId(chapterVideoItem.getExampointId());
                Log.i("fzg22","delete path="+path);
                File file = new File(path);
                if(file.exists()){
                    file.delete();
                }
                updateDownLoadState(chapterVideoItem.getAlivid(), "0");
                Myapplication.getInstance().getCourseDownloaderMap().remove(chapterVideoItem.getExampointId());
                EventBus.getDefault().post(new DownLoadDeleteEvent(chapterVideoItem.getAlivid()));
            }
        });
    }

    /**
     * The back arrow reuses onBackPressed, so it also stops the running download and finishes
     * after the delay.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                onBackPressed();
                break;
            case R.id.ll_stop_all:
                // Stops only the current task and marks it "4"; items waiting in mPreDownloadQueue
                // keep state "5" and are not started here.
                if (mDownloadTask != null) {
                    updateDownLoadState(mDownloadTask.getAlivid(), "4");
                    CourseDownLoadUtil.getDownloader(mDownloadTask.getExampointId(),this,mDownloadConfig).stop();
                }
                mDownloadTask = null;
                llStopAll.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 下载
     */
    private void preSigningVideoItem() {

        // On Wi-Fi the download starts directly. Otherwise a confirm dialog asks first, and only
        // the positive button looks up the video and starts it; the negative button does nothing.
        boolean wifi = NetworkStateUtils.isWifi(this);
        if (wifi) {
            // Looks the bean up by mCurrentVideoId, which handleItemClickEvent set just before
            // calling this; null means the id is not in the list and nothing happens.
            CourseSubjectChapterVideosBean item = getVideoBeanItem(mCurrentVideoId);
            if (item != null) {
                downLoadCourse(item);
            }
        } else {
            CommonDialogUtils.showDoubleButtonDialoag(this, "当前正在使用移动网络，确定继续下载视频？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {
                    CourseSubjectChapterVideosBean item = getVideoBeanItem(mCurrentVideoId);
                    if (item != null) {
                        downLoadCourse(item);
                    }
                }

                @Override
                public void onNegtiveClick() {
                }
            });
        }
    }


    /**
     * Starts the head of the waiting queue. isAutoDownload is set first so downLoadCourse starts
     * it at once instead of queueing it behind mDownloadTask. Example: with queue [A, B], A
     * becomes the task and is marked "1", and the queue becomes [B]; B starts when A completes,
     * errors or is paused. An empty queue leaves everything unchanged.
     */
    private void autoDownloadNextVideo() {
        Log.i("tag", "mPreDownloadQueue size=" + mPreDownloadQueue.size());
        if (mPreDownloadQueue.size() > 0) {
            isAutoDownload = true;
            Log.i("tag", "downLoadCourse-自动下载");
            downLoadCourse(mPreDownloadQueue.get(0));
            updateDownLoadState(mPreDownloadQueue.get(0).getAlivid(), "1");
            // Removed only after get(0) was read twice above; removing first would start and mark
            // the wrong item.
            mPreDownloadQueue.remove(0);
        }
    }

    /**
     * 下载
     *
     * @param preDownload
     */
    private void downLoadCourse(CourseSubjectChapterVideosBean preDownload) {
        // Auto mode always replaces mDownloadTask and starts. In manual mode, a busy task makes
        // the new item go to the queue end marked "5"; otherwise it becomes the task.
        // isAutoDownload stays true until a completion, error, pause or manual click resets it.
        if (isAutoDownload) {
            this.mDownloadTask = preDownload;
            startSingingVideo(preDownload);
        } else {
            if (this.mDownloadTask != null) {
                mPreDownloadQueue.add(preDownload);
                Log.i("tag", "mPreDownloadQueue.add");
                updateDownLoadState(preDownload.getAlivid(), "5");
            } else {
                this.mDownloadTask = preDownload;
                startSingingVideo(preDownload);
            }
        }
    }

    /**
     * 更新下载状态
     *
     * @param newState
     */
    private void updateDownLoadState(String videoId, String newState) {
        // Linear scan over video rows for the first matching alivid. The match is updated in
        // memory, persisted through the DAO and redrawn. With no match nothing changes, and
        // videoId must not be null because equals is called on it.
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            if (multiItemEntityList.get(i).getItemType() == 2) {
                CourseSubjectChapterVideosBean videoItem = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                if (videoId.equals(videoItem.getAlivid())) {
                    videoItem.setDownLoadState(newState);
                    mChapterCenterDao.updateOrStoreVideo(videoItem);
                    downLoadAdapter.notifyItemChanged(i);
                    Log.i("tag", "upDateDownLoadState=" + mChapterCenterDao.getStateByTestId(videoItem.getExampointId()));
                    return;
                }
            }
        }
    }

    /**
     * 下载
     *
     * @param item
     */
    private void startSingingVideo(CourseSubjectChapterVideosBean item) {
        // Authentication needs only the video id and title here; the cover is left empty. The
        // answer comes back asynchronously in authenCallBack.
        AliVideoBean startVideoItem = new AliVideoBean();
        startVideoItem.setVideoId(item.getAlivid());
        startVideoItem.setCoverThumbUrl("");
        startVideoItem.setTitle(item.getExampointName());
        aliVideoPresenter.authentication(startVideoItem);
    }

    /**
     * 下载
     *
     * @param aliVodVideoInfo
     */
    @Override
    public void authenCallBack(AliVodVideoInfo aliVodVideoInfo) {
        // A failed authentication (null) leaves the task as is, still marked with its earlier
        // state.
        if (aliVodVideoInfo == null) {
            return;
        }


        // The task may have been cleared meanwhile by stop-all, a pause or onDestroy; the
        // authentication result is then discarded.
        if (mDownloadTask == null) {
            return;
        }

        Log.i("tag", "开始下载=" + mDownloadTask.getExampointName());

        // Uses mDownloadTask rather than the authenticated request, so the result is applied to
        // whatever task is current when it arrives.
        CourseDownloader courseDownloader = CourseDownLoadUtil.getDownloader(mDownloadTask.getExampointId(),this,mDownloadConfig);
        startDownload(courseDownloader, aliVodVideoInfo, mDownloadTask);
        updateDownLoadState(mDownloadTask.getAlivid(), "1");
    }

    /**
     * 下载
     *
     * @param sts
     * @param item
     */
    private void startDownload(CourseDownloader aliVodDownloader, AliVodVideoInfo sts, final CourseSubjectChapterVideosBean item) {
        // The loading dialog stays up until the prepared callback closes it.
        showLoadingDialog();
        CourseDownLoadUtil.getInstance().starSingleDown(aliVodDownloader, sts.getVidSts(), item, new AliVodDownloaderListener() {
            @Override
            public void onAliVodDownloaderPrepared(CourseSubjectChapterVideosBean item, MediaInfo mClipInfo) {
                // Like every callback below, this returns early after onDestroy; the error and
                // completion callbacks log before that check.
                if (mIsDestroyed) return;
                closeLoadingDialog();
                updateDownLoadState(item.getAlivid(), "1");
            }


            /**
             * 进度
             * @param item
             * @param uprogress
             */
            @Override
            public void onAliVodDownloaderDownloadingProgress(CourseSubjectChapterVideosBean item, int uprogress) {
                if (mIsDestroyed) return;
                // getVideoBeanItem also refreshes adapterIndex, so the row redrawn below is the
                // bean's current position even after chapters were expanded.
                CourseSubjectChapterVideosBean videoItem = getVideoBeanItem(item.getAlivid());
                if (videoItem != null && downLoadAdapter != null) {
                    videoItem.setDownPress(uprogress);
                    // Passing a payload lets RecyclerView rebind the row partially instead of a
                    // full rebind on every progress tick.
                    downLoadAdapter.notifyItemChanged(videoItem.getAdapterIndex(), "itemChanged");
                }
            }

            /**
             * 错误
             * @param item
             * @param errorInfo
             */
            @Override
            public void onAliVodDownloaderError(CourseSubjectChapterVideosBean item, ErrorInfo errorInfo) {
                Log.i("tag", "onAliVodDownloaderError=" + item.getExampointName() + ";msg=" + errorInfo.getMsg() + ";code=" + errorInfo.getCode());
                if (mIsDestroyed) return;
                // Writes the item's own current state back, which persists it and redraws the row
                // without choosing a new value.
                updateDownLoadState(item.getAlivid(), item.getDownLoadState());
                // Clearing auto mode and the task before autoDownloadNextVideo lets the next
                // queued item start; if the queue is empty the screen stays idle.
                isAutoDownload = false;
                mDownloadTask = null;
                Log.i("tag", "发生错误后自动");
                autoDownloadNextVideo();
            }


            /**
             * 完成
             * @param item
             */
            @Override
            public void onAliVodDownloaderCompletion(CourseSubjectChapterVideosBean item) {
                Log.i("tag", "onAliVodDownloaderCompletion=" + item.getExampointName()+";mIsDestroyed="+mIsDestroyed);
                if (mIsDestroyed) return;
                // Same as the error path: persist the item's state, clear the task, then advance
                // the queue.
                updateDownLoadState(item.getAlivid(), item.getDownLoadState());
                isAutoDownload = false;
                mDownloadTask = null;
                Log.i("tag", "完成自动");
                autoDownloadNextVideo();
                // Called after the queue advanced, so the stop button reflects whether a next task
                // started.
                isShowStopAll();
                // Announces completion by video id with an empty second argument, then records an
                // analytics event.
                EventBus.getDefault().post(new DownLoadFinishEvent(item.getAlivid(),""));
                //上报数据
                ZhugeSDK.getInstance().track(DownloadActivity2.this, "下载考点");
            }

            /**
             * 进度
             * @param item
             * @param progress
             */
            @Override
            public void onAliVodDownloaderProcessingProgress(CourseSubjectChapterVideosBean item, int progress) {


            }


        });
    }

    /**
     * 按视频ID查找列表中的视频
     *
     * @param videoId
     * @return
     */
    private CourseSubjectChapterVideosBean getVideoBeanItem(String videoId) {
        // Linear scan over video rows by alivid. It returns null when absent and, as a side
        // effect, stores the found row's index in adapterIndex for later notifyItemChanged calls.
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            if (multiItemEntityList.get(i).getItemType() == 2) {
                CourseSubjectChapterVideosBean videoItem = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                if (videoId.equals(videoItem.getAlivid())) {
                    videoItem.setAdapterIndex(i);
                    return videoItem;
                }
            }
        }
        return null;
    }

    @Override
    public void showLoadingEorr(String msg) {

    }

    /**
     * showMessage
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // Also used as the presenter's message callback and for the network onError.
        ToastUtils.showShort(this, message);
    }

    /**
     * 章节列表信息
     *
     * @param courseSubjectChapterBeanList
     * @param videoId
     * @param postion
     * @param chapterId
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String videoId, String postion, String chapterId) {

    }

    /**
     * 章节列表信息
     *
     * @param courseSubjectChapterBeanList
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        // Builds one ChapterItem per chapter. A chapter with videos becomes mCurrentChapter and
        // currentChapterPoistion, so both end up at the last such chapter. A video flagged
        // islastvideo "1" sets mCurrentVideoId and its index. Each video is matched by exampoint
        // id against DAO rows to restore state, progress and the two queues. The method then
        // resumes a download, expands the chosen chapter and scrolls to the video.
        Log.i("fzg", "showCourseChapterList");
        closeLoadingDialog();

        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            int currentChapterPoistion = 0;
            int currentChapterVideoPostion = 0;
            for (int i = 0; i < courseSubjectChapterBeanList.size(); i++) {
                CourseSubjectChapterBean fanDomBean = courseSubjectChapterBeanList.get(i);
                ChapterItem item = new ChapterItem(fanDomBean.getChapterName(), fanDomBean.getChapterId());
                if (fanDomBean.getVideos() != null && fanDomBean.getVideos().size() > 0) {
                    mCurrentChapter = item;
                    currentChapterPoistion = i;
                    // All stored videos are reloaded for every chapter that has videos and
                    // compared by exampoint id.
                    List<CourseSubjectChapterVideosBean> videoBeanList = mChapterCenterDao.getAllVideos();
                    for (int k = 0; k < fanDomBean.getVideos().size(); k++) {
                        CourseSubjectChapterVideosBean subItem = fanDomBean.getVideos().get(k);
                        if ("1".equals(subItem.getIslastvideo())) {
                            currentChapterVideoPostion = k;
                            mCurrentVideoId = subItem.getAlivid();
                        }

                        for (int j = 0; j < videoBeanList.size(); j++) {
                            CourseSubjectChapterVideosBean videoItem = videoBeanList.get(j);
                            if (subItem.getExampointId().equals(videoItem.getExampointId())) {
                                Log.i("tag", "localVideoBean1 name=" + videoItem.getExampointName() +";ExampointId="+videoItem.getDownLoadState());
                                // A stopped download ("4") gets its stored loaded size back as
                                // progress; an empty stored size leaves progress unset.
                                if ("4".equals(videoItem.getDownLoadState())) {
                                    String size = mChapterCenterDao.getLoadSizeByTestId(videoItem.getExampointId());
                                    if (!TextUtils.isEmpty(size)) {
                                        subItem.setDownPress(Float.parseFloat(size));
                                    }
                                }
                                // A row still stored as "1" was running when the screen last
                                // closed. If a task already runs it is demoted to "5". Otherwise
                                // the first such row is kept to resume, and any further one is
                                // demoted to "5" in memory and in the DAO.
                                if ("1".equals(videoItem.getDownLoadState())) {
                                    if (mDownloadTask != null) {
                                        videoItem.setDownLoadState("5");
                                        mChapterCenterDao.updateStateByCcID(videoItem.getAlivid(), "5");
                                    } else {
                                        if (mGoneDownloadQueue.size() == 0) {
                                            mGoneDownloadQueue.add(videoItem);
                                        } else {
                                            videoItem.setDownLoadState("5");
                                            mChapterCenterDao.updateStateByCcID(videoItem.getAlivid(), "5");
                                        }
                                    }
                                }

                                // Runs after the demotion above, so a row just turned into "5"
                                // also joins the waiting queue; contains() prevents adding it
                                // twice.
                                if (videoItem.getDownLoadState().equals("5")) {
                                    if (!mPreDownloadQueue.contains(videoItem)) {
                                        mPreDownloadQueue.add(videoItem);
                                        Log.i("tag", "wati=" + videoItem.getExampointName());
                                    }
                                }

                                // The list row takes the stored state; the queues hold the DAO
                                // beans, which is why later updates look rows up by alivid.
                                subItem.setDownLoadState(videoItem.getDownLoadState());
                                break;
                            }
                        }
                        item.addSubItem(subItem);
                    }
                }
                multiItemEntityList.add(item);
            }

            // No video was flagged as last watched. If no chapter had videos, the first chapter's
            // videos are requested separately and this method returns before expanding or
            // resuming; otherwise the first video of mCurrentChapter becomes current and the
            // scroll goes to the top.
            if ("".equals(mCurrentVideoId)) {

                if (mCurrentChapter == null) {
                    mCurrentChapter = (ChapterItem) multiItemEntityList.get(0);
                    mCurrentPostion = 0;
                    courseChapterListPresenter.getChapterListByChapterId(courseSubjectChapterBeanList.get(0).getChapterId());
                    return;
                } else {
                    currentChapterVideoPostion = 0;
                    currentChapterPoistion = 0;
                    mCurrentVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                }
            }
            // Resuming the interrupted download takes priority over the waiting queue. The
            // interrupted row keeps its "1" state and restarts through authentication.
            if (mDownloadTask == null) {
                if (mGoneDownloadQueue.size() > 0) {
                    mDownloadTask = mGoneDownloadQueue.get(0);
                    mGoneDownloadQueue.clear();
                    startSingingVideo(mDownloadTask);
                } else if (mPreDownloadQueue.size() > 0) {
                    Log.i("tag", "初始化自动");
                    autoDownloadNextVideo();
                }
            }
            downLoadAdapter.notifyDataSetChanged();
            downLoadAdapter.loadMoreComplete();
            // Before expansion the list holds only chapter rows, so the chapter index equals its
            // adapter position.
            downLoadAdapter.expand(currentChapterPoistion);
            if (rvCourseSubjectChapter != null) {
                // Example: chapter index 3 expanded and last video at k = 2 gives position 3 + 1 +
                // 2 = 6, the chapter row plus its header offset plus the video index.
                rvCourseSubjectChapter.scrollToPosition(currentChapterPoistion + 1 + currentChapterVideoPostion);
            }
            isShowStopAll();
        }
    }

    /**
     * 单个章节列表信息
     *
     * @param courseSubjectChapterList
     */
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterList) {
        // Answer to a per-chapter request from onEventMainThread or the fallback in
        // showCourseChapterList. It merges stored state exactly as showCourseChapterList does,
        // adds the videos to the chapter at mCurrentPostion, resumes a download if idle, and
        // expands that chapter.
        closeLoadingDialog();
        Log.i("fzg123", "showCourseChapterVideoList");
        if (courseSubjectChapterList != null && courseSubjectChapterList.size() > 0) {
            List<CourseSubjectChapterVideosBean> videoBeanList = mChapterCenterDao.getAllVideos();
            // The chapter row is read from the adapter at mCurrentPostion, which must have been
            // set before the request was sent.
            ChapterItem item = (ChapterItem) downLoadAdapter.getItem(mCurrentPostion);
            for (CourseSubjectChapterVideosBean subItem : courseSubjectChapterList) {
                for (int j = 0; j < videoBeanList.size(); j++) {
                    CourseSubjectChapterVideosBean videoItem = videoBeanList.get(j);
                    if (subItem.getExampointId().equals(videoItem.getExampointId())) {
                        Log.i("tag", "localVideoBean2 name=" + videoItem.getExampointName()+";ExampointId"+videoItem.getExampointId());
                        if (videoItem.getDownLoadState().equals("4")) {
                            String size = mChapterCenterDao.getLoadSizeByTestId(videoItem.getExampointId());
                            if (!TextUtils.isEmpty(size)) {
                                subItem.setDownPress(Float.parseFloat(size));
                            }
                        }
                        if ("1".equals(videoItem.getDownLoadState())) {

                            if (mDownloadTask != null) {
                                videoItem.setDownLoadState("5");
                                mChapterCenterDao.updateStateByCcID(videoItem.getAlivid(), "5");
                            } else {
                                if (mGoneDownloadQueue.size() == 0) {
                                    mGoneDownloadQueue.add(videoItem);
                                } else {
                                    videoItem.setDownLoadState("5");
                                    mChapterCenterDao.updateStateByCcID(videoItem.getAlivid(), "5");
                                }
                            }
                            Log.i("tag","mGoneDownloadQueue add="+videoItem.getExampointName());
                        }

                        if (videoItem.getDownLoadState().equals("5")) {
                            if (!mPreDownloadQueue.contains(videoItem)) {
                                mPreDownloadQueue.add(videoItem);
                            }

                        }

                        subItem.setDownLoadState(videoItem.getDownLoadState());
                        break;
                    }
                }

                item.addSubItem(subItem);
            }

            // Same resume order as in showCourseChapterList: the interrupted row first, then the
            // head of the waiting queue.
            if (mDownloadTask == null) {
                if (mGoneDownloadQueue.size() > 0) {
                    mDownloadTask = mGoneDownloadQueue.get(0);
                    mGoneDownloadQueue.clear();
                    startSingingVideo(mDownloadTask);
                } else if (mPreDownloadQueue.size() > 0) {
                    Log.i("tag", "初始化自动2");
                    autoDownloadNextVideo();
                }
            }
            downLoadAdapter.notifyDataSetChanged();
            downLoadAdapter.expand(mCurrentPostion);

        }
    }


    /**
     * Chooses the action from the state stored in the DAO for the exampoint id, not from the row
     * bean. "2" does nothing. "1" pauses. "5" cancels waiting. Any other value, including null,
     * "0" and "4", starts a download through preSigningVideoItem.
     */
    public void handleItemClickEvent(DownloadVideoItemOnclickEvent event) {
        if (event != null) {
            mCurrentVideoId = event.getVideoID();
            String state = mChapterCenterDao.getStateByTestId(event.getExampointId());
            Log.i("tag", "name=" + event.getVideoName() + "state=" + state);
            if ("2".equals(state)) {

            } else if ("1".equals(state)) {
                showMessage("暂停任务");
                CourseDownloader courseDownloader =CourseDownLoadUtil.getDownloader(event.getExampointId(),this,mDownloadConfig);
                if (courseDownloader != null) {
                    courseDownloader.stop();
                }
                // The task is cleared, marked "4" and the queue advanced only when a 500 ms timer
                // completes on the main thread, using mCurrentVideoId as it is at that moment.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                isAutoDownload = false;
                                mDownloadTask = null;
                                updateDownLoadState(mCurrentVideoId, "4");
                                Log.i("tag", "停止自动");
                                autoDownloadNextVideo();
                                isShowStopAll();
                            }
                        });
            } else if ("5".equals(state)) {
                showMessage("取消等待");
                updateDownLoadState(mCurrentVideoId, "0");
                if (mPreDownloadQueue.size() > 0) {
                    Iterator<CourseSubjectChapterVideosBean> iterator = mPreDownloadQueue.iterator();
                    while (iterator.hasNext()) {
                        CourseSubjectChapterVideosBean subItem = iterator.next();
                        if (subItem.getAlivid().equals(mCurrentVideoId)) {
                            iterator.remove();
                        }
                    }

                }
            } else {
                // Manual start: auto mode is cleared so downLoadCourse queues the item if another
                // task is running.
                isAutoDownload = false;
                preSigningVideoItem();
            }

            // For a pause this runs before the timer clears mDownloadTask, so the stop button
            // stays visible until the timer fires.
            isShowStopAll();
        }
    }


    /**
     * 章节列表信息
     *
     * @param requestChapterVideoWithDownEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoWithDownEvent requestChapterVideoWithDownEvent) {
        // Fetches one chapter's videos only when a connection is available; otherwise the request
        // is silently dropped. Position and chapter are recorded first because
        // showCourseChapterVideoList reads mCurrentPostion when the answer arrives.
        if (requestChapterVideoWithDownEvent != null) {
            boolean isNetWorkAccessGranted = NetworkStateUtils.connectAble(this);
            if (isNetWorkAccessGranted) {
                showLoadingDialog();
                mCurrentPostion = requestChapterVideoWithDownEvent.getmPostion();
                mCurrentChapter = (ChapterItem) multiItemEntityList.get(mCurrentPostion);
                courseChapterListPresenter.getChapterListByChapterId(requestChapterVideoWithDownEvent.getmChapterID());
            }
        }

    }


    /**
     * 判断是否显示停止按钮
     */
    private void isShowStopAll() {
        // Keeps the stop button tied to mDownloadTask; called after every change of the task.
        if (mDownloadTask != null) {
            llStopAll.setVisibility(View.VISIBLE);
        } else {
            llStopAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps only one dialog visible; after onDestroy the dialog is never shown
        // again.
        closeLoadingDialog();
        if (mIsDestroyed) return;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * 网络回调
     *
     * @param id
     */
    @Override
    public void onBefore(int id) {
        showLoadingDialog();
    }

    /**
     * 网络回调
     *
     * @param id
     * @param response
     */
    @Override
    public void onSuccess(int id, String response) {
        // Expects JSON with stateCode and result. result is saved under "isccup" when stateCode is
        // "success", otherwise "0" is saved. A missing key or malformed text is caught and nothing
        // is saved.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String stateCode = jsonObject.getString("stateCode");
            String result = jsonObject.getString("result");
            if ("success".equals(stateCode)) {
                SharePreferencesUtil.saveData(this, "isccup", result);
            } else {
                SharePreferencesUtil.saveData(this, "isccup", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 网络回调
     *
     * @param id
     * @param message
     */
    @Override
    public void onError(int id, String message) {
        showMessage(message);
    }

    /**
     * 网络回调
     *
     * @param id
     */
    @Override
    public void onAfter(int id) {
        closeLoadingDialog();
    }

    boolean iswifi = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent netWorkMessageEvent) {
        // "0" shows a disconnect toast, "1" is ignored, and "2" sets iswifi to false; no branch
        // here sets it back to true.
        if (netWorkMessageEvent.getNetWorkState().equals("0")) {
            ToastUtils.showShort(this, "网络连接已断开");
        } else if (netWorkMessageEvent.getNetWorkState().equals("1")) {
        } else if (netWorkMessageEvent.getNetWorkState().equals("2")) {
            iswifi = false;
        }
    }


    @Override
    public void onBackPressed() {
        // Stops the running downloader but leaves its stored state unchanged here. A row still
        // stored as "1" is picked up for resumption by showCourseChapterList on the next open. The
        // screen closes only when the 500 ms timer completes, through finish and ActivityManager,
        // without calling the superclass method.
        if (mDownloadTask != null) {
            Log.i("tag", "stop run task+" + mDownloadTask.getExampointName());
            CourseDownloader courseDownloader =CourseDownLoadUtil.getDownloader(mDownloadTask.getExampointId(),mActivity,mDownloadConfig);
            if (courseDownloader != null) {
                courseDownloader.stop();
            }
        }
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (mActivity != null) {
                            mActivity.finish();
                            ActivityManager.getInstance().killActivity(mActivity);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the task and sets mIsDestroyed so late authentication, download and dialog
        // callbacks return early, then undoes the receiver and EventBus registrations made in
        // initView.
        super.onDestroy();
        isAutoDownload = false;
        mDownloadTask = null;
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

}
