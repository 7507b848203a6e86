/*
 * Sends messages to Android's Log at info, debug or error level, all under one fixed tag so they
 * can be filtered together.
 */
package com.syvavan.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
