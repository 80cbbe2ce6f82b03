package com.hj.jinkao.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat faces. A face travels in a chat message as the code [em2_NN] (NN from 01 to 20); for
 * showing, each code becomes the emoji of that number. Codes outside the table stay as they are.
 */
public class FaceStringUtil {

    private static final Pattern FACE_CODE = Pattern.compile("\\[em2_(\\d{2})\\]");

    private static final String[] FACES = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE0F",
            "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE20",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83C\uDF39"
    };

    public static String parseFaceMsg(Context context, String message) {
        if (message == null) {
            return "";
        }
        Matcher matcher = FACE_CODE.matcher(message);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            int index = Integer.parseInt(matcher.group(1)) - 1;
            String replacement = index >= 0 && index < FACES.length ? FACES[index] : matcher.group();
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
