/*
 * Bundles one playable item for the player: a title with either a VidSts or a UrlSource and URL.
 * It also carries courseware facts: purchase, trial, the courseware and local exam point ids, a
 * live video count, an attached VideoBean and a CFA flag. The constructor sets only the title and
 * the VidSts. Every other field starts at null, false or zero until its setter is called.
 */
package com.hj.jinkao.aliyunplayer.model;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.aliyunplayer.bean.VideoBean;

/**
 * What the player is given to play: a VOD vid with STS credentials, or a URL/local file source,
 * with the courseware facts that decide how it may be played (bought, trial, live).
 */
public class AliVodVideoInfo {
    private String title;
    /**
     * Neither source setter clears the other, so vidSts and urlSource can both be set at once.
     */
    private VidSts vidSts;
    private UrlSource urlSource;
    /**
     * The address as a plain string, held apart from urlSource.
     */
    private String url;
    private boolean buyCourse;
    private boolean tryListener;
    private String coursewareId;
    private VideoBean videoBean;
    private int liveVideoCount;
    private String localExampointId;
    private boolean cfa;

    /**
     * The title is fixed here; the VidSts can be replaced later through setVidSts.
     */
    public AliVodVideoInfo(String title, VidSts vidSts) {
        this.title = title;
        this.vidSts = vidSts;
    }

    public String getTitle() {
        return title;
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    public UrlSource getUrlSource() {
        return urlSource;
    }

    public void setUrlSource(UrlSource urlSource) {
        this.urlSource = urlSource;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBuyCourse(boolean buyCourse) {
        this.buyCourse = buyCourse;
    }

    public void setTryListener(boolean tryListener) {
        this.tryListener = tryListener;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setLiveVideoCount(int liveVideoCount) {
        this.liveVideoCount = liveVideoCount;
    }

    public String getLocalExampointId() {
        return localExampointId;
    }

    public void setLocalExampointId(String localExampointId) {
        this.localExampointId = localExampointId;
    }

    public boolean isCfa() {
        return cfa;
    }

    public void setCfa(boolean cfa) {
        this.cfa = cfa;
    }
}
