package com.hj.jinkao.utils;

import android.content.Context;

import com.fenvera.commonlibrary.utils.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Files of the downloaded videos.
 */
public class MediaUtil {

    /**
     * Creates (or finds) the file a video download is written to: name.mp4 in the download folder
     * of the app's external files, or of its internal files when no external storage is mounted.
     *
     * @return the file, or null when it cannot be created
     */
    public static File createFile(String name, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "download");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".mp4");
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            LogUtils.e("createFile failed: " + e.getMessage());
            return null;
        }
        return file;
    }
}
