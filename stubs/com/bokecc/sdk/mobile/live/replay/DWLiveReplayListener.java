// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener (what a
// replay session reports: its document pages, page changes, recorded chat and Q&A, errors).
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

public interface DWLiveReplayListener {

    void onPageInfoList(ArrayList<ReplayPageInfo> pageInfos);

    void onPageChange(String docId, String docName, int page, int step, int width, int height);

    void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs);

    void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs);

    void onException(DWLiveException e);

    void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgs);

    void onInitFinished();
}
