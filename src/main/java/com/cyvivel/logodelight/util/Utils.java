package com.cyvivel.logodelight.util;

import android.os.Build;

import java.util.UUID;

public class Utils {

    /**
     * The device's maker and model, for example "Google Pixel 4".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A new random id on each call.
     */
    public static String createSessionID() {
        return UUID.randomUUID().toString();
    }
}
