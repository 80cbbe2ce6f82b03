// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.download.OnProcessDefinitionListener
// (the CC service can't be had here): the answer to a definition look-up of a video.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {
    void onProcessDefinition(HashMap<Integer, String> definitions);

    void onProcessException(DreamwinException e);
}
