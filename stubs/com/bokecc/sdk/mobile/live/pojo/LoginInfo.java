// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.LoginInfo (what a viewer logs
// in to a live room with).
package com.bokecc.sdk.mobile.live.pojo;

public class LoginInfo {

    private String roomId;
    private String userId;
    private String viewerName;
    private String viewerToken;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
