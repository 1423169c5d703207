package com.obvator.bqfang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version details of the installed app.
 */
public class UpdataMangerUtil {

    /**
     * The installed version name (e.g. "1.0.3"), or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
