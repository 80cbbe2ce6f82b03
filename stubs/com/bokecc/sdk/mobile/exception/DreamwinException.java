// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.exception.DreamwinException (the CC
// service can't be had here): a failure with its ErrorCode.
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends Exception {

    private final ErrorCode errorCode;

    public DreamwinException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
