/*
 * Wraps one AliMediaDownloader for a single course video and mirrors its state into the
 * VideoListVideosBean passed to download and into the database through CfaPointDao. The
 * constructor creates the native downloader, sets its save directory and wires its callbacks.
 * download checks the stored state and then calls prepare; onPrepared picks a track and starts the
 * transfer, and the progress, error and completion callbacks update bean and database before
 * notifying every registered listener. State strings written are "1" when a transfer begins, "2"
 * on completion and "4" on error. On completion or error the native downloader is released and
 * this object is removed from the application's map, so each instance serves one download.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.aliyunplayer.enums.EAliVodDownloadType;
import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.listener.CfaAliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.db.dao.CfaPointDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CfaCourseDownloader {


    private static final String TAG = CfaCourseDownloader.class.getName();
    private Context context;
    private AliVodDownloaderConfig config;

    /**
     * Filled by addAliVodDownloaderListener and never cleared here; every callback walks it in the
     * order listeners were added.
     */
    private List<CfaAliVodDownloaderListener> aliVodDownloaderListeners = new ArrayList<>();
    private AliMediaDownloader downloader;
    /**
     * Set only by download, just before prepare; the callbacks read it, so they depend on download
     * having run first.
     */
    private VideoListVideosBean videoListVideosBean;
    private CfaPointDao cfaPointDao;

    /**
     * No duplicate check: adding the same listener twice delivers every event to it twice.
     */
    public void addAliVodDownloaderListener(CfaAliVodDownloaderListener aliVodDownloaderListener) {
        this.aliVodDownloaderListeners.add(aliVodDownloaderListener);
    }

    public CfaCourseDownloader(Context context, AliVodDownloaderConfig config) {
        this.context = context;
        this.config = config;
        // init runs here so the native downloader, save directory and callbacks exist before
        // download is called.
        init();
    }

    /**
     * Returns null when external storage is not mounted or the external cache dir is unavailable.
     * mkdir creates only the last path level, so the configured save dir must be a single name or
     * have existing parents.
     */
    public File getCacheFileDir() {
        File downlaodDir = null;
        File externalCacheDir = context.getExternalCacheDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && externalCacheDir != null) {
            String savePath = externalCacheDir.getAbsolutePath() + File.separator + config.getSaveDir();
            downlaodDir = new File(savePath);
            if (!downlaodDir.exists()) {
                downlaodDir.mkdir();
            }
        }
        return downlaodDir;
    }

    //初始化
    public void init() {
        // setSaveDir is called only when getCacheFileDir returns a directory; when storage is
        // unmounted it is skipped.
        downloader = AliDownloaderFactory.create(context);
        File downlaodDir = getCacheFileDir();
        if (downlaodDir != null) {
            downloader.setSaveDir(downlaodDir.getAbsolutePath());
        }
        // Created before initLister because the callbacks write through this DAO.
        cfaPointDao = new CfaPointDao(context);
        initLister();
    }

    /**
     * 初始化监听器
     */
    public void initLister() {
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();

                // 优先选与配置清晰度一致的轨道，否则取最后一个清晰度有效的轨道
                TrackInfo trackInfoFinal = null;
                // The type comes from the constant 1 rather than from config, so every prepare
                // takes the same switch branch.
                EAliVodDownloadType downloadType = EAliVodDownloadType.getType((short) 1);
                trackLoop:
                for (TrackInfo trackInfo : trackInfos) {

                    // Example: recognised tracks with definitions A, B and C, and B configured: A
                    // is kept, then B matches and the loop stops with B. If D is configured,
                    // nothing matches and C, the last recognised track, is chosen. Tracks whose
                    // definition is not recognised are skipped; the default branch stops at the
                    // first track with nothing chosen.
                    switch (downloadType) {
                        case VIDEO://设置视频清晰度
                            if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                trackInfoFinal = trackInfo;
                                if (trackInfo.getVodDefinition().equals(config.getAliVodVideoDefinition().getDefinition())) {
                                    break trackLoop;
                                }
                            }
                            break;
                        case MUSIC://设置音频清晰度
                            if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                trackInfoFinal = trackInfo;
                                if (trackInfo.getVodDefinition().equals(config.getAliVodMusicDefinition().getDefinition())) {
                                    break trackLoop;
                                }
                            }
                            break;
                        default:
                            break trackLoop;
                    }
                }
                // When no track was chosen, nothing starts and the stored state is left as it was,
                // but listeners are still told the media is prepared.
                if (trackInfoFinal != null) {
                    downloader.selectItem(trackInfoFinal.getIndex());
                    downloader.start();
                    videoListVideosBean.setDownLoadState("1");
                    cfaPointDao.updateStateByCcId(videoListVideosBean.getAlivid(), "1");
                }
                for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    aliVodDownloaderListener.onAliVodDownloaderPrepared(videoListVideosBean, mediaInfo);
                }

            }
        });

        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                // The bean and database updates sit inside the listener loop, so they are written
                // once per listener and not at all when no listener is registered.
                for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    aliVodDownloaderListener.onAliVodDownloaderDownloadingProgress(videoListVideosBean, percent);
                    videoListVideosBean.setDownPress(percent);
                    // The percent is stored as a string, e.g. 42 becomes "42".
                    cfaPointDao.updateLoadSizeByTestID(videoListVideosBean.getAlivid(), "" + percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                // Processing progress is only forwarded to listeners; neither the bean nor the
                // database records it.
                for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    aliVodDownloaderListener.onAliVodDownloaderProcessingProgress(videoListVideosBean, percent);
                }
            }
        });

        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The error state is saved before listeners run, so they can read it from the bean
                // or database.
                videoListVideosBean.setDownLoadState("4");
                cfaPointDao.updateStateByCcId(videoListVideosBean.getAlivid(), "4");
                for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    aliVodDownloaderListener.onAliVodDownloaderError(videoListVideosBean, errorInfo);
                }
                // After release this object must not be used again; removing it from the map makes
                // the next getDownloader call build a new one.
                downloader.release();
                Myapplication.getInstance().getCfaCourseDownloaderMap().remove(videoListVideosBean.getAlivid());
            }
        });

        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                videoListVideosBean.setDownLoadState("2");
                cfaPointDao.updateStateByCcId(videoListVideosBean.getAlivid(), "2");
                // The file path is read and stored before release is called below.
                cfaPointDao.updatePathByCCid(videoListVideosBean.getAlivid(), downloader.getFilePath());
                for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    aliVodDownloaderListener.onAliVodDownloaderCompletion(videoListVideosBean);
                }
                downloader.release();
                Myapplication.getInstance().getCfaCourseDownloaderMap().remove(videoListVideosBean.getAlivid());
            }
        });
    }


    public void download(VidSts vidSts, VideoListVideosBean videoListVideosBean) {
        // Empty means no database record exists: one is added, and the video is then handled like
        // a fresh download with state "0".
        String isExist = isDownloadSuccess(videoListVideosBean.getAlivid());
        if (TextUtils.isEmpty(isExist)) {
            cfaPointDao.addPiont(videoListVideosBean);
            isExist = "0";
        }

        // Example: a record already at "2" makes every listener get a completion callback at once;
        // prepare is never called, the bean field is not set, and the native downloader is
        // released and unregistered.
        if (isExist.equals("2")) {
            for (CfaAliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                aliVodDownloaderListener.onAliVodDownloaderCompletion(videoListVideosBean);
            }
            downloader.release();
            Myapplication.getInstance().getCfaCourseDownloaderMap().remove(videoListVideosBean.getAlivid());
            return;
        }
        // Any other stored state, such as "0", "1" or "4", restarts the download and marks it "1"
        // before prepare.
        videoListVideosBean.setDownLoadState("1");
        cfaPointDao.updateStateByCcId(videoListVideosBean.getAlivid(), "1");
        // Assigned before prepare so the callbacks that follow report against this bean.
        this.videoListVideosBean = videoListVideosBean;
        downloader.prepare(vidSts);
    }

    /**
     * Returns the stored download state string for ccId, or null when the database has no record
     * for it.
     */
    public String isDownloadSuccess(String ccId) {
        VideoListVideosBean videoListVideosBean = cfaPointDao.isHasPiontByCCid(ccId);
        if (videoListVideosBean != null) {
            return videoListVideosBean.getDownLoadState();
        }
        return null;
    }

    public void stop() {
        // Until download has set the bean this does nothing; stopping does not change the stored
        // state or unregister this object.
        if (videoListVideosBean == null) {
            return;
        }
        downloader.stop();
    }

    public void release() {
        // Releases only the native downloader; the registry entry is left in place.
        downloader.release();
    }

}
