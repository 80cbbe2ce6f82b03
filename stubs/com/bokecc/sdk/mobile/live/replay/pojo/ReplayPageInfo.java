// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo (one
// document page of a replay and the time it was shown at).
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayPageInfo {

    private final String docId;
    private final String docName;
    private final int pageNum;
    private final int time;

    public ReplayPageInfo(String docId, String docName, int pageNum, int time) {
        this.docId = docId;
        this.docName = docName;
        this.pageNum = pageNum;
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
