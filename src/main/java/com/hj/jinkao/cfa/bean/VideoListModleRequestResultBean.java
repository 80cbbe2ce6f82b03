/*
 * Read-only holder for a reply carrying a state code, a message, a list of VideoListModleBean and
 * a danmu string.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class VideoListModleRequestResultBean {

    private String stateCode;
    private String message;
    private List<VideoListModleBean> result;
    private String danmu;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListModleBean> getResult() {
        return result;
    }

    public String getDanmu() {
        return danmu;
    }

}
