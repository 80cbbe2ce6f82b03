/*
 * Read-only holder for a reply carrying a state code, a message and a list of VideoListReadsBean.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class VideoListReadingRequestBean {

    private String stateCode;
    private String message;
    private List<VideoListReadsBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListReadsBean> getResult() {
        return result;
    }

}
