/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the course video paths (a subject's chapters and their videos with the user's watch
 * records, saving a watch record, agreeing to a subject's protocol), the player's own calls (the
 * Aliyun STS credentials, one courseware with its progress, saving that progress, a course's
 * chapter tree) and the video files the downloaders fetch from http://vod.learning.example/vod/
 * (the same proxy brings that host here; it is answered by path). Seed data:
 * data/players/course_videos.json (the subjects with their chapters and videos) and
 * data/players/sample.mp4 (a minimal MP4 container: a 10-minute header with no samples, since the
 * player stand-ins decode nothing). What the app saves is kept in memory per user.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class PlayerPaths {
    private final ApiStandIn s;
    private final JsonArray subjects;
    /** Video ids (Aliyun and CC) that /vod/ serves: the course videos and the CFA points. */
    private final Set<String> vodIds = new HashSet<>();
    /** Per phone, by exampointId: seetime, maxseetime, isfull. */
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();
    /** Per phone, by subjectId: the exampointId watched last. */
    private final Map<String, Map<String, String>> last = new HashMap<>();
    /** The player's own progress calls carry no token: progress by coursewareId. */
    private final Map<String, JsonObject> progress = new HashMap<>();

    PlayerPaths(ApiStandIn s) throws IOException {
        this.s = s;
        subjects = s.readData("players/course_videos.json").getAsJsonObject().getAsJsonArray("subjects");
        for (JsonElement sub : subjects) {
            for (JsonElement c : sub.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                    vodIds.add(v.getAsJsonObject().get("alivid").getAsString());
                    vodIds.add(v.getAsJsonObject().get("ccvid").getAsString());
                }
            }
        }
        for (JsonElement course : s.readData("cfa/cfa.json").getAsJsonObject().getAsJsonArray("courses")) {
            for (JsonElement stage : course.getAsJsonObject().getAsJsonArray("stages")) {
                for (JsonElement module : stage.getAsJsonObject().getAsJsonArray("modules")) {
                    for (JsonElement read : module.getAsJsonObject().getAsJsonArray("reads")) {
                        for (JsonElement p : read.getAsJsonObject().getAsJsonArray("points")) {
                            vodIds.add(p.getAsJsonObject().get("alivid").getAsString());
                            vodIds.add(p.getAsJsonObject().get("ccid").getAsString());
                        }
                    }
                }
            }
        }
        s.on("/api/app/getAllSubjectVideo.htm", this::subjectVideos);
        s.on("/api/app/getAllChapterVideo.htm", this::chapterVideos);
        s.on("/api/app/saveUserCourseRecord.htm", this::saveRecord);
        s.on("/api/app/saveProtocol.htm", this::saveProtocol);
        s.on("/api/app/video/getStsVideoAuth.htm", this::sts);
        s.on("/api/fq/front/edu/study/courseware/findOne.php", this::findOne);
        s.on("/api/fq/front/edu/study/record/saveProgress.php", this::saveProgress);
        s.on("/api/fq/front/edu/study/course/getCourseInfo.php", this::courseInfo);
        s.onPrefix("/vod/", this::vod);
    }

    private static String phone(JsonObject user) {
        return user.get("phone").getAsString();
    }

    private JsonObject subject(String subjectId) {
        for (JsonElement e : subjects) {
            if (e.getAsJsonObject().get("subjectId").getAsString().equals(subjectId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A seed video with the user's record and the ids of its subject and chapter. */
    private JsonObject video(JsonObject sub, JsonObject chapter, JsonObject seed, String phone) {
        JsonObject v = seed.deepCopy();
        v.remove("jumpArray");
        v.addProperty("courseId", sub.get("courseId").getAsString());
        v.addProperty("subjectId", sub.get("subjectId").getAsString());
        v.addProperty("chapterId", chapter.get("chapterId").getAsString());
        JsonObject rec = records.getOrDefault(phone, new HashMap<>()).get(seed.get("exampointId").getAsString());
        v.addProperty("seetime", rec == null ? "0" : rec.get("seetime").getAsString());
        v.addProperty("maxseetime", rec == null ? "0" : rec.get("maxseetime").getAsString());
        v.addProperty("islastvideo", "0");
        return v;
    }

    /** The subject's chapters; only the chapter of the video watched last carries its videos. */
    private Reply subjectVideos(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        JsonObject sub = subject(r.param("subjectId"));
        if (sub == null) {
            return ApiStandIn.fail("1", "没有该科目");
        }
        String lastId = last.getOrDefault(phone(user), new HashMap<>()).get(sub.get("subjectId").getAsString());
        JsonArray chapters = new JsonArray();
        for (JsonElement e : sub.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("chapterId", c.get("chapterId").getAsString());
            out.addProperty("chapterName", c.get("chapterName").getAsString());
            out.addProperty("chapterSortNo", c.get("chapterSortNo").getAsInt());
            out.addProperty("subjectId", sub.get("subjectId").getAsString());
            out.addProperty("subjectName", sub.get("subjectName").getAsString());
            JsonArray videos = new JsonArray();
            boolean holdsLast = false;
            for (JsonElement v : c.getAsJsonArray("videos")) {
                holdsLast |= v.getAsJsonObject().get("exampointId").getAsString().equals(lastId);
            }
            if (holdsLast) {
                for (JsonElement v : c.getAsJsonArray("videos")) {
                    JsonObject video = video(sub, c, v.getAsJsonObject(), phone(user));
                    if (video.get("exampointId").getAsString().equals(lastId)) {
                        video.addProperty("islastvideo", "1");
                    }
                    videos.add(video);
                }
            }
            out.add("videos", videos);
            chapters.add(out);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("subjectName", sub.get("subjectName").getAsString());
        o.addProperty("subjecthtml", sub.get("subjecthtml").getAsString());
        o.addProperty("danmu", sub.get("danmu").getAsString());
        o.add("result", chapters);
        return Reply.json(o);
    }

    private Reply chapterVideos(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        for (JsonElement se : subjects) {
            JsonObject sub = se.getAsJsonObject();
            for (JsonElement e : sub.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("chapterId").getAsString().equals(r.param("chapterId"))) {
                    JsonArray videos = new JsonArray();
                    for (JsonElement v : c.getAsJsonArray("videos")) {
                        videos.add(video(sub, c, v.getAsJsonObject(), phone(user)));
                    }
                    return ApiStandIn.ok("", videos);
                }
            }
        }
        return ApiStandIn.fail("1", "没有该章节");
    }

    /** Keeps the watch record; the largest maxseetime stays, and the video becomes the last one. */
    private Reply saveRecord(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        String id = r.param("exampointId");
        for (JsonElement se : subjects) {
            for (JsonElement c : se.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                    if (!v.getAsJsonObject().get("exampointId").getAsString().equals(id)) {
                        continue;
                    }
                    Map<String, JsonObject> mine = records.computeIfAbsent(phone(user), k -> new HashMap<>());
                    JsonObject old = mine.get(id);
                    JsonObject rec = new JsonObject();
                    rec.addProperty("seetime", r.param("seetime"));
                    double max = number(r.param("maxseetime"));
                    if (old != null) {
                        max = Math.max(max, old.get("maxseetime").getAsDouble());
                    }
                    rec.addProperty("maxseetime", max);
                    rec.addProperty("isfull", "1".equals(r.param("isfull")) || old != null && "1".equals(old.get("isfull").getAsString()) ? "1" : "0");
                    mine.put(id, rec);
                    last.computeIfAbsent(phone(user), k -> new HashMap<>()).put(se.getAsJsonObject().get("subjectId").getAsString(), id);
                    return ApiStandIn.ok("保存成功", null);
                }
            }
        }
        return ApiStandIn.fail("1", "没有该考点");
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply saveProtocol(Req r) {
        JsonObject user = s.loggedIn(r);
        if (user == null) {
            return ApiStandIn.needLogin();
        }
        if (subject(r.param("subjectid")) == null) {
            return ApiStandIn.fail("1", "没有该科目");
        }
        // Kept with the account ("agreedSubjects"), where the study tab's course list reads it.
        if (!user.has("agreedSubjects")) {
            user.add("agreedSubjects", new JsonArray());
        }
        user.getAsJsonArray("agreedSubjects").add(r.param("subjectid"));
        return ApiStandIn.ok("", null);
    }

    /**
     * STS credentials for the Aliyun player, in both forms the app reads from this path: the
     * app's envelope (stateCode, result) for NetworkRequestAPI, which sends the user's token and
     * needs a login, and the player's Retrofit envelope (code 1, data) for its own call, which
     * sends no parameters.
     */
    private Reply sts(Req r) {
        if (r.params.containsKey("token") && s.loggedIn(r) == null) {
            return ApiStandIn.needLogin();
        }
        // The key id is fixed and the secret and token are random strings made on each call, not
        // credentials issued by Aliyun STS, so Aliyun's own services would not accept them; the
        // region is fixed as well.
        JsonObject creds = new JsonObject();
        creds.addProperty("accessKeyId", "STS.standin");
        creds.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        creds.addProperty("securityToken", UUID.randomUUID().toString());
        creds.addProperty("region", "cn-shanghai");
        JsonObject data = new JsonObject();
        data.addProperty("stateCode", "success");
        data.addProperty("message", "");
        data.add("result", creds);
        JsonObject o = data.deepCopy();
        o.addProperty("code", 1);
        o.add("data", data);
        return Reply.json(o);
    }

    private static Reply player(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", data == null ? 0 : 1);
        o.addProperty("message", data == null ? "没有该课件" : "");
        if (data != null) {
            o.add("data", data);
        }
        return Reply.json(o);
    }

    /** One courseware (a course video by exampointId) with its progress and question points. */
    private Reply findOne(Req r) {
        String id = r.param("coursewareId");
        for (JsonElement se : subjects) {
            for (JsonElement c : se.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    if (!v.get("exampointId").getAsString().equals(id)) {
                        continue;
                    }
                    JsonObject p = progress.get(id);
                    JsonObject out = new JsonObject();
                    out.addProperty("coursewareId", id);
                    out.addProperty("title", v.get("exampointName").getAsString());
                    out.addProperty("coverThumbUrl", v.get("image").getAsString());
                    out.addProperty("tryListen", v.get("istry").getAsInt());
                    out.addProperty("videoLiveType", 0);
                    out.addProperty("seeTime", p == null ? 0 : p.get("seeTime").getAsInt());
                    out.addProperty("maxSeeTime", p == null ? 0 : p.get("maxSeeTime").getAsInt());
                    out.add("jumpArray", v.get("jumpArray"));
                    JsonObject res = new JsonObject();
                    res.addProperty("resourceId", v.get("alivid").getAsString());
                    res.addProperty("resourceName", v.get("exampointName").getAsString());
                    res.addProperty("videoId", v.get("alivid").getAsString());
                    out.add("resouceVO", res);
                    return player(out);
                }
            }
        }
        return player(null);
    }

    private Reply saveProgress(Req r) {
        JsonObject p = new JsonObject();
        p.addProperty("seeTime", (int) number(r.param("seeTime")));
        p.addProperty("maxSeeTime", (int) number(r.param("maxSeeTime")));
        progress.put(r.param("coursewareId"), p);
        return player(new JsonObject());
    }

    /** A course's chapter tree with its coursewares. */
    private Reply courseInfo(Req r) {
        for (JsonElement se : subjects) {
            JsonObject sub = se.getAsJsonObject();
            if (!sub.get("courseId").getAsString().equals(r.param("courseId"))) {
                continue;
            }
            JsonArray chapterList = new JsonArray();
            for (JsonElement e : sub.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapterId", c.get("chapterId").getAsString());
                chapter.addProperty("parentId", "0");
                chapter.addProperty("chapterName", c.get("chapterName").getAsString());
                JsonArray wares = new JsonArray();
                for (JsonElement ve : c.getAsJsonArray("videos")) {
                    JsonObject v = ve.getAsJsonObject();
                    JsonObject ware = new JsonObject();
                    ware.addProperty("coursewareId", v.get("exampointId").getAsString());
                    ware.addProperty("chapterId", c.get("chapterId").getAsString());
                    ware.addProperty("title", v.get("exampointName").getAsString());
                    ware.addProperty("typeId", "1");
                    ware.addProperty("duration", v.get("videototaltime").getAsInt());
                    ware.addProperty("tryListen", v.get("istry").getAsInt());
                    wares.add(ware);
                }
                chapter.add("wateList", wares);
                chapter.add("childList", new JsonArray());
                chapterList.add(chapter);
            }
            JsonObject info = new JsonObject();
            info.addProperty("courseId", sub.get("courseId").getAsString());
            info.addProperty("courseName", sub.get("courseName").getAsString());
            info.addProperty("type", 1);
            info.addProperty("coverUrl", "");
            info.addProperty("goodsId", sub.get("courseId").getAsString());
            info.addProperty("isOpenCourse", 0);
            info.add("chapterList", chapterList);
            info.add("wateList", new JsonArray());
            return player(info);
        }
        return player(null);
    }

    /** http://vod.learning.example/vod/<video id>.mp4: the sample file for every known video. */
    private Reply vod(Req r) throws IOException {
        String name = r.path.substring("/vod/".length());
        if (!name.endsWith(".mp4") || !vodIds.contains(name.substring(0, name.length() - 4))) {
            return Reply.text(404, "api stand-in: no such video " + r.path);
        }
        return new Reply(200, "video/mp4", Files.readAllBytes(new File(s.dataDir, "players/sample.mp4").toPath()));
    }
}
