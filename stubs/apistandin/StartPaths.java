/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: what the start and the home page fetch (banners, the start-up ad, the images they name),
 * the app-update package and the in-house analytics upload.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

final class StartPaths {
    private final ApiStandIn s;

    StartPaths(ApiStandIn s) {
        this.s = s;
        s.on("/api/app/bannerList.htm", r -> ApiStandIn.ok("", s.readData("banners.json")));
        s.on("/api/app/getStartUpImg.htm", r -> ApiStandIn.ok("", s.readData("startup.json")));
        s.onPrefix("/api/hjsdk/", this::track);
        s.onPrefix("/upload/", this::file);
    }

    /** Analytics events are taken and dropped. */
    private Reply track(Req r) {
        return "POST".equals(r.method) ? Reply.text(200, "ok") : Reply.text(405, "POST only");
    }

    /** Images and files that the seed data names, from data/upload; a byte range when one is asked for. */
    private Reply file(Req r) throws IOException {
        File f = new File(s.dataDir, r.path.substring(1));
        if (r.path.contains("..") || !f.isFile()) {
            return Reply.text(404, "api stand-in: no such file " + r.path);
        }
        String name = f.getName();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] body = Files.readAllBytes(f.toPath());
        if (r.range != null && r.range.matches("bytes=\\d+-\\d*")) {
            String[] ends = r.range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(ends[0]), body.length);
            int to = ends[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(ends[1]), body.length - 1);
            return new Reply(206, type, Arrays.copyOfRange(body, from, Math.max(from, to + 1)));
        }
        return new Reply(200, type, body);
    }
}
