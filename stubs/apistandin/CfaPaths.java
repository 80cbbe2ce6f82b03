/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the CFA paths (the CFA home and its classes, the study protocol, the stage video tree and
 * watch records, knowledge-point papers with saved answers, hand-in and reports, favourites, the
 * mistakes book, the learning history, the ability report, notes and their likes, which are kept with
 * the question bank's likes in QuestionsPaths, whichever address the app sends them to). Seed data:
 * data/cfa/cfa.json (the classes with the course class that sells each, stages, modules, readings,
 * points, other users' notes by question, and the papers' questions). A user is enrolled in a class
 * by a paid order of its course class (CoursePaths.owns). What the app saves is kept in memory per user.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Serves each CFA route through user(), which answers needLogin when the request has no valid
 * token. All saved state is kept per user, mostly under keys of the form phone + "|" + id. Watch
 * records in seen feed the stage progress, the last-video flag and the ability report. Answers and
 * paper progress saved during a paper are dropped by hand-in, which stores a report holding the
 * given answers and raises the wrong counts. These reports then feed the answer report, the
 * history, the ability totals and latestAnswer. Favourites are stored as
 * courseId|stageid|examid|quuid keys and grouped by paper. Report ids and note ids both draw on
 * the one counter nextId.
 */
final class CfaPaths {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final ApiStandIn s;
    private final JsonArray courses;
    private final JsonObject exams;
    /** Other users' notes by quuid, from the seed. */
    private final JsonObject greatMarks;
    /** Per phone: the class chosen last, the protocols agreed, answers by quuid, paper progress. */
    private final Map<String, String> selected = new HashMap<>();
    private final Map<String, Set<String>> agreed = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, JsonObject> progress = new HashMap<>();
    private final Map<String, Set<String>> collected = new HashMap<>();
    private final Map<String, Set<String>> wrong = new HashMap<>();
    private final Map<String, Integer> wrongCount = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    private final Map<String, JsonObject> seen = new HashMap<>();
    /** Notes by phone, then by quuid. */
    private final Map<String, Map<String, JsonObject>> notes = new HashMap<>();
    private int nextId = 1;

    CfaPaths(ApiStandIn s) throws IOException {
        this.s = s;
        JsonObject seed = s.readData("cfa/cfa.json").getAsJsonObject();
        courses = seed.getAsJsonArray("courses");
        exams = seed.getAsJsonObject("exams");
        greatMarks = seed.getAsJsonObject("greatMarks");
        s.on("/api/cfa/myCourseIndex.htm", r -> user(r, u -> courseIndex(r, u)));
        s.on("/api/cfa/switchCfaCourse.htm", r -> user(r, u -> classes(u)));
        s.on("/api/cfa/saveLastcfaCourse.htm", r -> user(r, u -> {
            selected.put(phone(u), r.param("courseId"));
            return ApiStandIn.ok("保存成功", null);
        }));
        s.on("/api/cfa/cfasaveProtocol.htm", r -> user(r, u -> {
            set(agreed, phone(u)).add(r.param("courseId"));
            return ApiStandIn.ok("", null);
        }));
        s.on("/api/cfa/getAllStageVideo.htm", r -> user(r, u -> modules(r, u)));
        s.on("/api/cfa/getAllReading.htm", r -> user(r, u -> readings(r, u)));
        s.on("/api/cfa/getAllPoint.htm", r -> user(r, u -> points(r, u)));
        s.on("/api/cfa/saveUserSeeCfaCourseRecord.htm", r -> user(r, u -> saveSeen(r, u)));
        s.on("/api/cfa/examQuestion.htm", r -> user(r, u -> examQuestions(r, u)));
        s.on("/api/cfa/saveQuestionRecord.htm", r -> user(r, u -> {
            answers.put(phone(u) + "|" + r.param("quuid"), r.param("userAnswer"));
            return ApiStandIn.ok("", null);
        }));
        s.on("/api/cfa/saveSignOut.htm", r -> user(r, u -> signOut(r, u)));
        s.on("/api/cfa/saveHandOver.htm", r -> user(r, u -> handOver(r, u)));
        s.on("/api/cfa/answerReport.htm", r -> user(r, u -> answerReport(r, u)));
        s.on("/api/cfa/userCollectOrCancel.htm", r -> user(r, u -> collect(r, u)));
        s.on("/api/cfa/getCollectList.htm", r -> user(r, u -> collectList(u)));
        s.on("/api/cfa/getCollectListDetail.htm", r -> user(r, u -> collectDetail(r, u)));
        s.on("/api/cfa/mistakesCollection.htm", r -> user(r, u -> mistakes(u)));
        s.on("/api/cfa/learningHistory.htm", r -> user(r, u -> history(r, u)));
        s.on("/api/cfa/abilityReport.htm", r -> user(r, u -> ability(r, u)));
        s.on("/api/cfa/myQuestionMark.htm", r -> user(r, u -> noteList(r, u)));
        s.on("/api/cfa/saveorUpdate_UserQuestionMark.htm", r -> user(r, u -> saveNote(r, u)));
        s.on("/api/cfa/del_UserQuestionMark.htm", r -> user(r, u -> deleteNote(r, u)));
        s.on("/api/cfa/doOrRemoveMarkGreat.htm", r -> user(r, u -> s.questions.like(u, "mark:" + r.param("id"), r.param("status"))));
    }

    private Reply user(Req r, Function<JsonObject, Reply> h) {
        JsonObject u = s.loggedIn(r);
        return u == null ? ApiStandIn.needLogin() : h.apply(u);
    }

    private static String phone(JsonObject u) {
        return u.get("phone").getAsString();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static <T> Set<T> set(Map<String, Set<T>> m, String k) {
        return m.computeIfAbsent(k, x -> new LinkedHashSet<>());
    }

    private boolean enrolled(JsonObject course, JsonObject u) {
        return s.courses.owns(u, "courseId", str(course, "classId"));
    }

    private JsonObject course(String courseId) {
        for (JsonElement c : courses) {
            if (str(c.getAsJsonObject(), "courseId").equals(courseId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- home and classes

    private Reply courseIndex(Req r, JsonObject u) {
        JsonObject c = course(r.param("courseId"));
        if (c == null || !enrolled(c, u)) {
            return ApiStandIn.fail("success", "暂未发现课程");
        }
        JsonObject result = new JsonObject();
        result.addProperty("courseId", str(c, "courseId"));
        result.addProperty("xiyi", str(c, "xiyi"));
        result.addProperty("hasread", set(agreed, phone(u)).contains(str(c, "courseId")) ? "1" : "0");
        JsonArray stages = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("stages")) {
            JsonObject st = e.getAsJsonObject();
            int total = 0;
            int watched = 0;
            String last = "";
            for (JsonObject p : points(st)) {
                total++;
                JsonObject rec = seen.get(phone(u) + "|" + str(p, "pointid"));
                if (rec != null) {
                    last = str(p, "pname");
                    if ("1".equals(str(rec, "isfull"))) {
                        watched++;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("stageid", str(st, "stageid"));
            o.addProperty("sname", str(st, "sname"));
            o.addProperty("moCount", str(st, "moCount"));
            o.addProperty("last", last);
            o.addProperty("progress", String.valueOf(total == 0 ? 0 : watched * 100 / total));
            stages.add(o);
        }
        result.add("stages", stages);
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("courseName", str(c, "courseName"));
        o.addProperty("courseId", str(c, "courseId"));
        o.addProperty("bigcourseId", str(c, "bigcourseId"));
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    /** The user's classes; the one chosen last (else the first) has hasselect "1". */
    private Reply classes(JsonObject u) {
        JsonArray result = new JsonArray();
        String chosen = selected.get(phone(u));
        boolean any = false;
        for (JsonElement e : courses) {
            if (enrolled(e.getAsJsonObject(), u)) {
                any |= str(e.getAsJsonObject(), "courseId").equals(chosen);
            }
        }
        for (JsonElement e : courses) {
            JsonObject c = e.getAsJsonObject();
            if (!enrolled(c, u)) {
                continue;
            }
            JsonObject banji = new JsonObject();
            banji.addProperty("courseId", str(c, "courseId"));
            banji.addProperty("courseName", str(c, "courseName"));
            boolean sel = any ? str(c, "courseId").equals(chosen) : result.size() == 0;
            banji.addProperty("hasselect", sel ? "1" : "0");
            JsonArray banjis = new JsonArray();
            banjis.add(banji);
            JsonObject group = new JsonObject();
            group.addProperty("courseName", str(c, "courseName"));
            group.add("banjis", banjis);
            result.add(group);
        }
        return ApiStandIn.ok("", result);
    }

    // ---- the video tree

    /** The stage's video points (type 1), the ones a user watches. */
    private List<JsonObject> points(JsonObject stage) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : stage.getAsJsonArray("modules")) {
            for (JsonElement rd : m.getAsJsonObject().getAsJsonArray("reads")) {
                for (JsonElement p : rd.getAsJsonObject().getAsJsonArray("points")) {
                    if (p.getAsJsonObject().get("type").getAsInt() == 1) {
                        list.add(p.getAsJsonObject());
                    }
                }
            }
        }
        return list;
    }

    private JsonObject point(JsonObject u, JsonObject stage, JsonObject m, JsonObject rd, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("stageid", str(stage, "stageid"));
        o.addProperty("sname", str(stage, "sname"));
        o.addProperty("mid", str(m, "mid"));
        o.addProperty("mname", str(m, "mname"));
        o.addProperty("readingid", str(rd, "readingid"));
        o.addProperty("rname", str(rd, "rname"));
        o.addProperty("videototaltime", str(p, "time"));
        JsonObject rec = seen.get(phone(u) + "|" + str(p, "pointid"));
        o.addProperty("seetime", rec == null ? "0" : str(rec, "seetime"));
        o.addProperty("maxseetime", rec == null ? "0" : str(rec, "maxseetime"));
        JsonObject exam = exams.getAsJsonObject(str(p, "examid"));
        o.addProperty("totalQues", exam == null ? "0" : String.valueOf(exam.getAsJsonArray("questions").size()));
        JsonObject prog = progress.get(phone(u) + "|" + str(p, "examid"));
        o.addProperty("whichOne", prog == null ? "0" : str(prog, "usercount"));
        JsonObject last = lastSeen(u);
        o.addProperty("islastvideo", last != null && str(last, "pointid").equals(str(p, "pointid")) ? "1" : "0");
        return o;
    }

    private JsonObject lastSeen(JsonObject u) {
        JsonObject last = null;
        for (Map.Entry<String, JsonObject> e : seen.entrySet()) {
            if (e.getKey().startsWith(phone(u) + "|") && (last == null || e.getValue().get("at").getAsLong() >= last.get("at").getAsLong())) {
                last = e.getValue();
            }
        }
        return last;
    }

    /** Walks the tree and calls the visitor with stage, module, reading (or null) and point (or null). */
    private interface Visit {
        void at(JsonObject stage, JsonObject m, JsonObject rd, JsonObject p);
    }

    private void walk(Visit v) {
        for (JsonElement c : courses) {
            for (JsonElement st : c.getAsJsonObject().getAsJsonArray("stages")) {
                for (JsonElement m : st.getAsJsonObject().getAsJsonArray("modules")) {
                    v.at(st.getAsJsonObject(), m.getAsJsonObject(), null, null);
                    for (JsonElement rd : m.getAsJsonObject().getAsJsonArray("reads")) {
                        v.at(st.getAsJsonObject(), m.getAsJsonObject(), rd.getAsJsonObject(), null);
                        for (JsonElement p : rd.getAsJsonObject().getAsJsonArray("points")) {
                            v.at(st.getAsJsonObject(), m.getAsJsonObject(), rd.getAsJsonObject(), p.getAsJsonObject());
                        }
                    }
                }
            }
        }
    }

    /** The stage's modules; the first module comes with its readings and their points. */
    private Reply modules(Req r, JsonObject u) {
        JsonObject c = course(r.param("courseId"));
        JsonArray result = new JsonArray();
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject();
                if (!str(st, "stageid").equals(r.param("stageid"))) {
                    continue;
                }
                for (JsonElement me : st.getAsJsonArray("modules")) {
                    JsonObject m = me.getAsJsonObject();
                    JsonObject mo = new JsonObject();
                    mo.addProperty("mid", str(m, "mid"));
                    mo.addProperty("mname", str(m, "mname"));
                    if (result.size() == 0) {
                        mo.add("reads", readsOf(u, st, m));
                    }
                    result.add(mo);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("danmu", "");
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    private JsonArray readsOf(JsonObject u, JsonObject st, JsonObject m) {
        JsonArray reads = new JsonArray();
        for (JsonElement re : m.getAsJsonArray("reads")) {
            JsonObject rd = re.getAsJsonObject();
            JsonObject ro = new JsonObject();
            ro.addProperty("mid", str(m, "mid"));
            ro.addProperty("readingid", str(rd, "readingid"));
            ro.addProperty("rname", str(rd, "rname"));
            JsonArray videos = new JsonArray();
            for (JsonElement p : rd.getAsJsonArray("points")) {
                videos.add(point(u, st, m, rd, p.getAsJsonObject()));
            }
            ro.add("videos", videos);
            reads.add(ro);
        }
        return reads;
    }

    private Reply readings(Req r, JsonObject u) {
        JsonArray[] result = {new JsonArray()};
        walk((st, m, rd, p) -> {
            if (rd == null && str(m, "mid").equals(r.param("mid"))) {
                result[0] = readsOf(u, st, m);
            }
        });
        return ApiStandIn.ok("", result[0]);
    }

    private Reply points(Req r, JsonObject u) {
        JsonArray result = new JsonArray();
        walk((st, m, rd, p) -> {
            if (p != null && str(rd, "readingid").equals(r.param("readingid"))) {
                result.add(point(u, st, m, rd, p));
            }
        });
        return ApiStandIn.ok("", result);
    }

    private Reply saveSeen(Req r, JsonObject u) {
        JsonObject rec = new JsonObject();
        rec.addProperty("pointid", r.param("pointid"));
        rec.addProperty("seetime", r.param("seetime"));
        rec.addProperty("maxseetime", r.param("maxseetime"));
        rec.addProperty("isfull", r.param("isfull"));
        rec.addProperty("at", System.nanoTime());
        seen.put(phone(u) + "|" + r.param("pointid"), rec);
        return ApiStandIn.ok("", null);
    }

    // ---- papers

    private JsonArray questions(JsonObject u, String examId, Set<String> only) {
        JsonArray out = new JsonArray();
        JsonObject exam = exams.getAsJsonObject(examId);
        if (exam == null) {
            return out;
        }
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String quuid = str(q, "quuid");
            if (only != null && !only.contains(quuid)) {
                continue;
            }
            q.addProperty("pname", str(exam, "pname"));
            Integer wc = wrongCount.get(phone(u) + "|" + quuid);
            q.addProperty("wrongcount", String.valueOf(wc == null ? 0 : wc));
            JsonObject note = notes.computeIfAbsent(phone(u), k -> new LinkedHashMap<>()).get(quuid);
            if (note != null) {
                q.add("questionMark", note.deepCopy());
            }
            JsonArray great = new JsonArray();
            for (JsonElement g : greatMarks.has(quuid) ? greatMarks.getAsJsonArray(quuid) : new JsonArray()) {
                JsonObject m = g.getAsJsonObject().deepCopy();
                s.questions.liked(u, "mark:" + str(m, "id"), m);
                great.add(m);
            }
            q.add("greatQuestionMark", great);
            out.add(q);
        }
        return out;
    }

    private Reply examQuestions(Req r, JsonObject u) {
        JsonArray list = questions(u, r.param("examId"), null);
        for (JsonElement e : list) {
            String a = answers.get(phone(u) + "|" + str(e.getAsJsonObject(), "quuid"));
            if (a != null) {
                e.getAsJsonObject().addProperty("userAnswer", a);
            }
        }
        JsonObject prog = progress.get(phone(u) + "|" + r.param("examId"));
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("lastQuuid", prog == null ? "" : str(prog, "quuid"));
        o.addProperty("totalTime", prog == null ? "0" : str(prog, "totaltime"));
        o.add("result", list);
        return ApiStandIn.Reply.json(o);
    }

    private Reply signOut(Req r, JsonObject u) {
        JsonObject prog = new JsonObject();
        prog.addProperty("quuid", r.param("quuid"));
        prog.addProperty("usercount", r.param("usercount"));
        prog.addProperty("totaltime", r.param("totaltime"));
        progress.put(phone(u) + "|" + r.param("examId"), prog);
        if (!r.param("userAnswer").isEmpty()) {
            answers.put(phone(u) + "|" + r.param("quuid"), r.param("userAnswer"));
        }
        return ApiStandIn.ok("保存成功", null);
    }

    /** Keeps the report and the wrong questions; the paper starts afresh. */
    private Reply handOver(Req r, JsonObject u) {
        String examId = r.param("examid");
        JsonObject rep = new JsonObject();
        String reportid = String.valueOf(nextId++);
        for (String k : new String[]{"courseId", "stageid", "examid", "name", "totalcount", "rightcount", "totalscore", "rightpersent", "recordTotalTime", "pointid", "pname"}) {
            rep.addProperty(k, r.param(k));
        }
        rep.addProperty("reportid", reportid);
        rep.addProperty("createtime", TIME.format(new Date()));
        rep.addProperty("wrongQuuid", "," + r.param("wrongQuuid") + ",");
        Map<String, String> given = new HashMap<>();
        JsonObject exam = exams.getAsJsonObject(examId);
        if (exam != null) {
            for (JsonElement e : exam.getAsJsonArray("questions")) {
                String quuid = str(e.getAsJsonObject(), "quuid");
                String a = answers.get(phone(u) + "|" + quuid);
                given.put(quuid, a == null ? str(e.getAsJsonObject(), "answer") : a);
            }
        }
        String[] wrongIds = r.param("wrongQuuid").isEmpty() ? new String[0] : r.param("wrongQuuid").split(",");
        String[] wrongAnswers = r.param("wrongAnswer").split("666@", -1);
        for (int i = 0; i < wrongIds.length; i++) {
            set(wrong, phone(u)).add(wrongIds[i]);
            wrongCount.merge(phone(u) + "|" + wrongIds[i], 1, Integer::sum);
            given.put(wrongIds[i], i < wrongAnswers.length ? wrongAnswers[i] : "");
        }
        JsonObject givenJson = new JsonObject();
        given.forEach(givenJson::addProperty);
        rep.add("given", givenJson);
        reports.computeIfAbsent(phone(u), k -> new ArrayList<>()).add(rep);
        progress.remove(phone(u) + "|" + examId);
        if (exam != null) {
            for (JsonElement e : exam.getAsJsonArray("questions")) {
                answers.remove(phone(u) + "|" + str(e.getAsJsonObject(), "quuid"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "交卷成功");
        o.addProperty("result", reportid);
        o.addProperty("reportid", reportid);
        return ApiStandIn.Reply.json(o);
    }

    private JsonObject report(JsonObject u, String reportid) {
        for (JsonObject rep : reports.getOrDefault(phone(u), new ArrayList<>())) {
            if (str(rep, "reportid").equals(reportid)) {
                return rep;
            }
        }
        return null;
    }

    private Reply answerReport(Req r, JsonObject u) {
        JsonObject rep = report(u, r.param("reportid"));
        if (rep == null) {
            return ApiStandIn.fail("0", "报告不存在");
        }
        JsonArray list = questions(u, str(rep, "examid"), null);
        for (JsonElement e : list) {
            JsonObject q = e.getAsJsonObject();
            q.addProperty("userAnswer", str(rep.getAsJsonObject("given"), str(q, "quuid")));
            q.addProperty("right", !str(rep, "wrongQuuid").contains("," + str(q, "quuid") + ","));
        }
        JsonObject result = new JsonObject();
        result.add("questionList", list);
        for (String k : new String[]{"createtime", "pname", "rightcount", "totalscore", "courseId", "stageid", "examid"}) {
            result.addProperty(k, str(rep, k));
        }
        return ApiStandIn.ok("", result);
    }

    // ---- favourites, mistakes, history, ability

    private Reply collect(Req r, JsonObject u) {
        String key = r.param("courseId") + "|" + r.param("stageid") + "|" + r.param("examid") + "|" + r.param("quuid");
        if ("1".equals(r.param("status"))) {
            set(collected, phone(u)).add(key);
            return ApiStandIn.ok("收藏成功", null);
        }
        set(collected, phone(u)).remove(key);
        return ApiStandIn.ok("取消收藏成功", null);
    }

    /** The favourites grouped by paper. */
    private Reply collectList(JsonObject u) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String key : set(collected, phone(u))) {
            counts.merge(key.substring(0, key.lastIndexOf('|')), 1, Integer::sum);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            JsonObject exam = exams.getAsJsonObject(k[2]);
            JsonObject o = new JsonObject();
            o.addProperty("pointName", exam == null ? "" : str(exam, "pname"));
            o.addProperty("courseId", k[0]);
            o.addProperty("stageId", k[1]);
            o.addProperty("examId", k[2]);
            o.addProperty("detailCount", String.valueOf(e.getValue()));
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("totalCount", result.size());
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    private Reply collectDetail(Req r, JsonObject u) {
        String prefix = r.param("courseId") + "|" + r.param("stageid") + "|" + r.param("examid") + "|";
        Set<String> only = new HashSet<>();
        for (String key : set(collected, phone(u))) {
            if (key.startsWith(prefix)) {
                only.add(key.substring(prefix.length()));
            }
        }
        JsonObject result = new JsonObject();
        result.add("questionList", questions(u, r.param("examid"), only));
        return ApiStandIn.ok("", result);
    }

    private Reply mistakes(JsonObject u) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> e : exams.entrySet()) {
            JsonArray list = questions(u, e.getKey(), set(wrong, phone(u)));
            if (list.size() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("examid", e.getKey());
            o.addProperty("examPname", str(e.getValue().getAsJsonObject(), "pname"));
            o.addProperty("stageid", str(e.getValue().getAsJsonObject(), "stageid"));
            o.addProperty("wrongtotalcount", list.size());
            o.add("questionList", list);
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("totalLimit", result.size());
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    /** The hand-ins by day, newest first, filtered to one day when learningTime is given. */
    private Reply history(Req r, JsonObject u) {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>(reports.getOrDefault(phone(u), new ArrayList<>()));
        java.util.Collections.reverse(all);
        for (JsonObject rep : all) {
            String day = str(rep, "createtime").substring(0, 10);
            if (!r.param("learningTime").isEmpty() && !r.param("learningTime").startsWith(day)) {
                continue;
            }
            JsonObject h = new JsonObject();
            h.addProperty("type", 1);
            h.addProperty("reportid", str(rep, "reportid"));
            h.addProperty("pname", str(rep, "pname"));
            h.addProperty("time", str(rep, "createtime").substring(11, 16));
            h.addProperty("totalcount", str(rep, "totalcount"));
            h.addProperty("rightpersent", str(rep, "rightpersent"));
            h.addProperty("totalscore", str(rep, "totalscore"));
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(h);
        }
        JsonArray result = new JsonArray();
        byDay.forEach((day, list) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.add("historyList", list);
            result.add(o);
        });
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("totalLimit", result.size());
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    private Reply ability(Req r, JsonObject u) {
        JsonObject c = course(r.param("courseId"));
        int total = 0;
        int learned = 0;
        JsonArray pointout = new JsonArray();
        if (c != null) {
            for (JsonElement st : c.getAsJsonArray("stages")) {
                for (JsonObject p : points(st.getAsJsonObject())) {
                    total++;
                    JsonObject rec = seen.get(phone(u) + "|" + str(p, "pointid"));
                    if (rec != null && "1".equals(str(rec, "isfull"))) {
                        learned++;
                        JsonObject po = new JsonObject();
                        po.addProperty("pointid", str(p, "pointid"));
                        po.addProperty("pname", str(p, "pname"));
                        pointout.add(po);
                    }
                }
            }
        }
        int questions = 0;
        int right = 0;
        for (JsonObject rep : reports.getOrDefault(phone(u), new ArrayList<>())) {
            questions += Integer.parseInt(str(rep, "totalcount").isEmpty() ? "0" : str(rep, "totalcount"));
            right += Integer.parseInt(str(rep, "rightcount").isEmpty() ? "0" : str(rep, "rightcount"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("haveLearned", learned);
        result.addProperty("totalLearned", total);
        result.addProperty("totalQuestion", questions);
        result.addProperty("rightQuestion", right);
        result.addProperty("rightpersent", String.valueOf(questions == 0 ? 0 : (double) right / questions));
        result.add("pointoutList", pointout);
        return ApiStandIn.ok("", result);
    }

    // ---- notes

    private Reply noteList(Req r, JsonObject u) {
        String key = r.param("keyWords");
        JsonArray result = new JsonArray();
        for (JsonObject note : notes.computeIfAbsent(phone(u), k -> new LinkedHashMap<>()).values()) {
            if (!key.isEmpty() && !str(note, "mark").contains(key)) {
                continue;
            }
            Set<String> only = new HashSet<>();
            only.add(str(note, "quuid"));
            for (JsonElement q : questions(u, str(note, "examid"), only)) {
                q.getAsJsonObject().addProperty("userAnswer", latestAnswer(u, str(note, "quuid")));
                result.add(q);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("total", result.size());
        o.add("result", result);
        return ApiStandIn.Reply.json(o);
    }

    /** The user's latest answer to the question: the one saved in its paper, else the one handed in last. */
    private String latestAnswer(JsonObject u, String quuid) {
        String a = answers.get(phone(u) + "|" + quuid);
        List<JsonObject> mine = reports.getOrDefault(phone(u), new ArrayList<>());
        for (int i = mine.size() - 1; a == null && i >= 0; i--) {
            JsonObject given = mine.get(i).getAsJsonObject("given");
            a = given.has(quuid) ? str(given, quuid) : null;
        }
        return a == null ? "" : a;
    }

    private Reply saveNote(Req r, JsonObject u) {
        Map<String, JsonObject> mine = notes.computeIfAbsent(phone(u), k -> new LinkedHashMap<>());
        JsonObject note = mine.get(r.param("quuid"));
        if (note == null) {
            note = new JsonObject();
            note.addProperty("id", nextId++);
            note.addProperty("quuid", r.param("quuid"));
            note.addProperty("courseId", r.param("courseId"));
            note.addProperty("stageid", r.param("stageid"));
            note.addProperty("examid", r.param("examid"));
            mine.put(r.param("quuid"), note);
        }
        note.addProperty("mark", r.param("mark"));
        note.addProperty("updatetime", TIME.format(new Date()));
        return ApiStandIn.ok("保存成功", note.deepCopy());
    }

    private Reply deleteNote(Req r, JsonObject u) {
        notes.computeIfAbsent(phone(u), k -> new LinkedHashMap<>()).values().removeIf(n -> str(n, "id").equals(r.param("id")));
        return ApiStandIn.ok("删除成功", null);
    }
}
