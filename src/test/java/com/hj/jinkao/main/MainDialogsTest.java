/*
 * Checks what MainActivity brings up besides its tabs: the privacy consent on first open, the
 * update offer with its APK download and install intent, and the start-up ad. Main saves that ad
 * to preferences, and a later SplashActivity shows it. The ApiStandIn server is started once for
 * the class with no user seeded. Each test opens MainActivity with storage granted, either
 * directly or through MainSteps.logIn.
 */
package com.hj.jinkao.main;

import static com.hj.jinkao.main.MainSteps.click;
import static com.hj.jinkao.main.MainSteps.dialogWith;
import static com.hj.jinkao.main.MainSteps.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.AdInfoActivity;
import com.hj.jinkao.login.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import apistandin.ApiStandIn;

/** What the main screen shows besides its tabs: the privacy consent, the app update, the start-up ad. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * No waiting after setup, because the consent dialog is checked right away.
     */
    private static MainActivity openMain() {
        MainSteps.grantStorage();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void privacyConsentOnTheFirstOpenOnlyAndRefusingClosesTheApp() {
        MainActivity main = openMain();
        Dialog consent = dialogWith(R.id.tv_agree);
        assertNotNull(consent);
        // Refusing must finish the main screen.
        click(consent.findViewById(R.id.tv_refuse));
        assertTrue(main.isFinishing());

        // Without this, ShadowDialog would still list the first consent, and dialogWith below
        // could return it instead of the second screen's.
        consent.dismiss(); // the closed screen takes its dialog with it
        openMain();
        consent = dialogWith(R.id.tv_agree);
        click(consent.findViewById(R.id.tv_agree));
        assertFalse(consent.isShowing());
        openMain();
        // The agreement from the second open is remembered, so a third open shows no consent.
        assertNull("agreed once, not asked again", dialogWith(R.id.tv_agree));
    }

    @Test
    public void anOlderAppIsOfferedTheUpdateWhichDownloadsFromTheServerAndAsksToInstall() throws Exception {
        // the device runs an older build than the server's latest version
        Application app = RuntimeEnvironment.getApplication();
        // Lowers the installed versionName to "0.9" in Robolectric's package info, so the app
        // counts as older than the server's latest version and the offer appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = MainSteps.logIn();
        Dialog offer = dialogWith(R.id.tv_to_go);
        assertEquals("1. 题库新增考前密卷\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_up_content)).getText().toString());
        // Each call removes one started intent, so the empty loop drains everything started so
        // far, such as the main screen after login.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the update starts counts below
        }
        click(offer.findViewById(R.id.tv_to_go));
        // Peeks without removing, so the same install intent is still there for the next line once
        // the download finishes.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "jinkao/jinkao.apk");
        // Compares the downloaded file byte for byte with the file the server serves under its
        // upload data.
        assertArrayEquals(Files.readAllBytes(new File("stubs/apistandin/data/upload/jinkao.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theStartUpAdTheMainScreenSavesShowsOnTheNextStartAndOpensItsPage() {
        MainActivity first = openMain();
        // Main saves the ad info in the background; the test waits until the preference is no
        // longer the empty default.
        Wait.until(() -> !"".equals(SharePreferencesUtil.getData(first, "ad_img_info", "")));
        // Built without a launch intent this time; the splash reads the saved ad from preferences.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves 1100 ms ahead, the same wait the splash tests use before the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AdInfoActivity ad = (AdInfoActivity) next(splash);
        Wait.until(() -> ((android.widget.ImageView) ad.findViewById(R.id.iv_ad)).getDrawable() != null);
        assertNotNull("the ad image", ((android.widget.ImageView) ad.findViewById(R.id.iv_ad)).getDrawable());
        click(ad.findViewById(R.id.iv_ad));
        // Tapping the ad goes through MainActivity, which then starts WebViewActivity with the
        // ad's page URL as its "url" extra.
        MainActivity main = (MainActivity) next(ad);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(".WebViewActivity", page.getComponent().getShortClassName());
        assertEquals("http://api.learning.example/upload/notice.html", page.getStringExtra("url"));
    }
}
