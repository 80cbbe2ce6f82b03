/*
 * Holds an mid, a readingid, an rname and the VideoListVideosBean list under it, the middle level
 * beneath VideoListModleBean.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class VideoListReadsBean {

    private String mid;
    private String readingid;
    private String rname;
    private List<VideoListVideosBean> videos;

    public String getMid() {
        return mid;
    }

    public String getReadingid() {
        return readingid;
    }

    public String getRname() {
        return rname;
    }

    public List<VideoListVideosBean> getVideos() {
        return videos;
    }

}
