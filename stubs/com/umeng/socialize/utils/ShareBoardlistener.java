// Stand-in for the Umeng share SDK's share-board callback
// (com.umeng.socialize.utils.ShareBoardlistener). For a button added with ShareAction.addButton
// the platform is null.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
