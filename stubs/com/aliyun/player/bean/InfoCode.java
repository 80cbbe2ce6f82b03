// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (the SDK is not served
// here): the kinds of info the player stand-in reports.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart
}
