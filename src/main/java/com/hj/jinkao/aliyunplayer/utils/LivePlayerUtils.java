/*
 * Holds the single live player view and the live course data shared across screens, plus static
 * accessors for live playback settings kept in SPUtils. initVideo must run first: it stops the
 * audio player, hides the small audio views, tears down any previous view and builds a new
 * AliVodPlayerView for the given activity. The playback queries act on that view. onDestory
 * announces live code 10 on the event bus and then destroys the view.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.app.Activity;

import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.VideoBean;
import com.hj.jinkao.aliyunplayer.bean.WatListInfo;
import com.hj.jinkao.aliyunplayer.listener.SmallAudioListener;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerUtils {

    /**
     * Both templates contain a {nickName} placeholder.
     */
    public String LIVE_WELCOME_TEMPLATE = "欢迎{nickName} 进入直播间";

    public String LIVE_WELCOME_PRESENT = "{nickName} 送礼物";

    /**
     * Public, and read by audioPlay and changePlayLIveSource as the source to play.
     */
    public AliVodVideoInfo aliVodVideoInfo;
    private AliVodPlayerView aliVodPlayerView;
    private static LivePlayerUtils mInstance;
    private String courseId;
    private String coursewareId;
    private CourseInfoBean courseInfoBean;
    private WatListInfo wateList;
    public static LivePlayerUtils getInstance() {
        if (mInstance == null) {
            // The lock is taken on AudioPlayerUtils.class, not on this class, so creation here
            // contends with any code that locks that class.
            synchronized (AudioPlayerUtils.class) {
                if (mInstance == null) {
                    mInstance = new LivePlayerUtils();
                }
            }
        }
        return mInstance;
    }

    private LivePlayerUtils() {

    }

    public void setAliVodVideoInfo(AliVodVideoInfo aliVodVideoInfo) {
        this.aliVodVideoInfo = aliVodVideoInfo;
    }
    public void initVideo(Activity activity) {
        // The audio player is destroyed and every small audio view gets isShow(false) before the
        // old video view is torn down and the new one is built.
        AudioPlayerUtils.getInstance().onDestroy();

        List<SmallAudioListener.OnSmallAudioVisListener> onSmallAudioVisListeners = SmallAudioListener.getInstance().getOnAppBackgroundListener();
        if (onSmallAudioVisListeners != null && onSmallAudioVisListeners.size() > 0) {
            for (int i = 0; i < onSmallAudioVisListeners.size(); i++) {
                onSmallAudioVisListeners.get(i).isShow(false);
            }
        }
        onDestory();
        aliVodPlayerView = new AliVodPlayerView(activity);
    }



    public AliVodPlayerView getVideoPlayer(){
        return aliVodPlayerView;
    }

    public void audioPlay() {
        if(aliVodPlayerView==null){return;}
        // Only a view configured for live is played; otherwise the call does nothing.
        if(aliVodPlayerView.getPlayerConfig().isLive()){
            aliVodPlayerView.playLive(aliVodVideoInfo);
        }
    }

    public boolean isLIvePlay(){
        if(aliVodPlayerView==null){return false;}
        return aliVodPlayerView.isPlaying();
    }

    public boolean audioIsPlaying() {
        // Gives the same result as isLIvePlay: false when no view exists, otherwise the view's
        // isPlaying.
        if (aliVodPlayerView == null) return false;

        if (aliVodPlayerView.isPlaying()) {
            return true;
        }

        return false;
    }


    //------录播设置----------------------------
    //是否直播后台播放
    public static void setLiveBackPlay(boolean isCanPlay) {
        // Stored under the key canPlaLive, which reads as false when it was never set.
        SPUtils.putBoolean("canPlaLive", isCanPlay);
    }

    public static boolean getLiveBackPlay() {
        return SPUtils.getBoolean("canPlaLive", false);
    }

    //是否显示播放框提醒对话框
    public static void setIsOpenDialogBackGroundPlay(boolean isCanPlay) {
        SPUtils.putBoolean("isLivePlayBack", isCanPlay);
    }

    public static boolean getIsOpenDialogBackGroundPlay() {
        // The key isLivePlayBack defaults to true, unlike canPlaLive.
        return SPUtils.getBoolean("isLivePlayBack", true);
    }

    //播放模式
    public static String getLivePlaySetting() {
        // The key livePlaySetting returns the stored string as is and defaults to "流畅".
        return SPUtils.getString("livePlaySetting", "流畅");
    }

    public static void setLivePlaySetting(String setting) {
        SPUtils.putString("livePlaySetting", setting);
    }
    //-------------------------------------------------


    public void onDestory() {
        // Live code 10 is posted before any teardown, even when no view exists.
        EvenBusUtils.senLiveCode(10);
        if (aliVodPlayerView != null&&aliVodPlayerView.getPlayerConfig()!=null) {
            // The course video list is cleared and nulled only for live-video configs. After that,
            // getVideoVOBeans returns null until setVideoVOBeans is called.
            if (aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
                if (videoVOBeans != null) {
                    videoVOBeans.clear();
                }
                videoVOBeans=null;
            }
        }
        if (aliVodPlayerView != null) {
            // The view is stopped and then destroyed, and the reference is dropped so the null
            // checks in the other methods report no player.
            aliVodPlayerView.stop();
            aliVodPlayerView.destoryAliPlayer();
            aliVodPlayerView = null;
        }
    }

    public void changePlayLIveSource(AliVodVideoInfo aliVodVideoInfo1){
        // Needs initVideo to have run, because the view is used here without a null check. It
        // stops the current stream, swaps the source and replays through audioPlay, which plays
        // only if the view is configured for live.
        aliVodPlayerView.stop();
        this.aliVodVideoInfo=aliVodVideoInfo1;
        audioPlay();
    }

    /**
     * Starts as an empty list but can become null after onDestory.
     */
    private List<VideoBean.VideoVOBean> videoVOBeans=new ArrayList<>();
    public List<VideoBean.VideoVOBean> getVideoVOBeans() {
        return videoVOBeans;
    }

    public void setVideoVOBeans(List<VideoBean.VideoVOBean> videoVOBeans) {
        this.videoVOBeans = videoVOBeans;
    }

    public void setWateList(WatListInfo wateList) {
        this.wateList = wateList;
    }

    public WatListInfo getWateList() {
        return wateList;
    }

    public void setVideoInfo(String courseId, String coursewareId) {
        this.coursewareId = coursewareId;
        this.courseId = courseId;
    }

    public CourseInfoBean getCourseInfoBean() {
        return courseInfoBean;
    }

    public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }
}
