// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.drm.DRMServer, the local server through
// which the CC player reads encrypted videos (the CC service can't be had here). The stand-in opens
// no port and decrypts nothing, so it has no stream to drop on reset() or disconnectCurrentStream();
// its port is 0.
package com.bokecc.sdk.mobile.drm;

public class DRMServer {

    public void start() {
    }

    public int getPort() {
        return 0;
    }

    public void reset() {
    }

    public void disconnectCurrentStream() {
    }
}
