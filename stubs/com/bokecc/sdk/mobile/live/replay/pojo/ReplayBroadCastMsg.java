// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg (a recorded
// chat, Q&A or broadcast message of a replay). The stand-in replays hold none; the app only names
// the type in its listener.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayBroadCastMsg {
}
