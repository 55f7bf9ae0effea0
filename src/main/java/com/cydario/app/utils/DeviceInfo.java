/*
 * Reads device facts from the build constants and the context's resources: pixel density, SDK
 * level, maker with model, and whether the screen's size class counts as a tablet.
 */
package com.cydario.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Device details for the contact form's ticket.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A large or extra-large screen.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; undefined, small and normal sort below large and give
        // false, while large and extra-large give true.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
