/*
 * Sends a request through OkGoUtils to a JDK HttpServer on a random local port. The http.proxy
 * properties make that server act as the proxy for plain HTTP requests, so a URL on HOST arrives
 * there without a name lookup. The server logs each request and answers 500 for paths ending in
 * /fail.htm and 200 for any other path. The test checks three things: the order of the callbacks,
 * that they all ran on the main looper, and how many requests arrived.
 */
package com.fenvera.commonlibrary.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.hj.jinkao.Wait;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** OkGoUtils through the OkGo replacement against a local server reached as the API host. */
@RunWith(RobolectricTestRunner.class)
public class OkGoUtilsTest {
    /**
     * The host name is not resolved; the request only reaches the local server through the proxy
     * settings.
     */
    private static final String HOST = "http://api.learning.example";
    private HttpServer server;
    /**
     * Filled on the server's threads while the test reads it, hence a thread-safe list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Starts true and turns false for good if any callback runs off the main looper.
     */
    private boolean allOnMain = true;

    private final MyStringCallback recorder = new MyStringCallback() {
        @Override public void onBefore(int id) { record("before:" + id); }
        @Override public void onSuccess(int id, String result) { record("success:" + id + ":" + result); }
        @Override public void onError(int id, String message) { record("error:" + id + ":" + message); }
        @Override public void onAfter(int id) { record("after:" + id); }
    };

    private void record(String event) {
        allOnMain &= Looper.myLooper() == Looper.getMainLooper();
        events.add(event);
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            // Each entry is the method, URI, Content-Type and body of one request, so the test can
            // count the requests that arrived.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8"));
            // Requests through a proxy carry an absolute URI, so only its path is matched.
            int code = exchange.getRequestURI().getPath().endsWith("/fail.htm") ? 500 : 200;
            byte[] answer = ("{\"stateCode\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set after start so that getAddress() returns the real port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared after each test so later tests do not send their traffic through a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void awaitAfter(int id) {
        // after is the last callback, so once it is recorded the whole sequence is there to
        // compare.
        Wait.until(() -> events.contains("after:" + id));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        OkGoUtils.getStringNoCache(RuntimeEnvironment.getApplication(), 8, HOST + "/api/app/fail.htm", null, recorder);
        awaitAfter(8);

        // The error text expected is OkGoUtils's fixed message, not the server's body, and it
        // comes between before and after.
        assertEquals(Arrays.asList("before:8", "error:8:请求超时，请重试...", "after:8"), events);
        assertTrue(allOnMain);
        // A single request shows that the 500 answer was not retried.
        assertEquals(1, seen.size());
    }
}
