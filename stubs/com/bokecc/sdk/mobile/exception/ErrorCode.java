// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.exception.ErrorCode (the CC service
// can't be had here): the download error codes the app tells apart.
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    NETWORK_ERROR(101),
    PROCESS_FAIL(102),
    INVALID_REQUEST(103);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
