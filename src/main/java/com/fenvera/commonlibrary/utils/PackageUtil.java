package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app package. */
public class PackageUtil {

    /** The manifest's versionName, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
