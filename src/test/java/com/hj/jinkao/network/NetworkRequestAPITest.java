/*
 * Starts an ApiStandIn server once for the class and sends the banner request through
 * NetworkRequestAPI with a callback that records each of its four calls in order. The test waits
 * until onAfter has been recorded, which ends the sequence. It then checks three things: that the
 * calls came as before, success, after with no error; that onSuccess ran on the main looper's
 * thread; and that JsonUtils accepts the body as a successful result for "banner".
 */
package com.hj.jinkao.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.fenvera.commonlibrary.network.MyStringCallback;
import com.hj.jinkao.Wait;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apistandin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestAPITest {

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
    public void requestReachesStandInAndAnswersOnMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        // One-element arrays let the anonymous callback store values, since it can only capture
        // effectively final locals.
        final Thread[] successThread = new Thread[1];
        final String[] body = new String[1];
        NetworkRequestAPI.getBanner(app, new MyStringCallback() {
            public void onBefore(int requestId) { events.add("before " + requestId); }
            public void onSuccess(int requestId, String result) {
                successThread[0] = Thread.currentThread();
                body[0] = result;
                events.add("success " + requestId);
            }
            public void onError(int requestId, String msg) { events.add("error " + msg); }
            public void onAfter(int requestId) { events.add("after " + requestId); }
        });
        // The wait is on onAfter because it comes last; if the request failed, the list would hold
        // an error entry and the next assertion would fail.
        Wait.until(() -> events.contains("after " + NetworkRequestAPI.REQUEST_ID_GET_BANNER));
        int id = NetworkRequestAPI.REQUEST_ID_GET_BANNER;
        assertEquals(java.util.Arrays.asList("before " + id, "success " + id, "after " + id), events);
        assertSame(Looper.getMainLooper().getThread(), successThread[0]);
        assertTrue(body[0], JsonUtils.jsonResultSuccess(app, body[0], "banner"));
    }
}
