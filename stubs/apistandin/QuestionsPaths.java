/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the question-bank paths (the bank's home and its subjects, exam courses, chapter practice,
 * papers, questions, saved progress, handing in and reports, collected and wrong questions, notes
 * and their likes, asks to the teacher, the mock contest, the exam date, the leaderboards, the
 * lookup tables). Seed data: data/questions/bank.json; which subjects a user has bought comes from
 * the user's paid orders (CoursePaths.owns). What the app saves (progress, answers, reports,
 * collections, notes, asks, likes, sign-ups, the exam date) is kept in memory per user.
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class QuestionsPaths {
    private static final int PAGE = 10;
    private static final long MINUTE = 60 * 1000L;
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final ApiStandIn s;
    private final JsonObject bank;
    private final Map<String, JsonObject> questions = new LinkedHashMap<>();
    /** Start of each mock contest by examid: startInMinutes after the stand-in started. */
    private final Map<String, Long> contestStarts = new HashMap<>();

    /** Saved progress by phone + "|" + chapter or paper id: totaltime, whichOne, lastquestionid. */
    private final Map<String, JsonObject> progress = new HashMap<>();
    /** The user's last answer of each question, by phone + "|" + question id. */
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Set<String>> collected = new HashMap<>();
    private final Map<String, Set<String>> wrong = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    /** Notes by phone, then by note id. */
    private final Map<String, Map<Integer, JsonObject>> notes = new HashMap<>();
    private int nextNoteId = 1;
    /** Likes given, by phone: "mark:" + id (a bank or CFA note) or "ask:" + id. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** The user's asks by phone + "|" + question id. */
    private final Map<String, JsonArray> asks = new HashMap<>();
    /** The contests (examid) each phone signed up for; seeded from each contest's signedUp. */
    private final Map<String, Set<String>> signedUp = new HashMap<>();
    /** The exam date set by each user: courseId, courseName, hasexam, at (the day's millis). */
    private final Map<String, JsonObject> examDates = new HashMap<>();

    QuestionsPaths(ApiStandIn s) throws IOException {
        this.s = s;
        bank = s.readData("questions/bank.json").getAsJsonObject();
        for (JsonElement q : bank.getAsJsonArray("questions")) {
            questions.put(str(q.getAsJsonObject(), "uuid"), q.getAsJsonObject());
        }
        for (JsonElement e : bank.getAsJsonArray("contests")) {
            JsonObject c = e.getAsJsonObject();
            contestStarts.put(str(c, "examid"), System.currentTimeMillis() + c.get("startInMinutes").getAsLong() * MINUTE);
            for (JsonElement phone : c.getAsJsonArray("signedUp")) {
                signedUp.computeIfAbsent(phone.getAsString(), k -> new HashSet<>()).add(str(c, "examid"));
            }
        }
        s.on("/api/app/newquestionIndex.htm", r -> user(r, u -> index(r, u)));
        s.on("/api/app/hasbuyquestionIndex.htm", r -> user(r, u -> courseClasses(u, true)));
        s.on("/api/app/newswitchCourseClass.htm", r -> user(r, u -> courseClasses(u, false)));
        s.on("/api/app/questionReport.htm", r -> user(r, u -> dataReport(r, u)));
        s.on("/api/app/chapterIndex.htm", r -> user(r, u -> chapterList(r, u)));
        s.on("/api/app/examPaperIndex.htm", r -> user(r, u -> paperList(r, u)));
        s.on("/api/app/ChapterQuestion.htm", r -> user(r, u -> questionList(u, find("chapters", "chapterId", r.param("chapterId")))));
        s.on("/api/app/ExamperQuestion.htm", r -> user(r, u -> questionList(u, find("papers", "uuid", r.param("exampaperId")))));
        s.on("/api/app/getAllmyCollectQuestion.htm", r -> user(r, u -> markedQuestions(r, u, collected)));
        s.on("/api/app/getAllwrongQuestion.htm", r -> user(r, u -> markedQuestions(r, u, wrong)));
        s.on("/api/app/uncompleteQuestion.htm", r -> user(r, u -> saveProgress(r, u, "保存成功")));
        s.on("/api/app/OneuncompleteQuestion.htm", r -> user(r, u -> saveProgress(r, u, "")));
        s.on("/api/app/completeQuestion.htm", r -> user(r, u -> handIn(r, u)));
        s.on("/api/app/ReportDetail.htm", r -> user(r, u -> reportDetail(r, u)));
        s.on("/api/app/userCollectOrCancel.htm", r -> user(r, u -> collect(r, u)));
        s.on("/api/app/myCollect.htm", r -> user(r, u -> markedList(r, u, collected)));
        s.on("/api/app/wrongQuestion.htm", r -> user(r, u -> markedList(r, u, wrong)));
        s.on("/api/app/myQuestionMark.htm", r -> user(r, u -> noteList(r, u)));
        s.on("/api/app/saveorUpdate_UserQuestionMark.htm", r -> user(r, u -> saveNote(r, u)));
        s.on("/api/app/del_UserQuestionMark.htm", r -> user(r, u -> deleteNote(r, u)));
        s.on("/api/app/doOrRemoveMarkGreat.htm", r -> user(r, u -> like(u, "mark:" + r.param("id"), r.param("status"))));
        s.on("/api/app/findUserAskByUserId.htm", r -> user(r, u -> askList(r, u)));
        s.on("/api/app/save_UserAsk_new.htm", r -> user(r, u -> saveAsk(r, u)));
        s.on("/api/app/doOrCancelGreat.htm", r -> user(r, u -> like(u, "ask:" + r.param("askid"), r.param("status"))));
        // These two are named with "//" in the app; a client may send them with one slash.
        for (String prefix : new String[]{"/api//app/", "/api/app/"}) {
            s.on(prefix + "get_ExamList.htm", r -> user(r, u -> contest(r, u)));
            s.on(prefix + "SubjectTableList.htm", r -> user(r, u -> tables(r)));
        }
        s.on("/api/app/SignupExam.htm", r -> user(r, u -> signUp(r, u)));
        s.on("/api/app/setExamCalc.htm", r -> user(r, u -> setExamDate(r, u)));
        s.on("/api/app/getStudyPM.htm", r -> user(r, u -> ranking("studyRanking")));
        s.on("/api/app/getExamStudyPM.htm", r -> user(r, u -> ranking("examRanking")));
    }

    private Reply user(Req r, Function<JsonObject, Reply> h) {
        JsonObject u = s.loggedIn(r);
        return u == null ? ApiStandIn.needLogin() : h.apply(u);
    }

    // ---- the bank's home, courses, report

    private Reply index(Req r, JsonObject u) {
        JsonObject course = null;
        for (JsonElement e : bank.getAsJsonArray("courses")) {
            if (course == null || str(e.getAsJsonObject(), "courseCode").equals(r.param("courseCode"))) {
                course = e.getAsJsonObject();
            }
        }
        if (r.param("courseCode").isEmpty()) {
            // With no course chosen, the first course with a bought subject.
            for (JsonElement e : bank.getAsJsonArray("courses")) {
                if (boughtCount(u, e.getAsJsonObject()) > 0) {
                    course = e.getAsJsonObject();
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("courseCode", str(course, "courseCode"));
        result.addProperty("courseName", str(course, "courseName"));
        result.addProperty("courseId", str(course, "courseId"));
        JsonArray subjects = new JsonArray();
        for (JsonElement e : course.getAsJsonArray("subjects")) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            sub.addProperty("isBuy", bought(u, str(sub, "subjectId")) ? "1" : "0");
            sub.addProperty("bigcourseCode", str(course, "courseCode"));
            subjects.add(sub);
        }
        result.add("subjectChildren", subjects);
        return ApiStandIn.ok("", result);
    }

    private boolean bought(JsonObject u, String subjectId) {
        return s.courses.owns(u, "subjectId", subjectId);
    }

    private int boughtCount(JsonObject u, JsonObject course) {
        int n = 0;
        for (JsonElement e : course.getAsJsonArray("subjects")) {
            n += bought(u, str(e.getAsJsonObject(), "subjectId")) ? 1 : 0;
        }
        return n;
    }

    /** The exam courses with their classes; onlyBought keeps the courses the user has bought into. */
    private Reply courseClasses(JsonObject u, boolean onlyBought) {
        JsonArray list = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            boolean has = boughtCount(u, course) > 0;
            if (onlyBought && !has) {
                continue;
            }
            JsonObject big = new JsonObject();
            big.addProperty("courseName", str(course, "courseName"));
            big.addProperty("courseImg", str(course, "courseImg"));
            big.addProperty("color", str(course, "color"));
            JsonArray children = new JsonArray();
            JsonObject child = new JsonObject();
            child.addProperty("courseCode", str(course, "courseCode"));
            child.addProperty("courseName", str(course, "courseName"));
            child.addProperty("hasBuy", has ? "1" : "0");
            children.add(child);
            big.add("classChildren", children);
            list.add(big);
        }
        JsonObject o = answer("");
        o.add(onlyBought ? "bigClass" : "result", list);
        return Reply.json(o);
    }

    private Reply dataReport(Req r, JsonObject u) {
        String subjectId = r.param("subjectId");
        List<JsonObject> mine = new ArrayList<>();
        int questionsDone = 0;
        int right = 0;
        int chapters = 0;
        int papers = 0;
        double best = 0;
        for (JsonObject rep : reports.getOrDefault(phone(u), new ArrayList<>())) {
            if (subjectId.equals(str(rep, "subjectId"))) {
                mine.add(0, rep);
                questionsDone += rep.get("totalcount").getAsInt();
                right += rep.get("rightcount").getAsInt();
                chapters += str(rep, "chapterId").isEmpty() ? 0 : 1;
                papers += str(rep, "chapterId").isEmpty() ? 1 : 0;
                best = Math.max(best, Double.parseDouble(str(rep, "totalscore")));
            }
        }
        int total = 0;
        for (JsonElement c : bank.getAsJsonArray("chapters")) {
            if (subjectId.equals(str(c.getAsJsonObject(), "subjectId"))) {
                total += c.getAsJsonObject().getAsJsonArray("questions").size();
            }
        }
        JsonObject o = answer("");
        o.addProperty("totalCount", mine.size());
        o.addProperty("totalmintes", 0);
        o.addProperty("totalquestionCount", questionsDone);
        o.addProperty("allSubjectQuestionCount", total);
        o.addProperty("paiming", mine.isEmpty() ? 0 : 1);
        o.addProperty("chapterquestionCount", chapters);
        o.addProperty("exampaperCount", papers);
        int percent = questionsDone == 0 ? 0 : right * 100 / questionsDone;
        o.addProperty("yuceScore", questionsDone == 0 ? -1 : percent);
        o.addProperty("totalright", String.valueOf(right));
        o.addProperty("score", String.valueOf(best));
        o.addProperty("rightpersent", percent + "%");
        o.add("result", page(mine, r));
        return Reply.json(o);
    }

    // ---- chapters, papers, questions

    private Reply chapterList(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject last = null;
        for (JsonElement e : bank.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (r.param("subjectId").equals(str(c, "subjectId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("chapterId", str(c, "chapterId"));
                row.addProperty("chapterName", str(c, "chapterName"));
                row.addProperty("totalcount", c.getAsJsonArray("questions").size());
                last = withProgress(u, row, str(c, "chapterId"), last);
                list.add(row);
            }
        }
        return listAnswer(r, list, "lastChapter", last);
    }

    private Reply paperList(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject last = null;
        for (JsonElement e : bank.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (r.param("subjectId").equals(str(p, "subjectId")) && r.param("type").equals(str(p, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("uuid", str(p, "uuid"));
                row.addProperty("name", str(p, "name"));
                row.addProperty("totalcount", p.getAsJsonArray("questions").size());
                last = withProgress(u, row, str(p, "uuid"), last);
                list.add(row);
            }
        }
        return listAnswer(r, list, "lastExampaper", last);
    }

    /** Adds the saved progress to a row; returns the row saved most recently so far. */
    private JsonObject withProgress(JsonObject u, JsonObject row, String id, JsonObject last) {
        JsonObject p = progress.get(phone(u) + "|" + id);
        if (p == null) {
            return last;
        }
        row.addProperty("totaltime", str(p, "totaltime"));
        row.addProperty("whichOne", str(p, "whichOne"));
        row.addProperty("lastquestionid", str(p, "lastquestionid"));
        row.addProperty("saved", p.get("saved").getAsLong());
        return last == null || last.get("saved").getAsLong() < p.get("saved").getAsLong() ? row : last;
    }

    private Reply listAnswer(Req r, List<JsonObject> list, String lastKey, JsonObject last) {
        JsonObject o = answer("");
        o.add("result", page(list, r));
        o.addProperty("total", list.size());
        o.addProperty("mtext", last == null ? "" : "上次做题");
        JsonArray lastList = new JsonArray();
        if (last != null) {
            lastList.add(last);
        }
        o.add(lastKey, lastList);
        return Reply.json(o);
    }

    JsonObject find(String kind, String key, String id) {
        for (JsonElement e : bank.getAsJsonArray(kind)) {
            if (id.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply questionList(JsonObject u, JsonObject set) {
        if (set == null) {
            return ApiStandIn.fail("1", "没有找到题目");
        }
        JsonArray list = new JsonArray();
        int n = 1;
        for (JsonElement id : set.getAsJsonArray("questions")) {
            list.add(question(u, id.getAsString(), set, n++));
        }
        return ApiStandIn.ok("", list);
    }

    /** A question as this user sees it: last answer, own note, others' notes with own likes. */
    JsonObject question(JsonObject u, String id, JsonObject set, int num) {
        JsonObject q = questions.get(id).deepCopy();
        String chapterId = set != null && set.has("chapterId") ? str(set, "chapterId") : "";
        q.addProperty("chapterId", chapterId);
        q.addProperty("subjectId", set != null ? str(set, "subjectId") : "");
        q.addProperty("examNum", String.valueOf(num));
        String answer = answers.get(phone(u) + "|" + id);
        if (answer != null) {
            q.addProperty("useranswer", answer);
            q.addProperty("right", answer.equals(str(q, "answer")));
        }
        for (JsonObject note : notes.getOrDefault(phone(u), new HashMap<>()).values()) {
            if (id.equals(str(note, "questionId"))) {
                JsonObject mark = new JsonObject();
                mark.addProperty("id", note.get("id").getAsInt());
                mark.addProperty("mark", str(note, "mark"));
                mark.addProperty("updatetime", str(note, "updatetime"));
                q.add("quesMark", mark);
            }
        }
        JsonArray great = new JsonArray();
        JsonObject seeded = bank.getAsJsonObject("greatMarks");
        if (seeded.has(id)) {
            for (JsonElement e : seeded.getAsJsonArray(id)) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                liked(u, "mark:" + str(m, "id"), m);
                great.add(m);
            }
        }
        q.add("greatQuestionMark", great);
        return q;
    }

    /** Sets isDoGreat and adds the user's own like to the seeded count. */
    void liked(JsonObject u, String key, JsonObject o) {
        boolean mine = likes.getOrDefault(phone(u), new HashSet<>()).contains(key);
        o.addProperty("isDoGreat", mine ? "1" : "0");
        o.addProperty("dogreatNum", String.valueOf(Integer.parseInt(str(o, "dogreatNum")) + (mine ? 1 : 0)));
    }

    private Reply saveProgress(Req r, JsonObject u, String message) {
        String id = setId(r);
        String[] ids = r.param("questionId").split(",");
        String[] given = r.param("useranswer").split("666@", -1);
        for (int i = 0; i < ids.length && i < given.length; i++) {
            if (questions.containsKey(ids[i])) {
                answers.put(phone(u) + "|" + ids[i], given[i]);
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("totaltime", r.param("totaltime"));
        p.addProperty("whichOne", r.param("alltotal"));
        p.addProperty("lastquestionid", r.param("lastquestionid"));
        p.addProperty("saved", System.nanoTime());
        progress.put(phone(u) + "|" + id, p);
        return ApiStandIn.ok(message, null);
    }

    /** Hands a paper in: the wrong ones go to the wrong-question book, a report is kept. */
    private Reply handIn(Req r, JsonObject u) {
        String id = setId(r);
        JsonObject set = r.param("chapterId").isEmpty() ? find("papers", "uuid", id) : find("chapters", "chapterId", id);
        if (set == null) {
            return ApiStandIn.fail("1", "没有找到题目");
        }
        Set<String> wrongIds = new HashSet<>();
        String[] ids = r.param("questionId").split(",");
        String[] given = r.param("answer").split("666@", -1);
        for (int i = 0; i < ids.length; i++) {
            if (questions.containsKey(ids[i])) {
                wrongIds.add(ids[i]);
                answers.put(phone(u) + "|" + ids[i], i < given.length ? given[i] : "");
            }
        }
        Set<String> book = wrong.computeIfAbsent(phone(u), k -> new HashSet<>());
        JsonArray detail = new JsonArray();
        int n = 1;
        for (JsonElement q : set.getAsJsonArray("questions")) {
            String qid = q.getAsString();
            if (wrongIds.contains(qid)) {
                book.add(id + "|" + qid);
            } else {
                book.remove(id + "|" + qid);
                answers.put(phone(u) + "|" + qid, str(questions.get(qid), "answer"));
            }
            JsonObject shown = question(u, qid, set, n++);
            shown.addProperty("right", !wrongIds.contains(qid));
            detail.add(shown);
        }
        progress.remove(phone(u) + "|" + id);
        List<JsonObject> mine = reports.computeIfAbsent(phone(u), k -> new ArrayList<>());
        JsonObject rep = new JsonObject();
        rep.addProperty("reportid", "r" + phone(u) + "-" + (mine.size() + 1));
        rep.addProperty("subjectId", r.param("subjectId"));
        rep.addProperty("chapterId", r.param("chapterId"));
        rep.addProperty("chapterName", r.param("chapterName"));
        rep.addProperty("exampaperId", r.param("exampaperId"));
        rep.addProperty("exampaperName", r.param("exampaperName"));
        rep.addProperty("rightpersent", r.param("rightpersent"));
        rep.addProperty("totalscore", r.param("totalscore").isEmpty() ? "0" : r.param("totalscore"));
        rep.addProperty("createtime", TIME.format(new Date()));
        int total = set.getAsJsonArray("questions").size();
        rep.addProperty("totalcount", total);
        rep.addProperty("rightcount", total - wrongIds.size());
        rep.add("detail", detail);
        mine.add(rep);
        JsonObject o = answer("交卷成功");
        o.addProperty("afterTime", str(rep, "reportid"));
        return Reply.json(o);
    }

    private Reply reportDetail(Req r, JsonObject u) {
        for (JsonObject rep : reports.getOrDefault(phone(u), new ArrayList<>())) {
            if (r.param("reportid").equals(str(rep, "reportid"))) {
                return ApiStandIn.ok("", rep.get("detail"));
            }
        }
        return ApiStandIn.fail("1", "报告不存在");
    }

    // ---- collected and wrong questions

    private Reply collect(Req r, JsonObject u) {
        String id = r.param("questionId");
        if (!questions.containsKey(id)) {
            return ApiStandIn.fail("1", "题目不存在");
        }
        Set<String> mine = collected.computeIfAbsent(phone(u), k -> new HashSet<>());
        String key = setId(r) + "|" + id;
        if ("1".equals(r.param("status"))) {
            mine.add(key);
            return ApiStandIn.ok("收藏成功", null);
        }
        mine.remove(key);
        return ApiStandIn.ok("取消收藏成功", null);
    }

    /** Rows of the chapters and papers of a subject where questions were marked ("set id|question id"). */
    private Reply markedList(Req r, JsonObject u, Map<String, Set<String>> marks) {
        Set<String> mine = marks.getOrDefault(phone(u), new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (String kind : new String[]{"chapters", "papers"}) {
            for (JsonElement e : bank.getAsJsonArray(kind)) {
                JsonObject set = e.getAsJsonObject();
                boolean chapter = "chapters".equals(kind);
                int n = 0;
                for (JsonElement q : set.getAsJsonArray("questions")) {
                    n += mine.contains(str(set, chapter ? "chapterId" : "uuid") + "|" + q.getAsString()) ? 1 : 0;
                }
                if (n > 0 && r.param("subjectId").equals(str(set, "subjectId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("chapterId", chapter ? str(set, "chapterId") : "");
                    row.addProperty("exampaperId", chapter ? "" : str(set, "uuid"));
                    row.addProperty("name", chapter ? str(set, "chapterName") : str(set, "name"));
                    row.addProperty("totalcount", String.valueOf(n));
                    list.add(row);
                }
            }
        }
        JsonObject o = answer("");
        o.add("result", page(list, r));
        o.addProperty("total", list.size());
        return Reply.json(o);
    }

    private Reply markedQuestions(Req r, JsonObject u, Map<String, Set<String>> marks) {
        JsonObject set = r.param("chapterId").isEmpty() ? find("papers", "uuid", r.param("exampaperId"))
                : find("chapters", "chapterId", r.param("chapterId"));
        if (set == null) {
            return ApiStandIn.fail("1", "没有找到题目");
        }
        Set<String> mine = marks.getOrDefault(phone(u), new HashSet<>());
        String setId = setId(r);
        JsonArray list = new JsonArray();
        int n = 1;
        for (JsonElement id : set.getAsJsonArray("questions")) {
            if (mine.contains(setId + "|" + id.getAsString())) {
                list.add(question(u, id.getAsString(), set, n));
            }
            n++;
        }
        return ApiStandIn.ok("", list);
    }

    // ---- notes

    private Reply noteList(Req r, JsonObject u) {
        String key = r.param("keyWords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject note : notes.getOrDefault(phone(u), new HashMap<>()).values()) {
            if (r.param("subjectId").equals(str(note, "subjectId")) && str(note, "mark").contains(key)) {
                JsonObject row = note.deepCopy();
                JsonObject set = str(note, "chapterId").isEmpty() ? find("papers", "uuid", str(note, "exampaperId"))
                        : find("chapters", "chapterId", str(note, "chapterId"));
                row.addProperty("name", set == null ? "" : set.has("chapterName") ? str(set, "chapterName") : str(set, "name"));
                row.add("question", question(u, str(note, "questionId"), set, Integer.parseInt(str(note, "qNum"))));
                list.add(0, row);
            }
        }
        JsonObject o = answer("");
        o.add("result", page(list, r));
        o.addProperty("total", list.size());
        return Reply.json(o);
    }

    private Reply saveNote(Req r, JsonObject u) {
        if (r.param("mark").trim().isEmpty()) {
            return ApiStandIn.fail("1", "笔记内容不能为空");
        }
        if (!questions.containsKey(r.param("questionId"))) {
            return ApiStandIn.fail("1", "题目不存在");
        }
        Map<Integer, JsonObject> mine = notes.computeIfAbsent(phone(u), k -> new LinkedHashMap<>());
        JsonObject note = r.param("id").isEmpty() ? null : mine.get(Integer.valueOf(r.param("id")));
        if (note == null) {
            note = new JsonObject();
            note.addProperty("id", nextNoteId++);
            for (String k : new String[]{"subjectId", "chapterId", "exampaperId", "questionId", "qNum"}) {
                note.addProperty(k, r.param(k));
            }
            mine.put(note.get("id").getAsInt(), note);
        }
        note.addProperty("mark", r.param("mark"));
        note.addProperty("updatetime", TIME.format(new Date()));
        JsonObject result = new JsonObject();
        result.addProperty("id", note.get("id").getAsInt());
        result.addProperty("mark", str(note, "mark"));
        result.addProperty("updatetime", str(note, "updatetime"));
        return ApiStandIn.ok("保存成功", result);
    }

    private Reply deleteNote(Req r, JsonObject u) {
        Map<Integer, JsonObject> mine = notes.getOrDefault(phone(u), new HashMap<>());
        if (!r.param("id").matches("\\d+") || mine.remove(Integer.valueOf(r.param("id"))) == null) {
            return ApiStandIn.fail("1", "笔记不存在");
        }
        return ApiStandIn.ok("删除成功", null);
    }

    Reply like(JsonObject u, String key, String status) {
        Set<String> mine = likes.computeIfAbsent(phone(u), k -> new HashSet<>());
        if ("1".equals(status)) {
            mine.add(key);
        } else {
            mine.remove(key);
        }
        return ApiStandIn.ok("1".equals(status) ? "点赞成功" : "取消点赞", null);
    }

    // ---- asks

    private Reply askList(Req r, JsonObject u) {
        String id = r.param("questionId");
        JsonObject o = answer("");
        o.add("result", asks.getOrDefault(phone(u) + "|" + id, new JsonArray()));
        JsonArray great = new JsonArray();
        JsonObject seeded = bank.getAsJsonObject("greatAsks");
        if (seeded.has(id)) {
            for (JsonElement e : seeded.getAsJsonArray(id)) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("image", str(a, "image"));
                user.addProperty("nickname", str(a, "nickname"));
                user.addProperty("phone", str(a, "phone"));
                item.add("user", user);
                JsonObject detail = new JsonObject();
                for (String k : new String[]{"askid", "dogreatNum", "content", "reply", "teacher", "replytime"}) {
                    detail.addProperty(k, str(a, k));
                }
                detail.addProperty("isMain", "1");
                detail.addProperty("questionId", id);
                liked(u, "ask:" + str(a, "askid"), detail);
                item.addProperty("isDoGreat", str(detail, "isDoGreat"));
                JsonArray details = new JsonArray();
                details.add(detail);
                item.add("userAskDetail", details);
                great.add(item);
            }
        }
        o.add("greatUserAsk", great);
        return Reply.json(o);
    }

    private Reply saveAsk(Req r, JsonObject u) {
        if (r.param("content").trim().isEmpty()) {
            return ApiStandIn.fail("1", "提问内容不能为空");
        }
        JsonArray mine = asks.computeIfAbsent(phone(u) + "|" + r.param("questionId"), k -> new JsonArray());
        JsonObject ask = new JsonObject();
        ask.addProperty("askid", r.param("askid").isEmpty() ? "u" + phone(u) + "-" + r.param("questionId") : r.param("askid"));
        ask.addProperty("content", r.param("content"));
        ask.addProperty("createtime", TIME.format(new Date()));
        ask.addProperty("reply", "");
        ask.addProperty("teacher", "");
        ask.addProperty("replytime", "");
        mine.add(ask);
        JsonObject o = answer("提问成功");
        o.addProperty("createtime", str(ask, "createtime"));
        return Reply.json(o);
    }

    // ---- mock contest, exam date, leaderboards, lookup tables

    private Reply contest(Req r, JsonObject u) {
        JsonObject c = find("contests", "subjectId", r.param("subjectId"));
        if (c == null) {
            return ApiStandIn.ok("", null);
        }
        long contestStart = contestStarts.get(str(c, "examid"));
        long now = System.currentTimeMillis();
        long end = contestStart + c.get("minutes").getAsLong() * MINUTE;
        boolean signed = signedUp.getOrDefault(phone(u), new HashSet<>()).contains(str(c, "examid"));
        String status;
        if (now < contestStart) {
            status = signed ? "4" : "3";
        } else if (now < contestStart + 30 * MINUTE) {
            status = signed ? "1" : "2";
        } else {
            status = now < end ? "6" : "5";
        }
        JsonObject result = new JsonObject();
        for (String k : new String[]{"exampaperName", "desp", "examid", "exampaperId"}) {
            result.addProperty(k, str(c, k));
        }
        result.addProperty("roomid", str(c, "roomid"));
        result.addProperty("starttime", TIME.format(new Date(contestStart)));
        result.addProperty("endtime", TIME.format(new Date(end)));
        result.addProperty("current", TIME.format(new Date(now)));
        result.addProperty("status", status);
        return ApiStandIn.ok("", result);
    }

    /** type "1" signs up before the start; type "2" enters, for a signed-up user in the first 30 minutes. */
    private Reply signUp(Req r, JsonObject u) {
        if (find("contests", "examid", r.param("examid")) == null) {
            return ApiStandIn.fail("1", "考试不存在");
        }
        long contestStart = contestStarts.get(r.param("examid"));
        long now = System.currentTimeMillis();
        Set<String> mine = signedUp.computeIfAbsent(phone(u), k -> new HashSet<>());
        if ("1".equals(r.param("type"))) {
            if (now >= contestStart) {
                return ApiStandIn.fail("1", "报名已截止");
            }
            mine.add(r.param("examid"));
            return ApiStandIn.ok("报名成功", null);
        }
        if (!mine.contains(r.param("examid"))) {
            return ApiStandIn.fail("1", "您未报名本次模考");
        }
        if (now < contestStart || now >= contestStart + 30 * MINUTE) {
            return ApiStandIn.fail("1", "不在入场时间内");
        }
        return ApiStandIn.ok("入场成功", null);
    }

    private Reply setExamDate(Req r, JsonObject u) {
        // The app sends the day unpadded ("2027-3-5").
        if (!r.param("caldate").matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return ApiStandIn.fail("1", "请选择考试日期");
        }
        String[] ymd = r.param("caldate").split("[- ]");
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        JsonObject result = new JsonObject();
        result.addProperty("bigcourseId", r.param("courseId"));
        result.addProperty("hasexam", r.param("hasexam"));
        result.addProperty("caldate", TIME.format(day.getTime()));
        JsonObject exam = new JsonObject();
        exam.addProperty("courseId", r.param("courseId"));
        exam.addProperty("courseName", str(find("courses", "courseId", r.param("courseId")), "courseName"));
        exam.addProperty("hasexam", r.param("hasexam"));
        exam.addProperty("at", day.getTimeInMillis());
        examDates.put(phone(u), exam);
        return ApiStandIn.ok("设置成功", result);
    }

    /** The exam the user set, as the study seed's "exam" (examDay: days from today on), or null. */
    JsonObject examOf(JsonObject u) {
        JsonObject set = examDates.get(phone(u));
        if (set == null) {
            return null;
        }
        JsonObject exam = set.deepCopy();
        exam.addProperty("examDay", Math.round((set.get("at").getAsLong() - MainPaths.startOfToday().getTimeInMillis()) / (24 * 60 * MINUTE * 1.0)));
        return exam;
    }

    /** The seeded board, ranked in its order. */
    private Reply ranking(String board) {
        JsonArray list = new JsonArray();
        int pm = 1;
        for (JsonElement e : bank.getAsJsonArray(board)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("pm", String.valueOf(pm++));
            list.add(row);
        }
        JsonObject o = answer("");
        o.add("result", list);
        o.addProperty("desp", "studyRanking".equals(board) ? "今日学习时长排行" : "考前密卷正确率排行");
        return Reply.json(o);
    }

    private Reply tables(Req r) {
        JsonObject t = bank.getAsJsonObject("tables");
        return ApiStandIn.ok("", t.has(r.param("subjectId")) ? t.get(r.param("subjectId")) : new JsonArray());
    }

    // ---- helpers

    private static JsonArray page(List<JsonObject> list, Req r) {
        int pageNo = r.param("pageNo").matches("\\d+") ? Integer.parseInt(r.param("pageNo")) : 1;
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * PAGE; i < list.size() && i < pageNo * PAGE; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static JsonObject answer(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", message);
        return o;
    }

    /** The chapter or paper that a request names: its chapterId, or else its exampaperId. */
    private static String setId(Req r) {
        return r.param("chapterId").isEmpty() ? r.param("exampaperId") : r.param("chapterId");
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String phone(JsonObject user) {
        return str(user, "phone");
    }
}
