/*
 * Holds an mid and mname above a list of VideoListReadsBean, each of which lists
 * VideoListVideosBean in turn.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class VideoListModleBean {

    private String mid;
    private String mname;
    private List<VideoListReadsBean> reads;

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public List<VideoListReadsBean> getReads() {
        return reads;
    }

}
