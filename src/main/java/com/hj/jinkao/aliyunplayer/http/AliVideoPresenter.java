/*
 * Fetches temporary access credentials and combines them with the chosen video's details into an
 * AliVodVideoInfo, which it hands back to the view. authentication stores the video and starts the
 * request with this object as the callback. onBefore and onAfter wrap the request with the loading
 * dialog, and onError forwards the message. onSuccess parses the reply, stamps it, caches it in
 * VideoUtils and then builds the info from the stored video.
 */
package com.hj.jinkao.aliyunplayer.http;

import android.content.Context;

import com.aliyun.player.source.VidSts;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.bean.VidStsBean;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class AliVideoPresenter implements AliVideoContract.Presenter, MyStringCallback {
    private Context mContext;
    private AliVideoContract.View mLoginView;
    private boolean isLoginCallBack=false;
    private AliVideoBean videoBean;

    public AliVideoPresenter(Context context, AliVideoContract.View loginView) {
        this.mContext = context;
        this.mLoginView = loginView;
        // Registers itself with the view at construction, so the view can call authentication
        // without further wiring.
        mLoginView.setPresenter(this);
    }

    @Override
    public void authentication(AliVideoBean item) {
        // Kept in a field because the request carries no video details. If authentication is
        // called again before the reply arrives, the later item is the one used.
        this.videoBean = item;
        NetworkRequestAPI.authentication(mContext, this);
    }

    @Override
    public void onSuccess(int hashCode, String response) {
        // 1162: 阿里云鉴权请求
        if (hashCode == 1162) {
            VidStsBean entity = JsonUtils.GsonToBean(response, VidStsBean.class);
            // A failed parse or missing result is reported through showLoadingEorr.
            if (entity != null&&entity.getResult()!=null) {
                // Records the fetch time in milliseconds on the result before it is cached.
                entity.getResult().setTime(System.currentTimeMillis());
                VideoUtils.getInstance().setVidStsBean(entity);
                setVidInfo(entity,videoBean);
            } else {
                mLoginView.showLoadingEorr("鉴权失败");
            }
        }
    }

    @Override
    public void onBefore(int hashCode) {
        mLoginView.showLoadingDialog();
    }

    @Override
    public void onError(int hashCode, String errMsg) {
        mLoginView.showLoadingEorr(errMsg);
    }

    @Override
    public void onAfter(int hashCode) {
        mLoginView.closeLoadingDialog();
    }

    @Override
    public void start() {

    }

    /**
     * Credentials and region come from the reply, while vid, cover and title come from the stored
     * video. The purchase state is read from VideoUtils at the moment this runs.
     */
    private void setVidInfo(VidStsBean vidStsBean,AliVideoBean videoBean) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBean.getResult().getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBean.getResult().getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBean.getResult().getSecurityToken());
        vidSts.setRegion(vidStsBean.getResult().getRegion());
        vidSts.setVid(videoBean.getVideoId());
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo videoInfo = new AliVodVideoInfo(videoBean.getTitle(),vidSts);
        videoInfo.setLocalExampointId(videoBean.getLocalExampointId());
        videoInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        videoInfo.setCfa(videoBean.isCfa());
        mLoginView.authenCallBack(videoInfo);
    }

    public interface OnLoadingListener<T> {
        void onStart();
        void onComplete();
        void onFinish(T t);
    }


}
