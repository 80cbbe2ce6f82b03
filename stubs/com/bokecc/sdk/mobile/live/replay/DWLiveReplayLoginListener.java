// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
// (the outcome of DWLiveReplay.startLogin).
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public interface DWLiveReplayLoginListener {

    void onLogin(TemplateInfo templateInfo);

    void onException(DWLiveException e);
}
