package com.hj.jinkao.utils;

import android.content.Context;
import android.os.Environment;

import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The device id sent at login. Besides the preferences it is kept in a file on the shared storage,
 * so that it outlives a reinstall of the app.
 */
public class UniquePsuedoIDUtils {

    private static File idFile() {
        return new File(Environment.getExternalStorageDirectory(), "/jinkao/.uipid");
    }

    /**
     * @return the stored device id, or "" when none is stored
     */
    public static String getUipid(Context context) {
        File file = idFile();
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8").trim();
        } catch (IOException e) {
            LogUtils.e("UniquePsuedoIDUtils", "read uipid: " + e.getMessage());
            return "";
        }
    }

    /**
     * The same id as commonlibrary's SystemUtils.getUniquePsuedoID(), which device unbinding
     * compares with the id sent at login.
     */
    public static String getUniquePsuedoID() {
        return SystemUtils.getUniquePsuedoID();
    }

    /**
     * Stores the device id in the file read by getUipid.
     */
    public static void createFile(Context context, String uipid) {
        File file = idFile();
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.e("UniquePsuedoIDUtils", "cannot create " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(uipid.getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.e("UniquePsuedoIDUtils", "write uipid: " + e.getMessage());
        }
    }
}
