// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorInfo (the SDK is not served
// here): an error code and its message.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code;
    private String msg;

    public ErrorInfo() {
    }

    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
