/*
 * Drives the "my" tab's profile screens under Robolectric against one ApiStandIn server per class,
 * logging in through MyScreens before each test. Each test opens a row of the tab with openRow,
 * acts on the screen it starts, and then waits for the outcome it checks: a saved preference, a
 * toast, a dialog or the pager's cards. Photos come from MyScreens.installCameraAndGallery, which
 * registers apps that answer the camera and gallery requests, and MyScreens.answerWithPhoto, which
 * returns a 64x48 JPEG for each request.
 */
package com.hj.jinkao.my.ui;

import static org.robolectric.Shadows.shadowOf;

import static com.hj.jinkao.my.ui.MyScreens.click;
import static com.hj.jinkao.my.ui.MyScreens.openRow;
import static com.hj.jinkao.my.ui.MyScreens.text;
import static com.hj.jinkao.my.ui.MyScreens.toast;
import static com.hj.jinkao.my.ui.MyScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import apistandin.ApiStandIn;

/** Editing the nickname and avatar, the daily knowledge card, feedback and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared by every test in the class: started before the first test and stopped after the last.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // Permissions go first, so a screen that checks storage or camera access finds it granted.
        // MyScreens.logIn also drains the main screen the login started, so openRow later sees
        // only the start its row causes.
        MyScreens.grantStorage();
        MyScreens.logIn();
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheTab() {
        MainActivity main = MyScreens.myTab();
        Activity edit = openRow(main, R.id.rl_user);
        click(edit, R.id.iv_modify_pass);
        type(edit, R.id.edt_nike_name, "小张");
        // Saving goes to the server, so the preference is only written later; the wait below polls
        // until it holds the new name.
        click(edit, R.id.mybar_tv_menu);
        Wait.until(() -> "小张".equals(SharePreferencesUtil.getData(edit, "userNikeName", "")));
        assertEquals("小张", SharePreferencesUtil.getData(edit, "userNikeName", ""));
        // The main screen stays open behind the edit screen, so the tab's label must update
        // without the tab being opened again.
        assertEquals("小张", text(main, R.id.tv_nick_name));
    }

    @Test
    public void avatarFromCameraThenFromGalleryIsUploaded() throws Exception {
        Activity edit = openRow(MyScreens.myTab(), R.id.rl_user);
        MyScreens.installCameraAndGallery(edit);
        String[] shown = {(String) SharePreferencesUtil.getData(edit, "userHeadImg", "")};
        // The first pass takes a photo with the camera and the second picks one from the gallery;
        // each pass has to change the saved avatar again.
        for (int source : new int[]{R.id.btn_takePhoto, R.id.choosePhoto}) {
            click(edit, R.id.iv_my_head);
            ShadowDialog.getLatestDialog().findViewById(source).performClick();
            MyScreens.answerWithPhoto(edit);
            String before = shown[0];
            // Falling back to `before` makes a missing key count as unchanged, so the wait ends
            // only once a new value is stored.
            Wait.until(() -> !before.equals(SharePreferencesUtil.getData(edit, "userHeadImg", before)));
            shown[0] = (String) SharePreferencesUtil.getData(edit, "userHeadImg", "");
            assertTrue(shown[0], shown[0].startsWith("http://api.learning.example/avatar/"));
            // Reading at least one byte from the saved address shows that the server serves the
            // uploaded picture.
            try (InputStream in = new URL(shown[0]).openStream()) {
                assertTrue("the stand-in serves the uploaded picture", in.read() >= 0);
            }
        }
    }

    @Test
    public void knowledgeCardsBrowseAndShareCancelled() {
        Activity cards = openRow(MyScreens.myTab(), R.id.ll_clock);
        ViewPager pager = cards.findViewById(R.id.view_pager);
        // The three cards come from the server, so the adapter is empty until that answer arrives.
        Wait.until(() -> pager.getAdapter().getCount() == 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("3", text(cards, R.id.tv_study_data));
        // The pager opens on the last position, 2, which holds the newest card; moving to 1 below
        // checks that the title follows the page.
        assertEquals("the newest card last", "复利", text(cards, R.id.tv_title_share));
        pager.setCurrentItem(1);
        assertEquals("久期", text(cards, R.id.tv_title_share));
        click(cards, R.id.btn_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackNeedsTextThenIsSentWithFiveImages() throws Exception {
        Activity feedback = openRow(MyScreens.myTab(), R.id.rl_feedback);
        MyScreens.installCameraAndGallery(feedback);
        RecyclerView images = feedback.findViewById(R.id.rv_imgs);
        // After i images the add tile sits at position i, so each pass taps the tile again: 0
        // through 4, which leaves 6 rows.
        for (int i = 0; i < 5; i++) {
            // the add tile, "from the gallery", then the gallery answers
            MyScreens.tap(images, MyScreens.inRow(images, i, R.id.iv_feed_img));
            ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
            MyScreens.answerWithPhoto(feedback);
        }
        assertEquals("five images and the add tile", 6, images.getAdapter().getItemCount());
        // Position 5 is still the add tile, and with five images already added it only shows the
        // limit toast.
        MyScreens.tap(images, MyScreens.inRow(images, 5, R.id.iv_feed_img));
        assertEquals("最多上传5张", toast());
        // With the email filled in but the content empty, sending stops at the empty-content
        // toast.
        type(feedback, R.id.edt_email, "13800000001");
        click(feedback, R.id.mybar_tv_menu);
        assertEquals("意见反馈内容不能为空", toast());
        type(feedback, R.id.edt_feed_content, "希望增加夜间模式");
        click(feedback, R.id.mybar_tv_menu);
        // a sent feedback empties the form for the next one
        Wait.until(() -> text(feedback, R.id.edt_feed_content).isEmpty());
        assertEquals("", text(feedback, R.id.edt_feed_content));
        assertEquals("", text(feedback, R.id.edt_email));
        assertEquals("the add tile alone", 1, images.getAdapter().getItemCount());
    }

    @Test
    public void sharingTheAppIsCancelled() {
        MainActivity main = MyScreens.myTab();
        // MyScreens.tab is used because other tabs' pages hold views with the same ids.
        MyScreens.tab(main).findViewById(R.id.rl_share_app).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the user picks WeChat on the share board
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Wait.until(() -> "取消分享".equals(toast()));
        assertEquals("取消分享", toast());
    }
}
