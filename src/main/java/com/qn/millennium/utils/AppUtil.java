/*
 * Reads the installed package's version name from the package manager, and gives "" when the
 * package lookup fails.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App package information.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
