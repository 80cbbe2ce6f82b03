package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/** Free space on the external storage. */
public class SDUtils {

    /** Free bytes on the external storage in MB, 0 when it is not mounted. */
    public static long getSDAvailableSize(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
