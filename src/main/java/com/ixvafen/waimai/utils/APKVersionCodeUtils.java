/*
 * Reads the installed app's versionName from the package manager; if the package cannot be found
 * it logs the error and returns an empty string.
 */
package com.ixvafen.waimai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {
    // 版本名
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
