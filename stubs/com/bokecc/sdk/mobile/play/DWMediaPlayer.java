// Stand-in for the CC (bokecc) VOD SDK's com.bokecc.sdk.mobile.play.DWMediaPlayer (the CC service
// can't be had here): only the definition constant that the app's players read.
package com.bokecc.sdk.mobile.play;

public class DWMediaPlayer {

    /** The standard definition, the one the app's players ask for first. */
    public static final int NORMAL_DEFINITION = 10;
}
