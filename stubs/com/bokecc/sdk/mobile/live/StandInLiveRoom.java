// Part of the stand-in for the CC (bokecc) live SDK: the live rooms of the CC live service and
// the teacher's side of them, which can't be had here. A room keeps its public chat, who signed in
// at a roll call and the votes sent, in memory. Every room is live (the teacher publishes its
// stream). What the teacher does reaches the viewer who is in the room through DWLive's listener,
// on the main thread.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInLiveRoom {

    private static final Map<String, StandInLiveRoom> ROOMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String id;
    private final List<ChatMessage> chat = new ArrayList<>();
    private final Set<String> signedIn = new LinkedHashSet<>();
    private final Map<String, List<Integer>> votes = new HashMap<>();
    private final Map<String, String> viewerIds = new HashMap<>();

    private StandInLiveRoom(String id) {
        this.id = id;
    }

    public static synchronized StandInLiveRoom get(String roomId) {
        StandInLiveRoom room = ROOMS.get(roomId);
        if (room == null) {
            room = new StandInLiveRoom(roomId);
            ROOMS.put(roomId, room);
        }
        return room;
    }

    public String getId() {
        return id;
    }

    public List<ChatMessage> getChat() {
        return chat;
    }

    public Set<String> getSignedIn() {
        return signedIn;
    }

    public Map<String, List<Integer>> getVotes() {
        return votes;
    }

    /** A viewer keeps one id per room and name, as a CC viewer id is kept per login. */
    String viewerId(String name) {
        String viewerId = viewerIds.get(name);
        if (viewerId == null) {
            viewerId = id + "-viewer-" + (viewerIds.size() + 1);
            viewerIds.put(name, viewerId);
        }
        return viewerId;
    }

    void signIn(String viewerId) {
        signedIn.add(viewerId);
    }

    void vote(String viewerId, List<Integer> options) {
        votes.put(viewerId, new ArrayList<>(options));
    }

    void say(final ChatMessage message) {
        chat.add(message);
        deliver(new Call() {
            public void to(DWLiveListener l) {
                l.onPublicChatMessage(message);
            }
        });
    }

    // --- the teacher's side ---

    public void teacherSays(String teacherName, String text) {
        say(new ChatMessage(id + "-teacher", teacherName, "teacher", text, String.valueOf(System.currentTimeMillis())));
    }

    public void rollCall(final int seconds) {
        deliver(new Call() {
            public void to(DWLiveListener l) {
                l.onRollCall(seconds);
            }
        });
    }

    public void startVote(final int optionCount, final int voteType) {
        votes.clear();
        deliver(new Call() {
            public void to(DWLiveListener l) {
                l.onVoteStart(optionCount, voteType);
            }
        });
    }

    public void startLottery(final String lotteryId) {
        deliver(new Call() {
            public void to(DWLiveListener l) {
                l.onStartLottery(lotteryId);
            }
        });
    }

    public void lotteryResult(final boolean won, final String code, final String lotteryId, final String noLotteryMsg) {
        deliver(new Call() {
            public void to(DWLiveListener l) {
                l.onLotteryResult(won, code, lotteryId, noLotteryMsg);
            }
        });
    }

    private interface Call {
        void to(DWLiveListener listener);
    }

    private void deliver(final Call call) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DWLiveListener listener = DWLive.getInstance().listenerIn(id);
                if (listener != null) {
                    call.to(listener);
                }
            }
        });
    }
}
