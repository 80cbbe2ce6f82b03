// Stand-in for the Umeng share SDK's third-party sign-in callback
// (com.umeng.socialize.UMAuthListener). The stand-in UMShareAPI answers a sign-in with its
// stand-in account of the platform (onComplete).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA platform, int action);
}
