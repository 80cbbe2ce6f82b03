// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo (practice statistics). The app only
// names this type in its listener methods; the stand-in never fills one.
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeStatisInfo {
}
