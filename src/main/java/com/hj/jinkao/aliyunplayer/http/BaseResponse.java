package com.hj.jinkao.aliyunplayer.http;

/**
 * The envelope of the answers read through Retrofit (LearnApi): code 1 is success.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
