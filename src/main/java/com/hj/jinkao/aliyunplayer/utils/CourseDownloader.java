/*
 * Downloads one course video through the Aliyun media downloader and mirrors its state into the
 * local chapter database. The constructor builds the downloader, points it at the external cache
 * save directory and registers all of its callbacks. download then either reports an item that is
 * already finished or prepares the source. Preparing picks a track and starts the transfer, and
 * the progress, error and completion callbacks update the bean, the database and the optional
 * listener. The error and completion handlers release the downloader and remove it from the
 * application-wide downloader map, which is keyed by the bean's exampoint id.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;
import android.os.Environment;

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
import com.hj.jinkao.aliyunplayer.listener.AliVodDownloaderListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;

import java.io.File;
import java.util.List;

/**
 * <p>文件描述：下载工具类<p>
 */
public class CourseDownloader{
    private static final String TAG=CourseDownloader.class.getName();

    private Context context;
    private AliVodDownloaderConfig config;
    /**
     * Created in init. It is released by the error and completion handlers, by download when the
     * item is already finished, and by release.
     */
    private AliMediaDownloader downloader;
    /**
     * Set by download just before prepare, and read by every downloader callback.
     */
    private CourseSubjectChapterVideosBean courseSubjectChapterVideosBean;

    /**
     * Optional; each callback checks it for null before calling it.
     */
    private AliVodDownloaderListener aliVodDownloaderListener;

    public void setAliVodDownloaderListeners(AliVodDownloaderListener aliVodDownloaderListener){
        this.aliVodDownloaderListener = aliVodDownloaderListener;
    }

    private ChapterTestCenterDao chapterTestCenterDao;
    /**
     * Calls init, so the downloader, save directory, database access and callbacks all exist once
     * the constructor returns. config must be non-null because getCacheFileDir may read its save
     * directory.
     */
    public CourseDownloader(Context context, AliVodDownloaderConfig config) {
        this.context = context;
        this.config = config;
        init();
    }

    /**
     * 获取视频缓存目录
     *
     * @return
     */
    public File getCacheFileDir() {
        // Returns null when external storage is not mounted or the external cache dir is
        // unavailable. Only the last path segment is created, because mkdir does not create parents.
        File externalCacheDir = context.getExternalCacheDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && externalCacheDir != null) {
            String sdDir = externalCacheDir.getAbsolutePath() + File.separator + config.getSaveDir();
            File mFile = new File(sdDir);
            if (!mFile.exists()) {
                mFile.mkdir();
            }
            return mFile;
        } else {
            return null;
        }
    }

    /**
     * When getCacheFileDir returns null, setSaveDir is skipped and the downloader is still created
     * and wired.
     */
    public void init() {
        downloader = AliDownloaderFactory.create(context);
        File file = getCacheFileDir();
        if (file != null) {
            downloader.setSaveDir(file.getAbsolutePath());
        }
        chapterTestCenterDao=new ChapterTestCenterDao(context);
        initLister();
    }

    public void initLister() {
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfoList = mediaInfo.getTrackInfos();
                TrackInfo trackInfo = null;
                // The type comes from getType with the fixed value 1, not from config, so every
                // prepare takes the same branch.
                EAliVodDownloadType type = EAliVodDownloadType.getType((short) 1);
                switch (type) {
                    case VIDEO:
                        // Picks the first track whose definition equals the configured one, or
                        // else the last track with a recognised definition. Example: with tracks
                        // [X unrecognised, A, B] and B configured, the loop picks B and stops.
                        // With neither configured it also ends on B, the last recognised track. If
                        // no track is recognised, trackInfo stays null.
                        for (TrackInfo item : trackInfoList) {
                            if (EAliVodVideoDefinition.getDefinition(item.getVodDefinition()) != null) {
                                // 判断是否是用户选择的清晰度
                                if (item.getVodDefinition().equals(config.getAliVodVideoDefinition().getDefinition())) {
                                    trackInfo = item;
                                    break;
                                }
                                // 记录最后一个可用的清晰度
                                trackInfo = item;
                            }
                        }
                        break;
                    case MUSIC:
                        for (TrackInfo item : trackInfoList) {
                            // Same rule as the video branch, but using the music definitions and
                            // the configured music definition.
                            if (EAliVodMusicDefinition.getDefinition(item.getVodDefinition()) != null) {
                                // 判断是否是用户选择的清晰度
                                if (item.getVodDefinition().equals(config.getAliVodMusicDefinition().getDefinition())) {
                                    trackInfo = item;
                                    break;
                                }

                                // 记录最后一个可用的清晰度
                                trackInfo = item;
                            }
                        }
                        break;
                }
                // With no usable track, nothing is started and the stored state is left unchanged,
                // but the listener still gets the prepared callback.
                if(trackInfo!=null) {
                    downloader.selectItem(trackInfo.getIndex());
                    downloader.start();
                    // State "1" marks the item as downloading. The error handler writes "4" and
                    // the completion handler writes "2", all keyed by the bean's alivid.
                    chapterTestCenterDao.updateStateByCcID(courseSubjectChapterVideosBean.getAlivid(),"1");
                }
                if(aliVodDownloaderListener!=null){
                    aliVodDownloaderListener.onAliVodDownloaderPrepared(courseSubjectChapterVideosBean,mediaInfo);
                }
            }
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int i) {
                if(aliVodDownloaderListener!=null){
                    aliVodDownloaderListener.onAliVodDownloaderDownloadingProgress(courseSubjectChapterVideosBean,i);
                    // The same progress value is kept in the bean and stored as a string under the
                    // exampoint id.
                    courseSubjectChapterVideosBean.setDownPress(i);
                    chapterTestCenterDao.updateLoadSizeByTestID(courseSubjectChapterVideosBean.getExampointId(),i+"");
                }
            }

            @Override
            public void onProcessingProgress(int i) {
                if(aliVodDownloaderListener!=null){
                    aliVodDownloaderListener.onAliVodDownloaderProcessingProgress(courseSubjectChapterVideosBean,i);
                }
            }
        });

        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The bean and the database are marked before the listener is told, so a listener
                // reading either one already sees the failed state.
                courseSubjectChapterVideosBean.setDownLoadState("4");
                chapterTestCenterDao.updateStateByCcID(courseSubjectChapterVideosBean.getAlivid(),"4");
                if(aliVodDownloaderListener!=null){
                    aliVodDownloaderListener.onAliVodDownloaderError(courseSubjectChapterVideosBean,errorInfo);
                }
                // Release comes after the listener call. Removing the map entry then drops the
                // application's reference to this downloader under the exampoint id.
                downloader.release();//释放当前的下载器
                Myapplication.getInstance().getCourseDownloaderMap().remove(courseSubjectChapterVideosBean.getExampointId());
            }
        });

        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                courseSubjectChapterVideosBean.setDownLoadState("2");
                chapterTestCenterDao.updateStateByCcID(courseSubjectChapterVideosBean.getAlivid(),"2");
                // The final file path is stored together with the completed state, so the saved
                // location can be looked up by alivid.
                chapterTestCenterDao.uptestAdressByCcId(courseSubjectChapterVideosBean.getAlivid(), downloader.getFilePath());
                if(aliVodDownloaderListener!=null){
                    aliVodDownloaderListener.onAliVodDownloaderCompletion(courseSubjectChapterVideosBean);
                }
                downloader.release();//释放当前的下载器
                Myapplication.getInstance().getCourseDownloaderMap().remove(courseSubjectChapterVideosBean.getExampointId());
            }
        });
    }

    /**
     * A stored state of "2", the same value the completion handler writes, short-circuits to a
     * completion callback without preparing, after which the downloader is released and
     * unregistered as on completion. The bean must be stored before prepare(), because the
     * prepared, progress, error and completion callbacks all read it.
     */
    public void download(VidSts vidSts, CourseSubjectChapterVideosBean courseSubjectChapterVideosBean){
        // The stored state for the exampoint id decides the branch. Any value other than "2", null
        // included, leads to prepare.
        String Statu =isDownloadSuccess(courseSubjectChapterVideosBean.getExampointId());
        if("2".equals(Statu)){
            if(aliVodDownloaderListener!=null){
                aliVodDownloaderListener.onAliVodDownloaderCompletion(courseSubjectChapterVideosBean);
            }
            downloader.release();//释放当前的下载器
            Myapplication.getInstance().getCourseDownloaderMap().remove(courseSubjectChapterVideosBean.getExampointId());
        }else {
            this.courseSubjectChapterVideosBean=courseSubjectChapterVideosBean;
            downloader.prepare(vidSts);
        }
    }

    /**
     * Returns the raw stored state string, not a boolean; download treats "2" as finished.
     */
    public String isDownloadSuccess(String courseId){
       return chapterTestCenterDao.getStateByTestId(courseId);
    }

    /**
     * Stops the transfer but neither releases the downloader nor removes its map entry; release
     * does the releasing.
     */
    public void stop(){
        downloader.stop();
    }

    public void release(){
        downloader.release();
    }
}
