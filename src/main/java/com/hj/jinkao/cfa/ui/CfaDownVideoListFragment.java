/*
 * Shows one course stage as an expandable three-level list (modules, readings, videos) and runs a
 * single-slot download queue for its video rows. The presenter loads the tree; showAllModles,
 * showReadings and showPoints match each video to its stored CfaPointDao record by alivid, which
 * restores its state and progress and rebuilds the waiting and resume queues. A tap arrives as a
 * DownloadVideoEvent and goes through preSigningVideoItem, signingVideoItem and downLoadCourse.
 * From there the item either waits in mPreDownloadQueue or becomes mDownloadTask and is sent for
 * signing. authenCallBack then starts the downloader, whose callbacks record the outcome, free
 * mDownloadTask and pull the next queued item. initView has to run before any event or callback is
 * handled, because it creates the adapter and the DAO and registers the subscriber.
 */
package com.hj.jinkao.cfa.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.hj.jinkao.aliyunplayer.listener.CfaAliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.CfaCourseDownLoadUtil;
import com.hj.jinkao.aliyunplayer.utils.CfaCourseDownloader;
import com.hj.jinkao.cfa.adapter.VideoDownloadListAdapter;
import com.hj.jinkao.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.cfa.contract.CfaDownVideoListContract;
import com.hj.jinkao.cfa.event.CfaDownFinishEvent;
import com.hj.jinkao.cfa.event.DeleteCfaVideoEvent;
import com.hj.jinkao.cfa.event.DownloadVideoEvent;
import com.hj.jinkao.cfa.event.GetPointByModleIdRequestEventWithDown;
import com.hj.jinkao.cfa.event.GetReadingByModleIdRequestEventWithDown;
import com.hj.jinkao.cfa.presenter.VideoListPresenter;
import com.hj.jinkao.db.dao.CfaPointDao;
import com.hj.jinkao.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CfaDownVideoListFragment extends Fragment implements CfaDownVideoListContract.View, AliVideoContract.View {

    /**
     * Both are read from the arguments in onCreate. mStageId is compared with each incoming
     * event's stage id, so only the fragment for the matching stage reacts to a shared EventBus
     * event.
     */
    private String mCourseId;
    private String mStageId;

    /**
     * Set to true at the end of onDestroy and back to false by initView. The downloader's
     * prepared, error and completion callbacks check it so they do not touch the list or the DAO
     * once the fragment is gone.
     */
    protected boolean mIsDestroyed = false;

    /**
     * Kept across onCreateView calls, so the list and its expansion state survive while the view
     * is detached and re-attached.
     */
    private View view;
    RecyclerView rvVideoList;
    protected Dialog loadingDialog;

    /**
     * Holds one stored record per video, keyed by alivid, with its state, path and partial load
     * size. It is created in initView, and each state change made through updateDownLoadState is
     * written here.
     */
    private CfaPointDao mCfaPointDao;

    //普通列表用

    private List<MultiItemEntity> videoList = new ArrayList<>();
    /**
     * The adapter gets this same list instance, so its expand calls insert child rows into it.
     * Indices carried by events and touch positions refer to this flattened order: type 0 for
     * modules, 1 for readings and 2 for videos.
     */
    private VideoDownloadListAdapter videoListAdapter;

    private VideoListPresenter mVideoListPresenter;
    private AliVideoPresenter aliVideoPresenter;

    /**
     * Set in onCreate to the "LD" definition for both audio and video, and passed to every
     * getDownloader lookup in this class.
     */
    private AliVodDownloaderConfig mDownloadConfig;
    /**
     * The single download slot. It is set when signing starts and cleared on error, completion, a
     * manual stop, a signing failure and onDestroy. While it is non-null, a manual download
     * request is queued instead of started.
     */
    private VideoListVideosBean mDownloadTask;

    //上次未完成、需要继续的下载任务
    private List<VideoListVideosBean> mGoneDownloadQueue = new LinkedList<>();

    //未来等待下载队列
    private List<VideoListVideosBean> mPreDownloadQueue = new LinkedList<>();
    //是否自动往下下载
    private boolean isAutoDownload;

    /**
     * The "courseId" and "stageId" keys written here are the ones onCreate reads back.
     */
    public static CfaDownVideoListFragment newInstance(String courseId, String stageId) {
        CfaDownVideoListFragment fragment = new CfaDownVideoListFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("stageId", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned only in initView, which is why onDestroy null-checks it before unbinding.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseId = getArguments().getString("courseId");
            mStageId = getArguments().getString("stageId");
        }

        // The presenter built below reports signing results back to this fragment through
        // authenCallBack and showLoadingEorr.
        mDownloadConfig = new AliVodDownloaderConfig();
        //设置音频清晰度
        mDownloadConfig.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition("LD"));
        //设置视频清晰度
        mDownloadConfig.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition("LD"));
        // 阿里云视频业务逻辑
        aliVideoPresenter = new AliVideoPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // A View can have only one parent. Adding the cached view to a new container while it is
        // still attached elsewhere would throw, so it is detached from its old parent first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            //1.填充视图
            view = inflater.inflate(R.layout.fragment_cfa_down_video_list, null);
            //判断有没有初始化一个fragment
            if (getParentActivityInstance() != null) {
                // Only the first tab that becomes visible initializes here. Once the parent
                // activity has recorded that, every later onCreateView initializes right away. A
                // hidden tab created first returns its view bare and initializes once it is shown.
                if (getParentActivityInstance().isFirstTabFragmentInited()) {
                    //如果已初始化过一个fragment,则初始化这个视频列表
                    initView();
                    Log.i("tag", "firstTabInited");
                } else {
                    //这个里面只加载第一次用户看到的那个界面
                    if (getUserVisibleHint()) {
                        Log.i("tag", "getUserVisibleHint");
                        initView();
                        getParentActivityInstance().setFirstTabFragmentInited(true);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Returns null while the fragment is detached or hosted by another activity; every caller
     * checks for that.
     */
    private CfaDownloadActivity getParentActivityInstance() {
        if (getActivity() instanceof CfaDownloadActivity) {
            return (CfaDownloadActivity) getActivity();
        } else {
            return null;
        }
    }

    /**
     * This can be called before onCreateView, while view is still null. In that case
     * initialization waits for the getUserVisibleHint branch in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible();
            // A null mVideoListPresenter is what marks the fragment as not yet initialized.
            // initView assigns it, so this branch runs initView at most once.
            if (view != null && mVideoListPresenter == null) {
                initView();
                if (getParentActivityInstance() != null) {
                    getParentActivityInstance().setFirstTabFragmentInited(true);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;

    /**
     * This must run only once per instance: EventBus refuses to register the same subscriber
     * twice, and a second receiver registration would never be unregistered. onDestroy undoes the
     * subscriber, receiver and binding set up here.
     */
    protected void initView() {
        mIsDestroyed = false;
        // Binding comes first, because rvVideoList is used a few lines below.
        unbinder = ButterKnife.bind(this, view);
        // The dialog is only created here. It is shown and closed when the presenter calls
        // showLoadingDialog and closeLoadingDialog.
        initLoadingDialog("数据加载中...");

        // Asks for all modules of this course stage; the result comes back in showAllModles, which
        // fills videoList.
        mVideoListPresenter = new VideoListPresenter(getActivity(), this);
        mVideoListPresenter.getAllModleWithOneModleVideos(mCourseId, mStageId);

        rvVideoList.setHasFixedSize(true);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoListAdapter = new VideoDownloadListAdapter(videoList, mStageId);
        rvVideoList.setAdapter(videoListAdapter);
        // Subscribes to the tap and lazy-load events below, which are delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        mCfaPointDao = new CfaPointDao(getActivity());
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // 监听wifi的打开与关闭，与wifi的连接无关
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); // 监听wifi的连接状态即是否连上了一个有效无线路由
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 监听网络的改变
        // The receiver is registered on the host activity and unregistered there in onDestroy.
        getActivity().registerReceiver(mNetworkConnectChangedReceiver, intentFilter);

        // Asks for storage read and write access for the downloaded files. If the user denies it,
        // the host activity is finished; if access is granted, nothing else happens.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ((CfaDownloadActivity) (getActivity())).finish();
                    }
                })
                .start();

        initListener();
    }

    protected void initListener() {
        // A child click on a video row deletes its download. It removes the stored file if a
        // record exists, resets the row to "0" (which also rewrites the record), drops the
        // app-wide downloader for that alivid and broadcasts the deletion. The position indexes
        // videoList directly.
        rvVideoList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListItemLevel2 videoListItemLevel2 = (VideoListItemLevel2) videoList.get(position);
                // Returns the stored record for this alivid, or null when nothing was stored, in
                // which case there is no file path to delete.
                VideoListVideosBean videoListVideosBean = mCfaPointDao.isHasPiontByCCid(videoListItemLevel2.getVideoListVideosBean().getAlivid());
                if (videoListVideosBean != null) {
                    //文件路径
                    File file = new File(videoListVideosBean.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                updateDownLoadState(videoListItemLevel2.getVideoListVideosBean().getAlivid(), "0");
                Myapplication.getInstance().getCfaCourseDownloaderMap().remove(videoListItemLevel2.getVideoListVideosBean().getAlivid());
                EventBus.getDefault().post(new DeleteCfaVideoEvent(videoListItemLevel2.getVideoListVideosBean().getAlivid()));
            }
        });
    }

    //////////////////////////////////////一系列的有关下载
    private void preSigningVideoItem() {
        // On Wi-Fi the download starts at once. On mobile data the user must confirm first;
        // choosing the negative button leaves the row as it was.
        if (NetworkStateUtils.isWifi(getActivity())) {
            //wifi直接下载，数据流量弹出提示
            signingVideoItem();
        } else {
            CommonDialogUtils.showDoubleButtonDialoag(getActivity(), "当前正在使用移动网络，确定继续下载视频？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {
                    signingVideoItem();
                }

                @Override
                public void onNegtiveClick() {
                }
            });
        }
    }

    //从适配器拿到对应的VideoListVideosBean进行下载
    private void signingVideoItem() {
        // Finds the video row whose alivid equals mCurrentDowningCCId, which the tap event set,
        // and hands it to downLoadCourse. If no row matches, the tap has no effect.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getItemType() == 2) {
                VideoListVideosBean videoListVideosBean = ((VideoListItemLevel2) videoList.get(i)).getVideoListVideosBean();
                if (videoListVideosBean.getAlivid() != null && videoListVideosBean.getAlivid().equals(mCurrentDowningCCId)) {
                    Log.i("tag", "downLoadCourse-点击签权");
                    downLoadCourse(videoListVideosBean);
                    return;
                }
            }
        }
    }

    //开始签权
    private void startSingingVideo(VideoListVideosBean videoListVideosBean) {
        // The signing request carries only the video id and title, with an empty cover URL. The
        // result arrives asynchronously in authenCallBack on success, or in showLoadingEorr on
        // failure.
        AliVideoBean bean = new AliVideoBean();

        bean.setVideoId(videoListVideosBean.getAlivid());
        bean.setCoverThumbUrl("");
        bean.setTitle(videoListVideosBean.getSname());
        aliVideoPresenter.authentication(bean);

    }

    //空闲时自动下载
    private void autoDownloadNextVideo() {
        Log.i("tag", "mPreDownloadQueue size=" + mPreDownloadQueue.size());
        // Takes the head of the waiting queue. For example, with the queue [A, B], A becomes
        // mDownloadTask and shows "1", leaving [B]; when A finishes or fails, B is taken next. The
        // head is read twice before remove(0), so both reads refer to A.
        if (mPreDownloadQueue.size() > 0) {
            // Setting this flag forces downLoadCourse to start the item instead of queueing it
            // again behind a stale slot.
            isAutoDownload = true;
            Log.i("tag", "downLoadCourse-自动下载");
            downLoadCourse(mPreDownloadQueue.get(0));
            updateDownLoadState(mPreDownloadQueue.get(0).getAlivid(), "1");
            mPreDownloadQueue.remove(0);
        }
    }


    //修改下载状态
    private void updateDownLoadState(String mCurrentDowningCCId, String downLoadState) {
        // The parameter shadows the field of the same name, so only the argument is matched here.
        // The first video row with that alivid is updated, written in full to the DAO and redrawn.
        // If no row with that id is currently in videoList, nothing is stored.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getItemType() == 2) {
                VideoListItemLevel2 videoListItemLevel2 = (VideoListItemLevel2) videoList.get(i);
                if (videoListItemLevel2.getVideoListVideosBean().getAlivid().equals(mCurrentDowningCCId)) {
                    Log.i("tag", "upDateDownLoadState getPname=" + videoListItemLevel2.getVideoListVideosBean().getPname());
                    videoListItemLevel2.getVideoListVideosBean().setDownLoadState(downLoadState);
                    mCfaPointDao.updateOrStoreVideo(videoListItemLevel2.getVideoListVideosBean());
                    videoListAdapter.notifyItemChanged(i);
                    //刷新完UI退出
                    return;
                }
            }
        }
    }


    //自动下载时直接签权；否则有下载任务时加入等待队列，没有则开始签权
    private void downLoadCourse(VideoListVideosBean videoListVideosBean) {
        if (isAutoDownload) {
            mDownloadTask = videoListVideosBean;
            startSingingVideo(mDownloadTask);
        } else {
            //当前有下载任务,等待状态
            if (mDownloadTask != null) {
                mPreDownloadQueue.add(videoListVideosBean);
                updateDownLoadState(mCurrentDowningCCId, "5");
            } else {
                mDownloadTask = videoListVideosBean;
                startSingingVideo(mDownloadTask);
            }
        }
    }

    //签权的回调，signingVideoItem签权时的回调
    @Override
    public void authenCallBack(AliVodVideoInfo aliVodVideoInfo) {

        // Both checks drop a signing result that no longer has a task to attach to, such as one
        // whose task was stopped or cleared by onDestroy while signing was pending.
        if (aliVodVideoInfo == null) {
            return;
        }
        if (mDownloadTask == null) {
            return;
        }
        Log.i("tag", "开始下载=" + mDownloadTask.getRname());
        if (getActivity() == null || TextUtils.isEmpty(mDownloadTask.getAlivid())) {
            return;
        }

        //开始下载，从下载控制器拿到下载器
        CfaCourseDownloader cfaCourseDownloader = CfaCourseDownLoadUtil.getDownloader(mDownloadTask.getAlivid(), getActivity(), mDownloadConfig);
        //添加下载任务器

        startDownload(cfaCourseDownloader, aliVodVideoInfo, mDownloadTask);

        //更新下载状态
        updateDownLoadState(mDownloadTask.getAlivid(), "1");
    }

    //开始下载
    private void startDownload(CfaCourseDownloader downloader, AliVodVideoInfo aliVodVideoInfo, VideoListVideosBean mDownLoadCours) {
        // 开始下载
        CfaCourseDownLoadUtil.getInstance().starSingleDown(downloader, aliVodVideoInfo.getVidSts(), mDownLoadCours, new CfaAliVodDownloaderListener() {
            // Each callback receives the bean of the download it belongs to, so state updates
            // target that video rather than whatever mDownloadTask holds at that moment.
            @Override
            public void onAliVodDownloaderPrepared(VideoListVideosBean videoListVideosBean, MediaInfo mediaInfo) {
                if (mIsDestroyed) {
                    //退出
                    return;
                }

                updateDownLoadState(videoListVideosBean.getAlivid(), "1");
            }

            @Override
            public void onAliVodDownloaderDownloadingProgress(VideoListVideosBean videoListVideosBean, int i) {
                // Progress is kept only in memory and redrawn with the "itemChanged" payload, so
                // the row gets a partial refresh without a DAO write on every tick.
                VideoListVideosBean itemBean = getVideoBeanItem(videoListVideosBean.getAlivid());
                if (itemBean != null) {
                    itemBean.setDownPress(i);
                    videoListAdapter.notifyItemChanged(itemBean.getAdapterIndex(), "itemChanged");
                }
            }

            @Override
            public void onAliVodDownloaderProcessingProgress(VideoListVideosBean videoListVideosBean, int i) {

            }

            @Override
            public void onAliVodDownloaderError(VideoListVideosBean videoListVideosBean, ErrorInfo errorInfo) {
                if (mIsDestroyed) {
                    //退出
                    return;
                }
                Log.i("tag", "onAliVodDownloaderError=" + errorInfo.getMsg());
                // The failed video is marked "4". The slot is then freed before
                // autoDownloadNextVideo runs; otherwise the next item would be queued again
                // instead of started.
                updateDownLoadState(videoListVideosBean.getAlivid(), "4");

                //更新下载状态,拿到遍历下载的项的Id,更新下载状态为出错，重新调用下载方法获取下一个下载的对象
                //空出位置去下载下一个
                isAutoDownload = false;
                mDownloadTask = null;
                autoDownloadNextVideo();

            }

            @Override
            public void onAliVodDownloaderCompletion(VideoListVideosBean videoListVideosBean) {
                if (mIsDestroyed) {
                    //退出
                    return;
                }
                Log.i("tag", "onAliVodDownloaderCompletion");
                // The order matters here. The row is marked "2" and the slot is freed before the
                // next queued item starts, and only then are the finish event and the analytics
                // event sent.
                updateDownLoadState(videoListVideosBean.getAlivid(), "2");

                //空出位置去下载下一个
                isAutoDownload = false;
                mDownloadTask = null;
                autoDownloadNextVideo();

                // 通知下载完成
                EventBus.getDefault().post(new CfaDownFinishEvent(videoListVideosBean.getAlivid()));
                // 诸葛统计
                ZhugeSDK.getInstance().track(getActivity(), "下载考点");
            }

        });
    }

    /**
     * A linear scan over the flattened list. As a side effect it stores the row's current index in
     * adapterIndex, so the progress refresh hits the right row even after expansions have shifted
     * positions. It returns null when the video is not in videoList.
     */
    private VideoListVideosBean getVideoBeanItem(String videoId) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getItemType() == 2) {
                VideoListItemLevel2 videoListItemLevel2 = (VideoListItemLevel2) videoList.get(i);
                if (videoId.equals(videoListItemLevel2.getVideoListVideosBean().getAlivid())) {
                    videoListItemLevel2.getVideoListVideosBean().setAdapterIndex(i);
                    return videoListItemLevel2.getVideoListVideosBean();
                }
            }
        }
        return null;
    }


    /**
     * The signing request for mDownloadTask failed: the task is marked failed and the slot goes to
     * the next queued item.
     */
    @Override
    public void showLoadingEorr(String msg) {
        // A failure that arrives while no task is set is ignored.
        if (mDownloadTask != null) {
            updateDownLoadState(mDownloadTask.getAlivid(), "4");
            isAutoDownload = false;
            mDownloadTask = null;
            autoDownloadNextVideo();
        }
    }

    //获取第一级目录
    @Override
    public void showAllModles(List<VideoListModleBean> videoListModleBeans, String modleId) {
        Log.i("tag", "showAllModles size=" + (videoListModleBeans == null ? 0 : videoListModleBeans.size()));
        // An empty or null result only refreshes the list; nothing is added, and neither resume
        // nor queue handling runs.
        if (videoListModleBeans == null || videoListModleBeans.size() <= 0) {
            videoListAdapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < videoListModleBeans.size(); i++) {
            VideoListModleBean videoListModleBean = videoListModleBeans.get(i);

            VideoListItemLevel0 videoListItemLevel0 = new VideoListItemLevel0(videoListModleBean);

            // Modules without readings still get a level-0 row, just with no children. Note that
            // the stored records are read again for every reading.
            if (videoListModleBean.getReads() != null && videoListModleBean.getReads().size() > 0) {
                //如果大于0,添加第二级目录
                for (VideoListReadsBean videoListReadsBean : videoListModleBean.getReads()) {

                    VideoListItemLevel1 videoListItemLevel1 = new VideoListItemLevel1(videoListReadsBean);
                    videoListItemLevel0.addSubItem(videoListItemLevel1);

                    //先获取所有已下载的课程，然后添加到课程
                    List<VideoListVideosBean> mPionts = mCfaPointDao.getAllPionts();

                    //一级菜单下面二级菜单，
                    if (videoListReadsBean.getVideos() != null && videoListReadsBean.getVideos().size() > 0) {
                        //videoListModleBean已下载的课程设置给videoListReadsBean
                        for (VideoListVideosBean videoListVideosBean : videoListReadsBean.getVideos()) {
                            if (mPionts != null && mPionts.size() > 0) {
                                for (int j = 0; j < mPionts.size(); j++) {
                                    VideoListVideosBean item = mPionts.get(j);
                                    //如果已下载课程中存在了videoListModleBean
                                    if (videoListVideosBean.getAlivid() != null && videoListVideosBean.getAlivid().equals(item.getAlivid())) {
                                        Log.i("tag", "name=" + item.getSname() + ";state=" + item.getDownLoadState());

                                        //校正开机状态下载标识
                                        if ("1".equals(item.getDownLoadState())) {
                                            // Corrects records left at "1" by a previous session.
                                            // While no task is set, only the first one found
                                            // becomes the resume candidate. For example, with
                                            // stored records A and B both at "1", A goes into
                                            // mGoneDownloadQueue, while B is set to "5" in memory
                                            // and in the DAO and then joins the waiting queue
                                            // below.
                                            if (mDownloadTask != null) {
                                                //直接置为等待状态
                                                item.setDownLoadState("5");
                                                mCfaPointDao.updateStateByCcId(item.getAlivid(), "5");
                                            } else {
                                                if (mGoneDownloadQueue.size() == 0) {
                                                    mGoneDownloadQueue.add(item);
                                                } else {
                                                    //直接置为等待状态
                                                    item.setDownLoadState("5");
                                                    mCfaPointDao.updateStateByCcId(item.getAlivid(), "5");
                                                }
                                            }
                                        }

                                        //等待状态的加入等待下载队列
                                        if (item.getDownLoadState().equals("5") && !mPreDownloadQueue.contains(item)) {
                                            // The list's own bean is queued here, which is the
                                            // same object its level-2 row holds.
                                            mPreDownloadQueue.add(videoListVideosBean);
                                            Log.i("tag", "wati1=" + videoListVideosBean.getSname());
                                        }

                                        // A stopped or failed download gets back its partial
                                        // progress from the stored load size. That text must parse
                                        // as a float, since Float.parseFloat throws on anything
                                        // else.
                                        if ("4".equals(item.getDownLoadState())) {
                                            final String loadSize = mCfaPointDao.getLoadSizeByTestId(item.getAlivid());
                                            if (!TextUtils.isEmpty(loadSize)) {
                                                //没有完成下载完成之前则显示百分比
                                                float floadSize = Float.parseFloat(loadSize);
                                                videoListVideosBean.setDownPress(floadSize);
                                                Log.i("tag", "ExampointName1=" + videoListVideosBean.getPname() + "---press=" + floadSize);
                                            }
                                        }

                                        //第三级目录下载状态由已下载课程数据库确定
                                        videoListVideosBean.setDownLoadState(item.getDownLoadState());
                                        // The first stored record with a matching alivid decides
                                        // the state.
                                        break;
                                    }
                                }
                            } else {
                                // With no stored records at all, every video starts at "0".
                                videoListVideosBean.setDownLoadState("0");
                            }

                            // Only type 1 videos are attached as children. Other types were still
                            // matched against the stored records above.
                            VideoListItemLevel2 videoListItemLevel2 = new VideoListItemLevel2(videoListVideosBean);
                            //判断视频类别，type=1则是考点
                            if (videoListItemLevel2.getVideoListVideosBean().getType() == 1) {
                                videoListItemLevel1.addSubItem(videoListItemLevel2);
                            }
                        }
                    }
                }

            }

            // The module is added after its whole subtree is built, so the expand loop below can
            // open it in a single pass.
            videoList.add(videoListItemLevel0);


        }

        //当前没有下载任务时，继续未完成的任务或开始等待中的任务
        if (mDownloadTask == null) {
            // An interrupted download takes priority over the waiting queue. It becomes
            // mDownloadTask directly and goes to signing without passing through
            // downLoadCourse, and the queue is cleared so it resumes only once. This check
            // runs once all modules have been read, so the interrupted download in any module
            // starts before waiting items, and other "1" items are demoted to "5".
            if (mGoneDownloadQueue.size() > 0) {
                Log.i("tag", "初始化继续任务");
                mDownloadTask = mGoneDownloadQueue.get(0);
                mGoneDownloadQueue.clear();
                // The record kept its "1" state, and mDownloadTask is set before signing, so
                // authenCallBack finds the task when the result arrives.
                startSingingVideo(mDownloadTask);
            } else {
                if (mPreDownloadQueue.size() > 0) {
                    Log.i("tag", "初始化自动");
                    //如果加载全部任务完毕后，需要空闲位置则加载空闲任务
                    autoDownloadNextVideo();
                }
            }
        }

        // The loop reads videoList.size() on every pass, so the rows inserted by expand are
        // visited too. For example, [M0] expands to [M0, R0, R1]; then i = 1 is R0, of type 1,
        // which is expanded to insert its videos. In the end the whole tree is open.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getItemType() == 0) {
                VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(i);
                if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                    videoListAdapter.expand(i);
                }
            } else if (videoList.get(i).getItemType() == 1) {
                VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(i);
                if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                    videoListAdapter.expand(i);
                }
            }
        }
        videoListAdapter.notifyDataSetChanged();
    }


    //获取二级目录
    @Override
    public void showReadings(List<VideoListReadsBean> videoListReadsBeans) {
        // Lazily loaded readings for one module. The module is identified by the mid of the first
        // reading, and a null or empty result changes nothing.
        Log.i("tag", "showReadings size=" + (videoListReadsBeans == null ? 0 : videoListReadsBeans.size()));

        if (videoListReadsBeans != null && videoListReadsBeans.size() > 0) {
            String readingModleId = videoListReadsBeans.get(0).getMid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 videoListItemLevel0 = (VideoListItemLevel0) videoList.get(i);
                    if (readingModleId.equals(videoListItemLevel0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean videoListReadsBean : videoListReadsBeans) {
                            VideoListItemLevel1 videoListItemLevel1 = new VideoListItemLevel1(videoListReadsBean);
                            videoListItemLevel0.addSubItem(videoListItemLevel1);
                        }
                        // Expanding at i inserts the new readings right after the module row.
                        videoListAdapter.expand(i);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    //获取三级目录
    @Override
    public void showPoints(List<VideoListVideosBean> pointsItems) {
        // Lazily loaded videos for one reading, matched by the first item's reading id. The merge
        // with the stored records follows the same rules as in showAllModles.
        Log.i("tag", "showPoints size=" + (pointsItems == null ? 0 : pointsItems.size()));

        if (pointsItems != null && pointsItems.size() > 0) {
            String readingId = pointsItems.get(0).getReadingid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 videoListItemLevel1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(videoListItemLevel1.getVideoListReadsBean().getReadingid())) {

                        //先获取所有已下载的课程，然后添加到课程
                        List<VideoListVideosBean> mPionts = mCfaPointDao.getAllPionts();

                        for (VideoListVideosBean pointsItem : pointsItems) {
                            if (mPionts != null && mPionts.size() > 0) {
                                for (int j = 0; j < mPionts.size(); j++) {
                                    VideoListVideosBean item = mPionts.get(j);
                                    if (pointsItem.getAlivid() != null && pointsItem.getAlivid().equals(item.getAlivid())) {
                                        Log.i("tag", "name=" + item.getSname() + ";state=" + item.getDownLoadState());

                                        //校正开机状态下载标识
                                        if ("1".equals(item.getDownLoadState())) {
                                            if (mDownloadTask != null) {
                                                //直接置为等待状态
                                                item.setDownLoadState("5");
                                                mCfaPointDao.updateStateByCcId(item.getAlivid(), "5");
                                            } else {

                                                if (mGoneDownloadQueue.size() == 0) {
                                                    mGoneDownloadQueue.add(item);
                                                } else {
                                                    //直接置为等待状态
                                                    item.setDownLoadState("5");
                                                    mCfaPointDao.updateStateByCcId(item.getAlivid(), "5");
                                                }
                                            }
                                        }

                                        //等待状态的加入等待下载队列
                                        if (item.getDownLoadState().equals("5") && !mPreDownloadQueue.contains(item)) {
                                            // Here the stored record is queued rather than the
                                            // list bean.
                                            mPreDownloadQueue.add(item);
                                            Log.i("tag", "wati2=" + item.getSname());
                                        }

                                        if ("4".equals(item.getDownLoadState())) {
                                            final String loadSize = mCfaPointDao.getLoadSizeByTestId(item.getAlivid());
                                            if (!TextUtils.isEmpty(loadSize)) {
                                                //没有完成下载完成之前则显示百分比
                                                float floadSize = Float.parseFloat(loadSize);
                                                pointsItem.setDownPress(floadSize);
                                                Log.i("tag", "ExampointName2=" + pointsItem.getPname() + "---press=" + floadSize);
                                            }
                                        }
                                        pointsItem.setDownLoadState(item.getDownLoadState());
                                        break;
                                    }
                                }
                            } else {
                                pointsItem.setDownLoadState("0");
                            }

                            if (pointsItem.getType() == 1) {
                                VideoListItemLevel2 videoListItemLevel2 = new VideoListItemLevel2(pointsItem);
                                videoListItemLevel1.addSubItem(videoListItemLevel2);
                            }
                        }

                        //当前没有下载任务时，继续未完成的任务或开始等待中的任务
                        if (mDownloadTask == null) {
                            // This resume or auto-start check runs for each reading that matched,
                            // after its videos have been merged.
                            if (mGoneDownloadQueue.size() > 0) {
                                mDownloadTask = mGoneDownloadQueue.get(0);
                                mGoneDownloadQueue.clear();
                                startSingingVideo(mDownloadTask);
                            } else {
                                if (mPreDownloadQueue.size() > 0) {
                                    Log.i("tag", "初始化自动");
                                    //如果加载全部任务完毕后，需要空闲位置则加载空闲任务
                                    autoDownloadNextVideo();
                                }
                            }
                        }


                        // Inserts the new video rows right after the reading row.
                        videoListAdapter.expand(i);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Set by the tap handler. signingVideoItem uses it to find the row, and downLoadCourse uses it
     * to mark that row as waiting.
     */
    private String mCurrentDowningCCId;
    private int mCurrentDowningIndex;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadVideoEvent event) {
        if (event != null) {
            // Taps from other stage fragments carry another stage id and are dropped here. The
            // index is then used against this fragment's flattened list.
            if (mStageId.equals(event.getStageId())) {
                //校验是否是同一个data数据集合
                if (videoList.get(event.getIndex()).getItemType() == 2) {
                    VideoListItemLevel2 videoListItemLevel2 = (VideoListItemLevel2) videoList.get(event.getIndex());
                    String downLoadState = videoListItemLevel2.getVideoListVideosBean().getDownLoadState();

                    mCurrentDowningCCId = videoListItemLevel2.getVideoListVideosBean().getAlivid();
                    mCurrentDowningIndex = event.getIndex();
                    //判断下载不是完成的，持续点击
                    if (!"2".equals(downLoadState)) {
                        if (downLoadState.equals("1")) {
                            showMessage("暂停任务");
                            //任务正在进行，点击进行停止，停止根据那个ccId进行停止
                            CfaCourseDownloader cfaCourseDownloader = CfaCourseDownLoadUtil.getDownloader(videoListItemLevel2.getVideoListVideosBean().getAlivid(), getContext(), mDownloadConfig);
                            if (cfaCourseDownloader != null) {
                                cfaCourseDownloader.stop();
                            }
                            // Freeing the slot before autoDownloadNextVideo lets the queue head
                            // start. For example, stopping A with the queue [B] leaves A at "4"
                            // and B at "1".
                            isAutoDownload = false;
                            mDownloadTask = null;
                            //更新下载状态
                            updateDownLoadState(videoListItemLevel2.getVideoListVideosBean().getAlivid(), "4");
                            Log.i("tag", "停止自动");
                            autoDownloadNextVideo();
                        } else if ("5".equals(downLoadState)) {
                            showMessage("取消等待");
                            updateDownLoadState(mCurrentDowningCCId, "0");
                            if (mPreDownloadQueue.size() > 0) {
                                // Every queue entry with this alivid is removed, in case the same
                                // video was added more than once.
                                for (Iterator<VideoListVideosBean> iterator = mPreDownloadQueue.iterator(); iterator.hasNext(); ) {
                                    VideoListVideosBean vodBean = iterator.next();
                                    if (vodBean.getAlivid().equals(mCurrentDowningCCId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        } else {
                            //其他状态，开始签权下载
                            isAutoDownload = false;
                            preSigningVideoItem();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    /**
     * Both presenters are created directly in onCreate and initView, so nothing needs to be stored
     * here.
     */
    @Override
    public void setPresenter(Object presenter) {
    }


    //获取二级目录，显示二级目录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetReadingByModleIdRequestEventWithDown event) {
        // Forwards the request only after initView has created the presenter and only for this
        // stage; the result comes back in showReadings.
        if (event != null) {
            if (mVideoListPresenter != null) {
                if (mStageId.equals(event.getStageId())) {
                    mVideoListPresenter.getAllReadingsByModleId(event.getModleId());
                }
            }
        }
    }

    //获取三级目录，显示三级目录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPointByModleIdRequestEventWithDown event) {
        // Same guards as above; the result comes back in showPoints.
        if (event != null) {
            if (mVideoListPresenter != null) {
                if (mStageId.equals(event.getStageId())) {
                    mVideoListPresenter.getAllPointsByReadingId(event.getReadingId());
                }
            }
        }
    }


    //加载框加载
    protected void initLoadingDialog(String loadingContent) {
        loadingDialog = LoadingDialog.createLoadingDialog(getActivity(), loadingContent);
    }

    /**
     * Does nothing after onDestroy. Closing any open dialog first keeps repeated calls from
     * stacking dialogs.
     */
    protected void showLoading() {
        if (mIsDestroyed) {
            return;
        }
        closeLoading();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The in-flight download is stopped without updating its state, so its record stays at
        // "1". On the next load, showAllModles or showPoints picks that record up as the resume
        // candidate.
        if (mDownloadTask != null) {
            //直接停止自动任务
            CfaCourseDownloader cfaCourseDownloader = CfaCourseDownLoadUtil.getDownloader(mDownloadTask.getAlivid(), getActivity(), mDownloadConfig);
            if (cfaCourseDownloader != null) {
                cfaCourseDownloader.stop();
            }
            isAutoDownload = false;
            mDownloadTask = null;
        }

        // The receiver exists only if initView ran, and it was registered on the activity, so it
        // is unregistered there.
        if (mNetworkConnectChangedReceiver != null) {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mNetworkConnectChangedReceiver);
            }
        }
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Set after cleanup, so any downloader callback that arrives later returns early.
        mIsDestroyed = true;
        closeLoading();
        loadingDialog = null;
    }


}
