/*
 * Stand-in for the content server http://api.learning.example, which can't be had here.
 * A small HTTP server on a free loopback port; the app reaches it through the JVM proxy
 * properties http.proxyHost / http.proxyPort, so its URLs stay as they are; https (the app's own
 * API calls, and the live room's remote switch) goes through https.proxyHost / https.proxyPort to
 * its https proxy (HttpsTunnel).
 * Seed data comes from files in stubs/apistandin/data (system property "apistandin.data" overrides
 * the folder); what the app saves is kept in memory. Each group of paths registers its handlers
 * here (see AccountPaths, StartPaths).
 */
package apistandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ApiStandIn {

    /** One handler per path. */
    public interface Handler {
        Reply handle(Req r) throws IOException;
    }

    /** An answer: HTTP status, content type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final HttpsTunnel https;
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    final File dataDir;
    /** Accounts by phone, seeded from users.json; registrations and new passwords are kept here. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The one valid token of each logged-in user: token to phone. */
    private final Map<String, String> tokens = new HashMap<>();
    private final AccountPaths accounts;
    /** Keeps the users' coupons, which the "my" tab's paths also give away. */
    final CoursePaths courses;
    /** Keeps the question bank, whose questions the "my" tab's asks are about. */
    final QuestionsPaths questions;
    /** Keeps the live room's remote switch. */
    final LivePaths live;

    private ApiStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (JsonElement u : readData("users.json").getAsJsonArray()) {
            users.put(u.getAsJsonObject().get("phone").getAsString(), u.getAsJsonObject());
        }
        accounts = new AccountPaths(this);
        new StartPaths(this);
        new MyPaths(this, accounts.smsCodes);
        courses = new CoursePaths(this);
        MainPaths main = new MainPaths(this);
        questions = new QuestionsPaths(this);
        live = new LivePaths(this, main);
        new CfaPaths(this);
        new PlayerPaths(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        https = new HttpsTunnel(new File(dataDir, "tls/standin.p12"), port());
    }

    /** Starts the stand-in and points the JVM's HTTP and HTTPS proxies at it. */
    public static ApiStandIn start() throws IOException {
        String dir = System.getProperty("apistandin.data", "stubs/apistandin/data");
        ApiStandIn s = new ApiStandIn(new File(dir).getAbsoluteFile());
        s.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(s.https.port()));
        System.out.println("[api stand-in] http://api.learning.example -> 127.0.0.1:" + s.port()
                + ", https://api.learning.example and https://www.download.example -> 127.0.0.1:" + s.https.port());
        return s;
    }

    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        server.stop(0);
        https.stop();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.smsCodes.get(phone);
    }

    /** The text of the image captcha last issued, as a person reads it off the picture. */
    public synchronized String lastImageCode() {
        return accounts.lastImageCode;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void onPrefix(String prefix, Handler h) {
        prefixRoutes.put(prefix, h);
    }

    /** Reads a JSON file of the data folder. */
    JsonElement readData(String name) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    static Reply ok(String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return Reply.json(o);
    }

    static Reply fail(String stateCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", stateCode);
        o.addProperty("message", message);
        return Reply.json(o);
    }

    /** The answer to a call that needs login and has no valid token (some beans read "msg"). */
    static Reply needLogin() {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "9");
        o.addProperty("message", "登录已失效或账号已在其他设备登录，请重新登录");
        o.addProperty("msg", "登录已失效或账号已在其他设备登录，请重新登录");
        return Reply.json(o);
    }

    /** Issues a new token for the user; an earlier token of the same user stops being valid. */
    String issueToken(JsonObject user) {
        String phone = user.get("phone").getAsString();
        tokens.values().remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** The user whose valid token the request carries, or null (then answer needLogin()). */
    JsonObject loggedIn(Req r) {
        String phone = tokens.get(r.param("token"));
        return phone == null ? null : users.get(phone);
    }

    /** The app's uploads send no token, only the user's id (its "userid" parameter). */
    JsonObject uploader(Req r) {
        for (JsonObject u : users.values()) {
            if (!r.param("userid").isEmpty() && r.param("userid").equals(u.get("userid").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (r.path.startsWith(e.getKey())) {
                        h = e.getValue();
                        break;
                    }
                }
            }
            if (h == null) {
                reply = Reply.text(404, "api stand-in: no such path " + r.method + " " + r.path);
                System.out.println("[api stand-in] 404 " + r.method + " " + r.path);
            } else {
                synchronized (this) {
                    reply = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "api stand-in: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }
}
