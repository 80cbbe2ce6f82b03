// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.PublishInfo (whether the
// teacher is publishing the stream when the viewer logs in). The app only names the type.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {

    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }
}
