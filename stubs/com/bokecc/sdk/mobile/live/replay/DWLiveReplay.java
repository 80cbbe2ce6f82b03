// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.replay.DWLiveReplay (playback of a
// recorded live session; the CC replay service can't be had here). It logs in to the session named
// by room id and live id, then plays the session's recording through the app's ijkplayer
// (stand-in) onto the surface it is given, shows the session's document in the app's DocView and
// reports its pages to the app's listener, on the main thread as the SDK would. A stand-in session
// is a 30-minute 1280x720 recording with a three-page document; it holds no recorded chat or Q&A.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.io.IOException;
import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWLiveReplay {

    static final long SESSION_DURATION = 30 * 60 * 1000L;
    static final int SESSION_PAGES = 3;

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler main = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private DWLiveReplayListener listener;
    private IjkMediaPlayer player;
    private DocView docView;
    private String userId, roomId, liveId;
    private boolean loggedIn;
    private Surface pendingSurface;
    private boolean startPending;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener loginListener, String userId, String roomId,
                               String liveId, String viewerName, String viewerToken) {
        this.loginListener = loginListener;
        this.userId = userId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.loggedIn = false;
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context, IjkMediaPlayer player,
                                DocView docView) {
        this.listener = listener;
        this.player = player;
        this.docView = docView;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener l = loginListener;
        if (l == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(liveId)) {
                    l.onException(new DWLiveException("回放参数错误"));
                    return;
                }
                loggedIn = true;
                l.onLogin(new TemplateInfo("1", "1", "0"));
                if (startPending) {
                    play();
                }
            }
        });
    }

    /** Plays the logged-in session; before login, playback waits for it. */
    public void start(Surface surface) {
        pendingSurface = surface;
        if (loggedIn) {
            play();
        } else {
            startPending = true;
        }
    }

    public void stop() {
        startPending = false;
        if (player != null && player.isPlayable()) {
            player.stop();
        }
    }

    public void onDestroy() {
        stop();
        loginListener = null;
        listener = null;
        player = null;
        docView = null;
        pendingSurface = null;
        loggedIn = false;
    }

    private void play() {
        startPending = false;
        if (player == null) {
            return;
        }
        try {
            player.reset();
            player.setSurface(pendingSurface);
            player.setDataSource("standin:duration=" + SESSION_DURATION + ";width=1280;height=720");
            player.prepareAsync();
        } catch (IOException e) {
            if (listener != null) {
                listener.onException(new DWLiveException(e.getMessage()));
            }
            return;
        }
        String docName = "直播课件 " + liveId;
        ArrayList<ReplayPageInfo> pages = new ArrayList<>();
        for (int i = 0; i < SESSION_PAGES; i++) {
            pages.add(new ReplayPageInfo(liveId, docName, i + 1, (int) (SESSION_DURATION / SESSION_PAGES * i / 1000)));
        }
        if (docView != null) {
            docView.showPage(docName, 1, SESSION_PAGES);
        }
        if (listener != null) {
            listener.onInitFinished();
            listener.onPageInfoList(pages);
            listener.onPageChange(liveId, docName, 1, 0, 1280, 720);
        }
    }
}
