/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the paths of the "my" tab (counters, profile, knowledge cards, certificates, coupons,
 * shipments, questions to teachers and their CFA twins, bound devices, feedback, live replays).
 * Coupons are listed and exchanged by CoursePaths; giving one away moves it between its users.
 * The app's asks are about the bank's questions, which the question bank's paths show.
 * Seed data comes from data/my; what the app saves (profile, coupons, follow-ups, read marks,
 * unbinding, feedback) is kept in memory. Unbinding codes go to the account paths' SMS codes.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MyPaths {
    private static final int PAGE = 10;
    private final ApiStandIn s;
    private final Map<String, String> smsCodes;
    private final SecureRandom random = new SecureRandom();
    private final JsonArray cards;
    private final JsonObject certificates;
    private final JsonObject logistics;
    private final JsonObject asks;
    private final JsonArray replays;
    /** Uploaded avatars by path. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** Feedback received: the fields of each message. */
    final List<Map<String, String>> feedback = new ArrayList<>();

    MyPaths(ApiStandIn s, Map<String, String> smsCodes) throws IOException {
        this.s = s;
        this.smsCodes = smsCodes;
        cards = s.readData("my/cards.json").getAsJsonArray();
        certificates = s.readData("my/certificates.json").getAsJsonObject();
        logistics = s.readData("my/logistics.json").getAsJsonObject();
        asks = s.readData("my/asks.json").getAsJsonObject();
        replays = s.readData("my/replays.json").getAsJsonArray();
        s.on("/api/app/getMyOwnDataInfo.htm", r -> withUser(r, this::ownData));
        s.on("/api/app/setUserInfo.htm", r -> s.uploader(r) == null ? ApiStandIn.needLogin() : setUserInfo(r, s.uploader(r)));
        s.onPrefix("/avatar/", this::avatar);
        s.on("/api/app/getRecentCardInfo.htm", r -> withUser(r, u -> cards(r, u)));
        s.on("/api/app/getExamCertificateInfo.htm", r -> withUser(r, u -> msgOk(arrayOf(certificates, u))));
        s.on("/api/app/giveappCoupon.htm", r -> withUser(r, u -> give(r, u)));
        s.on("/api/getExpressInfoByUuid.htm", r -> withUser(r, u -> msgOk(arrayOf(logistics, u))));
        s.on("/api/getExpressDetailInfo.htm", r -> withUser(r, u -> expressDetail(r)));
        for (String kind : new String[]{"app", "cfa"}) {
            s.on("/api/" + kind + "/all_my_UserAsk.htm", r -> withUser(r, u -> askList(r, u, kind)));
            s.on("/api/" + kind + "/detail_UserAsk.htm", r -> withUser(r, u -> askDetail(r, u, kind)));
            s.on("/api/" + kind + "/hassee_UserAsk.htm", r -> withUser(r, u -> seen(r, u, kind)));
        }
        s.on("/api/app/jixu_UserAsk.htm", r -> withUser(r, u -> askAgain(r, u, "app")));
        s.on("/api/cfa/saveCfaUserAsk.htm", r -> withUser(r, u -> askAgain(r, u, "cfa")));
        // The CFA exam's ask screen (CFA area): the asks on one question, and likes on others' asks.
        s.on("/api/cfa/findUserAskByUserId.htm", r -> withUser(r, u -> cfaAsksOn(r, u)));
        s.on("/api/cfa/doOrCancelGreat.htm", r -> withUser(r, u -> cfaLike(r, u)));
        s.on("/api/app/BinddeviceList.htm", r -> withUser(r, this::devices));
        s.on("/api/app/unBinddeviceSendCode.htm", r -> withUser(r, this::unbindCode));
        s.on("/api/app/unBinddevice.htm", r -> withUser(r, u -> unbind(r, u)));
        s.on("/api/app/saveYijian.htm", this::saveFeedback);
        s.on("/api/app/EndroomInfoList.htm", r -> withUser(r, u -> replayList(r)));
    }

    private interface UserHandler {
        Reply handle(JsonObject user) throws IOException;
    }

    private Reply withUser(Req r, UserHandler h) throws IOException {
        JsonObject user = s.loggedIn(r);
        return user == null ? ApiStandIn.needLogin() : h.handle(user);
    }

    /** Answers whose beans read "msg" instead of "message". */
    private static Reply msgOk(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("msg", "");
        o.add("result", result);
        return Reply.json(o);
    }

    private static String phone(JsonObject user) {
        return user.get("phone").getAsString();
    }

    /** The user's array under the phone, created empty when missing. */
    private static JsonArray arrayOf(JsonObject byPhone, JsonObject user) {
        if (!byPhone.has(phone(user))) {
            byPhone.add(phone(user), new JsonArray());
        }
        return byPhone.getAsJsonArray(phone(user));
    }

    /** The user's coupons, kept by the course paths (list, exchange and use in an order). */
    private JsonArray ownedCoupons(JsonObject user) {
        return s.courses.owned(user.get("userid").getAsString());
    }

    private Reply ownData(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("goldNum", 0);
        result.addProperty("knowCardNum", cards.size());
        result.addProperty("certificateNum", arrayOf(certificates, user).size());
        result.addProperty("learnData", 0);
        int unread = 0;
        for (JsonElement c : arrayOf(certificates, user)) {
            if (!c.getAsJsonObject().has("read")) {
                unread++;
            }
        }
        result.addProperty("noReadCertificateNum", unread);
        return msgOk(result);
    }

    private Reply setUserInfo(Req r, JsonObject user) {
        if (!r.param("nickname").isEmpty()) {
            user.addProperty("nickname", r.param("nickname"));
        }
        byte[] img = r.files.get("imageFile");
        if (img != null) {
            String path = "/avatar/" + user.get("userid").getAsString() + "-" + (avatars.size() + 1) + ".png";
            avatars.put(path, img);
            user.addProperty("image", "http://api.learning.example" + path);
        }
        JsonObject result = new JsonObject();
        result.add("image", user.get("image"));
        result.add("nickname", user.get("nickname"));
        return ApiStandIn.ok("修改成功", result);
    }

    private Reply avatar(Req r) {
        byte[] img = avatars.get(r.path);
        return img == null ? Reply.text(404, "api stand-in: no such file " + r.path) : new Reply(200, "image/png", img);
    }

    /** One page of cards, newest first; learnDay counts the days clocked in. */
    private Reply cards(Req r, JsonObject user) {
        int page = Math.max(1, parseInt(r.param("pageNo"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(cards.size(), page * PAGE); i++) {
            JsonObject card = cards.get(i).getAsJsonObject().deepCopy();
            card.addProperty("learnDay", String.valueOf(cards.size()));
            card.addProperty("imageUrl", "");
            list.add(card);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", list.size() == 0 ? "1" : "success");
        o.addProperty("msg", list.size() == 0 ? "没有更早的卡片了" : "");
        o.add("knowledgeCard", list);
        return Reply.json(o);
    }

    private Reply give(Req r, JsonObject user) {
        JsonObject to = s.users.get(r.param("phone"));
        if (to == null) {
            return ApiStandIn.fail("1", "该手机号未注册");
        }
        if (to == user) {
            return ApiStandIn.fail("1", "不能赠送给自己");
        }
        JsonArray mine = ownedCoupons(user);
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getAsJsonObject().get("couponid").getAsString().equals(r.param("couponid"))) {
                JsonElement coupon = mine.remove(i);
                ownedCoupons(to).add(coupon);
                return ApiStandIn.ok("赠送成功", coupon);
            }
        }
        return ApiStandIn.fail("1", "优惠券不存在");
    }

    private Reply expressDetail(Req r) {
        JsonObject o = new JsonObject();
        JsonElement detail = logistics.getAsJsonObject("details").get(r.param("expressNo"));
        o.addProperty("status", detail == null ? "205" : "0");
        o.addProperty("msg", detail == null ? "暂无物流信息" : "ok");
        if (detail != null) {
            o.add("result", detail);
        }
        return Reply.json(o);
    }

    /** The user's threads of one kind; type "1" answered, "0" not yet. */
    private List<JsonObject> threads(JsonObject user, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : asks.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone(user))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean answered(JsonObject thread) {
        JsonArray t = thread.getAsJsonArray("thread");
        return !t.get(t.size() - 1).getAsJsonObject().get("reply").getAsString().isEmpty();
    }

    private JsonObject thread(JsonObject user, String kind, String askid) {
        for (JsonObject t : threads(user, kind)) {
            if (t.get("askid").getAsString().equals(askid)) {
                return t;
            }
        }
        return null;
    }

    private Reply askList(Req r, JsonObject user, String kind) {
        boolean wantAnswered = "1".equals(r.param("type"));
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject t : threads(user, kind)) {
            if (answered(t) == wantAnswered) {
                match.add(t);
            }
        }
        int page = Math.max(1, parseInt(r.param("pageNo"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(match.size(), page * PAGE); i++) {
            JsonObject t = match.get(i);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"askid", "hassee", "courseId", "stageid", "examid", "quuid"}) {
                if (t.has(k)) {
                    row.add(k, t.get(k));
                }
            }
            JsonObject first = t.getAsJsonArray("thread").get(0).getAsJsonObject();
            row.add("content", first.get("content"));
            row.add("createtime", first.get("createtime"));
            row.addProperty("status", answered(t) ? "1" : "0");
            result.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("total", match.size());
        o.add("result", result);
        return Reply.json(o);
    }

    private Reply askDetail(Req r, JsonObject user, String kind) {
        JsonObject t = thread(user, kind, r.param("askid"));
        if (t == null) {
            return ApiStandIn.fail("1", "提问不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.add("result", t.get("thread"));
        o.add("question", t.has("questionId") ? bankQuestion(user, t) : t.get("question"));
        if (t.has("name")) {
            o.add("name", t.get("name"));
        }
        return Reply.json(o);
    }

    /** The asked question as the bank shows it to the user: own note, others' notes and likes. */
    private JsonObject bankQuestion(JsonObject user, JsonObject thread) {
        JsonObject chapter = s.questions.find("chapters", "chapterId", thread.get("chapterId").getAsString());
        JsonArray ids = chapter.getAsJsonArray("questions");
        int num = 1;
        while (!ids.get(num - 1).equals(thread.get("questionId"))) {
            num++;
        }
        return s.questions.question(user, thread.get("questionId").getAsString(), chapter, num);
    }

    private Reply seen(Req r, JsonObject user, String kind) {
        JsonObject t = thread(user, kind, r.param("askid"));
        if (t == null) {
            return ApiStandIn.fail("1", "提问不存在");
        }
        t.addProperty("hassee", "1");
        return ApiStandIn.ok("", null);
    }

    private Reply askAgain(Req r, JsonObject user, String kind) {
        JsonObject t = thread(user, kind, r.param("askid"));
        if (r.param("content").trim().isEmpty()) {
            return ApiStandIn.fail("1", "请输入问题内容");
        }
        if (t == null && "cfa".equals(kind) && r.param("askid").isEmpty()) {
            // A first CFA ask on a question starts a new thread.
            t = new JsonObject();
            t.addProperty("askid", "c" + (asks.getAsJsonArray("cfa").size() + 1));
            t.addProperty("phone", phone(user));
            for (String k : new String[]{"courseId", "stageid", "examid", "quuid"}) {
                t.addProperty(k, r.param(k));
            }
            t.add("question", new JsonObject());
            t.add("thread", new JsonArray());
            asks.getAsJsonArray("cfa").add(t);
        }
        if (t == null) {
            return ApiStandIn.fail("1", "提问不存在");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("content", r.param("content"));
        msg.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        msg.addProperty("reply", "");
        msg.addProperty("teacher", "");
        msg.addProperty("replytime", "");
        msg.add("imgs", new JsonArray());
        t.getAsJsonArray("thread").add(msg);
        t.addProperty("hassee", "1");
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "提问成功");
        o.add("createtime", msg.get("createtime"));
        return Reply.json(o);
    }

    /** The user's CFA asks on the question (each message a row), and the others' asks with their likes. */
    private Reply cfaAsksOn(Req r, JsonObject user) {
        JsonArray mine = new JsonArray();
        JsonArray great = new JsonArray();
        for (JsonElement e : asks.getAsJsonArray("cfa")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("quuid").getAsString().equals(r.param("quuid"))) {
                continue;
            }
            if (t.get("phone").getAsString().equals(phone(user))) {
                for (JsonElement m : t.getAsJsonArray("thread")) {
                    JsonObject row = m.getAsJsonObject().deepCopy();
                    row.add("askid", t.get("askid"));
                    mine.add(row);
                }
                continue;
            }
            JsonObject detail = t.getAsJsonArray("thread").get(0).getAsJsonObject().deepCopy();
            detail.addProperty("isMain", "1");
            detail.add("quuid", t.get("quuid"));
            detail.add("askid", t.get("askid"));
            JsonArray likers = t.has("likers") ? t.getAsJsonArray("likers") : new JsonArray();
            detail.addProperty("dogreatNum", String.valueOf(likers.size()));
            JsonObject who = new JsonObject();
            who.add("nickname", t.get("nickname"));
            who.addProperty("image", "");
            JsonObject item = new JsonObject();
            item.add("user", who);
            item.addProperty("isDoGreat", likers.contains(user.get("phone")) ? "1" : "0");
            JsonArray details = new JsonArray();
            details.add(detail);
            item.add("userAskDetail", details);
            great.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.add("result", mine);
        o.add("greatUserAsk", great);
        return Reply.json(o);
    }

    /** status "1" likes another user's CFA ask, "0" takes the like back. */
    private Reply cfaLike(Req r, JsonObject user) {
        for (JsonElement e : asks.getAsJsonArray("cfa")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("askid").getAsString().equals(r.param("askid"))) {
                if (!t.has("likers")) {
                    t.add("likers", new JsonArray());
                }
                t.getAsJsonArray("likers").remove(user.get("phone"));
                if ("1".equals(r.param("status"))) {
                    t.getAsJsonArray("likers").add(user.get("phone"));
                }
                return ApiStandIn.ok("", null);
            }
        }
        return ApiStandIn.fail("1", "提问不存在");
    }

    /** The phone bound to the account, as one row with btype "1". */
    private Reply devices(JsonObject user) {
        JsonArray result = new JsonArray();
        String device = user.get("device").getAsString();
        if (!device.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("btype", "1");
            row.addProperty("name", "Android");
            row.addProperty("createtime", "2026-12-01 10:00:00");
            row.addProperty("phone", phone(user));
            row.addProperty("deviceid", device);
            result.add(row);
        }
        return ApiStandIn.ok("", result);
    }

    private Reply unbindCode(JsonObject user) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone(user), code);
        // No text message goes out here: the six-digit code is only printed on standard output and
        // kept in the shared code map, where unbind checks it and then removes it.
        System.out.println("[api stand-in] SMS code for " + phone(user) + ": " + code);
        return ApiStandIn.ok("验证码已发送", null);
    }

    private Reply unbind(Req r, JsonObject user) {
        String code = smsCodes.get(phone(user));
        if (code == null || !code.equals(r.param("code"))) {
            return ApiStandIn.fail("1", "验证码错误");
        }
        if (!user.get("device").getAsString().equals(r.param("deviceid"))) {
            return ApiStandIn.fail("1", "该设备未绑定");
        }
        smsCodes.remove(phone(user));
        user.addProperty("device", "");
        return ApiStandIn.ok("解绑成功", null);
    }

    private Reply saveFeedback(Req r) {
        if (r.param("text2").trim().isEmpty()) {
            return ApiStandIn.fail("1", "请填写反馈内容");
        }
        Map<String, String> f = new HashMap<>(r.params);
        f.put("images", String.valueOf(r.files.size()));
        feedback.add(f);
        return ApiStandIn.ok("提交成功", null);
    }

    private Reply replayList(Req r) {
        int page = Math.max(1, parseInt(r.param("pageNo"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(replays.size(), page * PAGE); i++) {
            result.add(replays.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("total", replays.size());
        o.add("result", result);
        return Reply.json(o);
    }

    private static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
