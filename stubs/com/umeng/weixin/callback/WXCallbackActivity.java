// Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.weixin.callback
// .WXCallbackActivity). WeChat can't be had here, so no answer ever comes to hand on: the screen
// closes as soon as it is started.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
