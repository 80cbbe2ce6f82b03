// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.DWLiveListener (what happens in the
// live room: status, chat, announcements, roll call, votes, lotteries ...). The stand-in calls the
// app's listener on the main thread as the SDK's room connection would (see DWLive, StandInLiveRoom).
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {
    void onQuestion(Question question);
    void onAnswer(Answer answer);
    void onLiveStatus(DWLive.PlayStatus parameter);
    void onPublicChatMessage(ChatMessage chatMessage);
    void onUserCountMessage(int count);
    void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages);
    void onNotification(String msg);
    void onSwitchSource(String msg);
    void onSwitchVideoDoc(boolean isVideoMain);
    void onInitFinished(int count, List<QualityInfo> qualityInfos);
    void onStreamEnd(boolean isRecovery);
    void onKickOut(int reason);
    void onSilenceUserChatMessage(ChatMessage silenceUserChatMessage);
    void onChatMessageStatus(String status);
    void onLivePlayedTime(int time);
    void onLivePlayedTimeException(Exception e);
    void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> broadcastMsgs);
    void onBroadcastMsg(String parameter);
    void onInformation(String s);
    void onException(DWLiveException e);
    void isPlayedBack(boolean isPlayBack);
    void onStatisticsParams(Map<String, String> initParams);
    void onCustomMessage(String startService);
    void onAnnouncement(boolean isClose, String msg);
    void onRollCall(int timeSpan);
    void onPrizeSend(int prizeType, String info, String code);
    void onPrivateChat(PrivateChatInfo privateChatInfo);
    void onPrivateChatSelf(PrivateChatInfo privateChatInfo);
    void onStartLottery(String s);
    void onStopLottery(String s);
    void onLotteryResult(boolean isLottery, String code, String lotteryId, String noLotteryMsg);
    void onExeternalQuestionnairePublish(String questionnaireId, String questionnaireUrl);
    void onVoteStart(int optionCount, int voteType);
    void onVoteResult(JSONObject jsonObject);
    void onVoteStop();
    void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo);
    void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo);
    void onQuestionnaireStop(String s);
    void onPracticePublish(PracticeInfo practiceInfo);
    void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo);
    void onPracticeStop(String s);
    void onPracticeClose(String s);
    void onPracticRanking(PracticeRankInfo practiceRankInfo);
    void onPracticStatis(PracticeStatisInfo practiceStatisInfo);
    void onPageChange(String docId, String docName, int page, int step, int width, int height);
    void onPublishQuestion(String question);
    void onRoomSettingInfo(SettingInfo settingInfo);
    void onOnlineTeachers(List<TeacherInfo> teachers);
    void onBanChat(int i);
    void onBanStream(String s);
    void onUnBanChat(int i);
    void onUnbanStream();
}
