/*
 * Drives MainActivity under Robolectric against an ApiStandIn server started once for the class.
 * Opening the headlines tab must show the news WebView loaded from
 * HeadLinesFragment.HEAD_LINE_URL, with the back button hidden. Sharing to a friend must then
 * close the share dialog and raise a toast, because WeChat is not installed.
 */
package com.hj.jinkao.headline.ui;

import static com.hj.jinkao.main.MainSteps.click;
import static com.hj.jinkao.main.MainSteps.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.hj.jinkao.R;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HeadLinesFragmentTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void headlinesTabShowsTheNewsAndSharingWithoutWechatSaysSo() {
        // Storage permissions are granted before the activity is built, so its setup already runs
        // with them.
        MainSteps.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_questions_main));
        WebView news = main.findViewById(R.id.wv_head_line);
        assertTrue(news.isShown());
        assertEquals(HeadLinesFragment.HEAD_LINE_URL, shadowOf(news).getLastLoadedUrl());
        assertEquals("on the list, no way back yet", View.INVISIBLE, main.findViewById(R.id.btn_left).getVisibility());

        click(main.findViewById(R.id.btn_right));
        // The share dialog is found by the friend-share button it holds, and the next assertion
        // fails if none was opened.
        Dialog share = dialogWith(R.id.lin_share_friend_btn);
        assertNotNull(share);
        click(share.findViewById(R.id.lin_share_friend_btn));
        assertFalse(share.isShowing());
        assertEquals("WeChat is not on this phone", "您还没有安装微信!", MainSteps.toast());
    }
}
