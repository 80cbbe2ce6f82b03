// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.Viewer (the logged-in viewer;
// its id is the user id that the viewer's own chat messages carry).
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {

    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
