/*
 * Simple holder for one device message string, read and written through a getter and setter.
 */
package com.hj.jinkao.login.bean;

public class LoginEventMessage {

    private String deviceMsg;

    public String getDeviceMsg() {
        return deviceMsg;
    }

    public void setDeviceMsg(String deviceMsg) {
        this.deviceMsg = deviceMsg;
    }

}
