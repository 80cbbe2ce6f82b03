// Stand-in for the CC live SDK's ReplayDrawData entity (whiteboard data of a live replay), which
// the committed ObjectBox classes ReplayDrawData_ and ReplayDrawDataCursor describe and store.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayDrawData {

    long id;
    int time;
    String data;
    int pageNum;
    String drawData;
}
