package com.hj.jinkao.main.bean;

import java.io.Serializable;

/**
 * Remote switch of the live room: state 1 asks the user to get the other app (desc, url).
 */
public class DownloadHjEduBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private int state;
    private String desc;
    private String url;

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
