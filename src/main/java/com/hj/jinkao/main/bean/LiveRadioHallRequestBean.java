/*
 * Holds the live hall response as a state code and message around a list of
 * LiveRadioHallResultListBean. Each entry groups one course's rooms, so the data has two levels:
 * courses, then rooms.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Live hall grouped by course (allroomInfoList.htm).
 */
public class LiveRadioHallRequestBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    private List<LiveRadioHallResultListBean> list;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveRadioHallResultListBean> getList() {
        return list;
    }
}
