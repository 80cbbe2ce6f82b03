/*
 * Reuses WXCallbackActivity from the Umeng library unchanged, adding no members.
 */
package com.hj.jinkao.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
