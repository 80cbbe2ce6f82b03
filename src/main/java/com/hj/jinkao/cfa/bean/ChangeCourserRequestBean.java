/*
 * Reply wrapper whose result lists ChangeCourseBean courses; stateCode and message describe the
 * reply.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class ChangeCourserRequestBean {

    private String stateCode;
    private String message;
    private List<ChangeCourseBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ChangeCourseBean> getResult() {
        return result;
    }

}
