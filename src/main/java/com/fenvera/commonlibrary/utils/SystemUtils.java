package com.fenvera.commonlibrary.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.UUID;

/** Facts about the device and its system, sent along with requests. */
public class SystemUtils {

    /** The Android release, e.g. "9". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The device model, e.g. "Pixel 3". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The system's name and release, e.g. "Android 9". */
    public static String getSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * A device id that needs no permission: the name-based UUID of the build's board, brand, device,
     * manufacturer, model and product and of a random UUID, so that two phones of one model differ.
     * The caller keeps it, so that it stays the same across installs.
     */
    public static String getUniquePsuedoID() {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                + UUID.randomUUID();
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
