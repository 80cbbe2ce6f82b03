/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the paths of the live room (a room's details, the study time reported every two minutes
 * while a live plays). The rooms are those of data/main/live_rooms.json; whether the user bought
 * one is MainPaths' answer (a paid order of its course); the reported study time is kept in memory.
 * Reservations are kept by MainPaths (orderOrCancel): a room's details answer the user's.
 * The room's remote switch (https://www.download.example/jklive/swtich.php, reached through HttpsTunnel)
 * answers data/main/live_switch.json: state 1 offers the other app (desc, url), another state is silent.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class LivePaths {
    /** A live lasts two hours from its start (as the live hall shows it). */
    private static final long LIVE_MILLIS = 2 * 60 * 60 * 1000L;

    private final ApiStandIn s;
    private final MainPaths main;
    private final JsonArray rooms;
    /** Study-time reports as sent: phone, roomid, roomname, time. */
    final List<JsonObject> studyReports = new ArrayList<>();
    /** The remote switch's answer, kept in memory. */
    final JsonObject liveSwitch;

    LivePaths(ApiStandIn s, MainPaths main) throws IOException {
        this.s = s;
        this.main = main;
        rooms = s.readData("main/live_rooms.json").getAsJsonArray();
        liveSwitch = s.readData("main/live_switch.json").getAsJsonObject();
        s.on("/api/app/getRoomDetail.htm", this::roomDetail);
        s.on("/api/app/saveRoomStudy.htm", this::saveRoomStudy);
        s.on("/jklive/swtich.php", r -> Reply.json(liveSwitch));
    }

    /** One room with its time and state now, and whether the user (if logged in) bought it. */
    private Reply roomDetail(Req r) {
        JsonObject seed = null;
        for (JsonElement e : rooms) {
            if (e.getAsJsonObject().get("roomId").getAsString().equals(r.param("roomId"))) {
                seed = e.getAsJsonObject();
            }
        }
        if (seed == null) {
            return ApiStandIn.fail("1", "直播间不存在");
        }
        JsonObject user = s.loggedIn(r);
        Calendar start = start(seed);
        long now = System.currentTimeMillis();
        JsonObject room = new JsonObject();
        for (String key : new String[]{"roomId", "roomname", "roomType", "description", "courseId", "money",
                "teacherName", "teacherDesc", "teacherImgUrl", "roomImgUrl", "descriptionImages"}) {
            room.add(key, seed.get(key));
        }
        room.addProperty("liveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start.getTime()));
        room.addProperty("liveStatus", now >= start.getTimeInMillis() && now < start.getTimeInMillis() + LIVE_MILLIS ? "1" : "0");
        room.addProperty("orderStatus", user != null && main.reserved(user, seed.get("roomId").getAsString()) ? "1" : "0");
        room.addProperty("buyStatus", user != null && main.bought(user, seed.get("roomId").getAsString()) ? "1" : "0");
        room.addProperty("orderNum", "0");
        room.addProperty("roomHtml", "");
        return ApiStandIn.ok("", room);
    }

    private Reply saveRoomStudy(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        JsonObject report = new JsonObject();
        report.addProperty("phone", user.get("phone").getAsString());
        report.addProperty("roomid", r.param("roomid"));
        report.addProperty("roomname", r.param("roomname"));
        report.addProperty("time", System.currentTimeMillis());
        studyReports.add(report);
        return ApiStandIn.ok("保存成功", null);
    }

    /** The room's start: liveDay days from today at liveClock. */
    private static Calendar start(JsonObject room) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, room.get("liveDay").getAsInt());
        String[] clock = room.get("liveClock").getAsString().split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(clock[1]));
        return c;
    }
}
