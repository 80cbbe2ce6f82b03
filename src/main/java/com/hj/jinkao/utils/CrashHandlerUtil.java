package com.hj.jinkao.utils;

import android.content.Context;

import com.fenvera.commonlibrary.utils.LogUtils;
import com.hj.jinkao.Myapplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes error reports (such as a video that failed to load) to files in the app's "crash"
 * folder, one file per report, named after the report and the time.
 */
public class CrashHandlerUtil {

    private static final CrashHandlerUtil INSTANCE = new CrashHandlerUtil();

    private CrashHandlerUtil() {
    }

    public static CrashHandlerUtil getInstance() {
        return INSTANCE;
    }

    public void writeStringToFile(String name, String text) {
        Context context = Myapplication.getInstance();
        if (context == null) {
            return;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        File file = new File(dir, name + "-" + time + ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(text).getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.e("writeStringToFile failed: " + e.getMessage());
        }
    }
}
