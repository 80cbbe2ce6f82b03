/*
 * Read-only holder for a reply carrying a state code, a message and a flat list of
 * VideoListVideosBean.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class VideoListPiontReqeustBean {

    private String stateCode;
    private String message;
    private List<VideoListVideosBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListVideosBean> getResult() {
        return result;
    }

}
