/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: one parsed request (path, query-string, form and multipart parameters).
 */
package apistandin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds one request from an HttpExchange: the method, the Range header, and the path trimmed with
 * repeated slashes collapsed. Parameters come from the query string first, then from the body. A
 * multipart body puts parts with a filename into files and all other parts into params. Any other
 * non-empty body is read as a URL-encoded form. A body field overwrites a query field of the same
 * name.
 */
public final class Req {
    final String method;
    /** The path, trimmed, with runs of '/' made one (the app's URLs carry "//" and trailing spaces). */
    final String path;
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts: field name to content. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The Range header ("bytes=from-to"), or null. */
    final String range;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        range = ex.getRequestHeaders().getFirst("Range");
        String p = ex.getRequestURI().getPath();
        path = (p == null ? "" : p.trim()).replaceAll("/{2,}", "/");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim());
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A parameter, "" when missing. */
    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps every byte as one char, so parts can be cut and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return new String(head.substring(start, head.indexOf('"', start)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
