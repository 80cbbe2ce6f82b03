// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.RoomInfo (the room the viewer
// logged in to). The app only names the type.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {

    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
