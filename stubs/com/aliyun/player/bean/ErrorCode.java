// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode (the SDK is not served
// here): the error codes the player and downloader stand-ins report.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_SERVER_VOD_UNKNOWN(0x20010000),
    ERROR_NETWORK_UNKNOWN(0x20030000),
    ERROR_DATASOURCE_EMPTYURL(0x20080000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
