// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.DWLive (a viewer's connection to a
// live room; the CC live service can't be had here). It logs the viewer in to the room named in
// the LoginInfo, reports the room, the viewer and the room's chat, plays the room's stream through
// the DWLivePlayer that the app's video view hands it (ijkplayer stand-in), keeps the chat that
// the app sends, the roll-call sign-ins and the votes in the room (StandInLiveRoom), and calls the
// app's listeners on the main thread as the SDK would. What the teacher does in the room (speak,
// call the roll, start a vote or a lottery) comes from
// StandInLiveRoom, the teacher's side of the stand-in.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.ArrayList;

public class DWLive {

    public enum PlayStatus {
        PREPARING, PLAYING
    }

    /** the stand-in stream of a live room: 1280x720, no end (duration 0) */
    static final String LIVE_STREAM = "standin:duration=0;width=1280;height=720";

    private static final DWLive INSTANCE = new DWLive();

    private final Handler main = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private DWLiveListener listener;
    private DWLivePlayer player;
    private DocView docView;
    private Viewer viewer;
    private StandInLiveRoom room;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, LoginInfo loginInfo) {
        this.loginListener = loginListener;
        this.loginInfo = loginInfo;
    }

    /** The app's video view hands its player here; the room's stream plays through it. */
    public void setDWLivePlayer(DWLivePlayer player) {
        this.player = player;
    }

    /** The app's document view hands its DocView here; the room's document shows on it. */
    public void setDocView(DocView docView) {
        this.docView = docView;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        if (listener == null || info == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("直播间ID不能为空"));
                    return;
                }
                if (TextUtils.isEmpty(info.getUserId())) {
                    listener.onException(new DWLiveException("CC账号ID不能为空"));
                    return;
                }
                String name = info.getViewerName() == null ? "" : info.getViewerName();
                room = StandInLiveRoom.get(info.getRoomId());
                viewer = new Viewer(room.viewerId(name), name);
                listener.onLogin(new TemplateInfo("1", "1", "1"), viewer, new RoomInfo(info.getRoomId()),
                        new PublishInfo(true));
            }
        });
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        this.listener = listener;
    }

    /**
     * Joins the logged-in room: hands over its chat history, reports that the teacher is live and
     * starts the room's stream on the player.
     */
    public void start(Surface surface) {
        if (viewer == null || room == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || room == null) {
                    return;
                }
                listener.onHistoryChatMessage(new ArrayList<>(room.getChat()));
                listener.onLiveStatus(PlayStatus.PLAYING);
                playStream();
                if (docView != null) {
                    docView.showPage("直播课件 " + room.getId(), 1, 1);
                }
            }
        });
    }

    public void sendPublicChatMsg(String msg) {
        if (viewer == null || room == null || TextUtils.isEmpty(msg)) {
            return;
        }
        room.say(new ChatMessage(viewer.getId(), viewer.getName(), "student", msg,
                String.valueOf(System.currentTimeMillis())));
    }

    public void sendRollCall() {
        if (viewer != null && room != null) {
            room.signIn(viewer.getId());
        }
    }

    public void sendVoteResult(int option) {
        ArrayList<Integer> options = new ArrayList<>();
        options.add(option);
        sendVoteResult(options);
    }

    public void sendVoteResult(ArrayList<Integer> options) {
        if (viewer != null && room != null) {
            room.vote(viewer.getId(), options);
        }
    }

    /** The stand-in rooms hold no in-class practice, so there are no statistics to report. */
    public void getPracticeStatis(String practiceId) {
    }

    public void onDestroy() {
        if (player != null) {
            player.stop();
        }
        player = null;
        docView = null;
        listener = null;
        loginListener = null;
        loginInfo = null;
        viewer = null;
        room = null;
    }

    /** The room's listener while the viewer is in roomId, else null. */
    DWLiveListener listenerIn(String roomId) {
        return room != null && room.getId().equals(roomId) ? listener : null;
    }

    void playStream() {
        if (player == null) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(LIVE_STREAM);
            player.prepareAsync();
        } catch (java.io.IOException e) {
            if (listener != null) {
                listener.onException(new DWLiveException(e.getMessage()));
            }
        }
    }
}
