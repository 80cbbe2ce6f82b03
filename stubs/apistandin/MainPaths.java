/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the paths of the home page, the live hall, the study tab and the problem reports (new-user
 * coupons, today's and recommended live rooms, reserving a free live, hot and free courses,
 * recommended articles, my courses, my live rooms, the last video watched, the exam countdown,
 * feedback uploads). Seed data: data/main (and the catalogue of data/course). Reservations, handed
 * out coupons and feedback are kept in memory. What the user owns comes from the user's paid orders
 * (CoursePaths.owns): my courses are the subjects of data/players that the user owns, a room is bought
 * with its course.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MainPaths {
    private static final int PAGE_SIZE = 10;
    /** A live lasts two hours from its start. */
    private static final long LIVE_MILLIS = 2 * 60 * 60 * 1000L;

    private final ApiStandIn s;
    private final JsonArray rooms;
    private final JsonArray articles;
    private final JsonArray newCoupons;
    private final JsonObject study;
    /** Reserved free rooms per phone. */
    private final Map<String, Set<String>> reserved = new HashMap<>();
    /** Phones that were given the new-user coupons. */
    private final Set<String> couponsGiven = new HashSet<>();
    /** Problem reports as sent (fields and the number of images). */
    final List<JsonObject> feedback = new ArrayList<>();

    MainPaths(ApiStandIn s) throws IOException {
        this.s = s;
        rooms = s.readData("main/live_rooms.json").getAsJsonArray();
        articles = s.readData("main/articles.json").getAsJsonArray();
        newCoupons = s.readData("main/new_coupons.json").getAsJsonArray();
        study = s.readData("main/my_study.json").getAsJsonObject();
        s.on("/api/app/getMyNewCoupon.htm", this::newCoupons);
        s.on("/api/app/getTodayLiveList.htm", this::todayRooms);
        s.on("/api/app/recommand_roomInfoList.htm", this::recommendedRooms);
        s.on("/api/app/allroomInfoList.htm", this::allRooms);
        s.on("/api/app/orderOrCancel.htm", this::orderOrCancel);
        s.on("/api/app/VideoCourse_List.htm", r -> courseList(false));
        s.on("/api/app/FreeCourse_List.htm", r -> courseList(true));
        s.on("/api/app/recommand_contentList.htm", r -> articleList("", 0));
        s.on("/api/app/newrecommand_contentList.htm", r -> articleList(r.param("courseCode"), 0));
        s.on("/api/app/CoursecontentList.htm", r -> articleList(r.param("courseCode"), page(r)));
        s.on("/api/app/contentList.htm", r -> articleList("", page(r)));
        s.on("/api/app/CourseListById.htm", this::courseListById);
        s.on("/api/app/myCourseIndex.htm", r -> mine(r, "courses"));
        s.on("/api/app/userLastVideoRecord.htm", r -> mine(r, "lastRecord"));
        s.on("/api/app/newmyroomInfoList.htm", this::myRooms);
        s.on("/api/app/getMyExamCalc.htm", this::examCalc);
        s.on("/api/uploadRoomFeedback.htm", this::uploadFeedback);
        s.on("/api/uploadVideoFeedback.htm", this::uploadFeedback);
    }

    /** The new-user coupons, handed out once per user; later asks get none. */
    private Reply newCoupons(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        JsonArray given = couponsGiven.add(phone(user)) ? newCoupons : new JsonArray();
        JsonObject o = answer();
        o.addProperty("total", given.size());
        o.add("result", given);
        return Reply.json(o);
    }

    private Reply todayRooms(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("liveDay").getAsInt() == 0) {
                JsonObject today = new JsonObject();
                today.addProperty("roomId", room.get("roomId").getAsString());
                today.addProperty("roomname", room.get("roomname").getAsString());
                today.addProperty("liveTime", liveTime(room));
                today.addProperty("liveStatus", liveStatus(room));
                today.addProperty("coverImgUrl", room.get("roomImgUrl").getAsString());
                list.add(today);
            }
        }
        JsonObject o = answer();
        o.add("list", list);
        return Reply.json(o);
    }

    private Reply recommendedRooms(Req r) {
        JsonObject user = s.loggedIn(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : rooms) {
            if (e.getAsJsonObject().get("recommend").getAsBoolean()) {
                result.add(room(e.getAsJsonObject(), user));
            }
        }
        JsonObject o = answer();
        o.addProperty("total", result.size());
        o.add("result", result);
        return Reply.json(o);
    }

    /** All rooms grouped by course, in the seed's order. */
    private Reply allRooms(Req r) {
        JsonObject user = s.loggedIn(r);
        Map<String, JsonArray> byCourse = new LinkedHashMap<>();
        for (JsonElement e : rooms) {
            String course = e.getAsJsonObject().get("courseName").getAsString();
            byCourse.computeIfAbsent(course, k -> new JsonArray()).add(room(e.getAsJsonObject(), user));
        }
        JsonObject o = answer();
        o.add("list", grouped(byCourse, "rooms"));
        return Reply.json(o);
    }

    /** The groups as the app reads them: each course's name and its items under the key. */
    private static JsonArray grouped(Map<String, JsonArray> byCourse, String key) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCourse.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("courseName", e.getKey());
            group.add(key, e.getValue());
            list.add(group);
        }
        return list;
    }

    /** oper 1 reserves a free room, 0 cancels the reservation. */
    private Reply orderOrCancel(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        JsonObject room = findRoom(r.param("roomid"));
        if (room == null) {
            return ApiStandIn.fail("1", "直播间不存在");
        }
        Set<String> mine = reserved.computeIfAbsent(phone(user), k -> new HashSet<>());
        if ("1".equals(r.param("oper"))) {
            mine.add(r.param("roomid"));
            return ApiStandIn.ok("预约成功", null);
        }
        mine.remove(r.param("roomid"));
        return ApiStandIn.ok("已取消预约", null);
    }

    /**
     * The course classes of the catalogue with their subjects' prices: the free list holds the
     * classes whose subjects all cost nothing, the hot list the others.
     */
    private Reply courseList(boolean free) throws IOException {
        JsonObject subjects = s.readData("course/subjects.json").getAsJsonObject();
        JsonArray result = new JsonArray();
        for (JsonElement cat : s.readData("course/courses.json").getAsJsonArray()) {
            for (JsonElement c : cat.getAsJsonObject().getAsJsonArray("classChildren")) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                JsonArray subs = subjects.has(course.get("courseId").getAsString())
                        ? subjects.getAsJsonArray(course.get("courseId").getAsString()) : new JsonArray();
                boolean allFree = true;
                for (JsonElement sub : subs) {
                    allFree &= sub.getAsJsonObject().get("subjectPrice").getAsDouble() == 0d;
                }
                if (allFree == free) {
                    course.add("subjectChildren", subs);
                    course.addProperty("courseImg1", course.get("courseImg").getAsString());
                    course.addProperty("exampointCount", String.valueOf(20 * subs.size()));
                    result.add(course);
                }
            }
        }
        return ApiStandIn.ok("", result);
    }

    /** Articles of one course code ("" all); page 0 answers them all, else pages of ten. */
    private Reply articleList(String courseCode, int page) {
        JsonArray match = new JsonArray();
        for (JsonElement e : articles) {
            if (courseCode.isEmpty() || courseCode.equals(e.getAsJsonObject().get("courseCode").getAsString())) {
                match.add(e);
            }
        }
        JsonArray result = new JsonArray();
        int from = page == 0 ? 0 : (page - 1) * PAGE_SIZE;
        int to = page == 0 ? match.size() : Math.min(match.size(), from + PAGE_SIZE);
        for (int i = from; i < to; i++) {
            result.add(match.get(i));
        }
        JsonObject o = answer();
        o.addProperty("total", match.size());
        o.add("result", result);
        return Reply.json(o);
    }

    /** The course classes of one catalogue category. */
    private Reply courseListById(Req r) throws IOException {
        for (JsonElement cat : s.readData("course/courses.json").getAsJsonArray()) {
            if (r.param("id").equals(cat.getAsJsonObject().get("courseId").getAsString())) {
                return ApiStandIn.ok("", cat.getAsJsonObject().getAsJsonArray("classChildren"));
            }
        }
        return ApiStandIn.ok("", new JsonArray());
    }

    /**
     * A part of the user's study record (courses, last video: only of a subject the user owns); none
     * when the user has none or is logged out (the study tab then offers the login); a stale login
     * answers "9".
     */
    private Reply mine(Req r, String key) throws IOException {
        JsonObject user = s.loggedIn(r);
        if (user == null && !r.param("token").isEmpty()) {
            return ApiStandIn.needLogin();
        }
        if ("courses".equals(key)) {
            return ApiStandIn.ok("", user == null ? new JsonArray() : myCourses(user));
        }
        JsonObject record = user == null ? null : study.getAsJsonObject(phone(user));
        JsonElement part = record == null ? null : record.get(key);
        if (part != null && !s.courses.owns(user, "subjectId", part.getAsJsonObject().get("subjectId").getAsString())) {
            part = null;
        }
        return ApiStandIn.ok("", part);
    }

    /** The subjects of data/players that the user owns, by course, as the study tab lists them. */
    private JsonArray myCourses(JsonObject user) throws IOException {
        Map<String, JsonArray> byCourse = new LinkedHashMap<>();
        for (JsonElement e : s.readData("players/course_videos.json").getAsJsonObject().getAsJsonArray("subjects")) {
            JsonObject seed = e.getAsJsonObject();
            if (!s.courses.owns(user, "subjectId", seed.get("subjectId").getAsString())) {
                continue;
            }
            JsonObject sub = new JsonObject();
            for (String k : new String[]{"subjectId", "subjectName", "courseName", "subjecthtml"}) {
                sub.add(k, seed.get(k));
            }
            sub.addProperty("subjectImg", "");
            // A subject whose agreement the user signed (PlayerPaths) is read.
            boolean agreed = user.has("agreedSubjects") && user.getAsJsonArray("agreedSubjects").contains(seed.get("subjectId"));
            sub.addProperty("hasReadXiyi", agreed ? "1" : "0");
            sub.addProperty("hasStudyExamPointCount", 0);
            sub.addProperty("totalExamPointCount", 0);
            byCourse.computeIfAbsent(seed.get("courseName").getAsString(), k -> new JsonArray()).add(sub);
        }
        return grouped(byCourse, "subjects");
    }

    /** The paid rooms the user bought and the free rooms the user reserved; none when logged out. */
    private Reply myRooms(Req r) {
        JsonObject user = s.loggedIn(r);
        JsonArray buylist = new JsonArray();
        JsonArray orderlist = new JsonArray();
        Set<String> mine = user == null ? new HashSet<>() : reserved.getOrDefault(phone(user), new HashSet<>());
        for (JsonElement e : user == null ? new JsonArray() : rooms) {
            JsonObject room = room(e.getAsJsonObject(), user);
            if ("1".equals(room.get("buyStatus").getAsString())) {
                buylist.add(room);
            } else if (mine.contains(room.get("roomId").getAsString())) {
                orderlist.add(room);
            }
        }
        JsonObject o = answer();
        o.add("buylist", buylist);
        o.add("orderlist", orderlist);
        return Reply.json(o);
    }

    /** Days left until the user's exam; hasdata "0" when no exam is set. */
    private Reply examCalc(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        JsonObject record = study.getAsJsonObject(phone(user));
        // A date the user set in the question bank comes before the seed's.
        JsonObject exam = s.questions.examOf(user);
        JsonObject o = answer();
        if (exam == null && (record == null || !record.has("exam"))) {
            o.addProperty("hasdata", "0");
            return Reply.json(o);
        }
        exam = exam != null ? exam : record.getAsJsonObject("exam");
        Calendar day = startOfToday();
        day.add(Calendar.DAY_OF_MONTH, exam.get("examDay").getAsInt());
        o.addProperty("hasdata", "1");
        o.addProperty("needtell", "1");
        o.addProperty("day", exam.get("examDay").getAsString());
        o.addProperty("cdate", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        o.addProperty("courseId", exam.get("courseId").getAsString());
        o.addProperty("courseName", exam.get("courseName").getAsString());
        o.addProperty("hasexam", exam.get("hasexam").getAsString());
        o.addProperty("pm1", "0");
        o.addProperty("pm2", "0");
        return Reply.json(o);
    }

    private Reply uploadFeedback(Req r) {
        if (s.uploader(r) == null) {
            return ApiStandIn.needLogin();
        }
        if (r.param("feedbackContent").trim().isEmpty()) {
            return ApiStandIn.fail("1", "请填写内容描述");
        }
        JsonObject report = new JsonObject();
        report.addProperty("path", r.path);
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!"token".equals(e.getKey())) {
                report.addProperty(e.getKey(), e.getValue());
            }
        }
        report.addProperty("images", r.files.size());
        feedback.add(report);
        return ApiStandIn.ok("提交成功", null);
    }

    /** A room as the lists show it: its time and state today, and the user's reservation and purchase. */
    private JsonObject room(JsonObject seed, JsonObject user) {
        JsonObject room = seed.deepCopy();
        room.remove("recommend");
        room.remove("liveDay");
        room.remove("liveClock");
        room.addProperty("liveTime", liveTime(seed));
        room.addProperty("liveStatus", liveStatus(seed));
        String id = seed.get("roomId").getAsString();
        boolean reservedByUser = user != null && reserved.getOrDefault(phone(user), new HashSet<>()).contains(id);
        room.addProperty("orderStatus", reservedByUser ? "1" : "0");
        room.addProperty("buyStatus", user != null && bought(user, id) ? "1" : "0");
        room.addProperty("subjectId", seed.has("subjectId") ? seed.get("subjectId").getAsString() : "");
        return room;
    }

    /** Whether the user reserved the room (the live room's details read it). */
    boolean reserved(JsonObject user, String roomId) {
        return reserved.getOrDefault(phone(user), new HashSet<>()).contains(roomId);
    }

    /** Whether the user bought the room: a paid order of its course (the room's courseId). */
    boolean bought(JsonObject user, String roomId) {
        JsonObject room = findRoom(roomId);
        return room != null && s.courses.owns(user, "courseId", room.get("courseId").getAsString());
    }

    private JsonObject findRoom(String roomId) {
        for (JsonElement e : rooms) {
            if (roomId.equals(e.getAsJsonObject().get("roomId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Calendar start(JsonObject room) {
        Calendar c = startOfToday();
        c.add(Calendar.DAY_OF_MONTH, room.get("liveDay").getAsInt());
        String[] clock = room.get("liveClock").getAsString().split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(clock[1]));
        return c;
    }

    private static String liveTime(JsonObject room) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start(room).getTime());
    }

    /** "1" while the live runs, else "0". */
    private static String liveStatus(JsonObject room) {
        long start = start(room).getTimeInMillis();
        long now = System.currentTimeMillis();
        return now >= start && now < start + LIVE_MILLIS ? "1" : "0";
    }

    static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static int page(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.param("pageNo")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String phone(JsonObject user) {
        return user.get("phone").getAsString();
    }

    private static JsonObject answer() {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        return o;
    }
}
