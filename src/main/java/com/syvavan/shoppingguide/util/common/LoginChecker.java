/*
 * Reads and writes the key name in the private preferences file user. isLoggedIn is true only for
 * a non-empty stored name, and a missing key reads as empty.
 */
package com.syvavan.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user's name, kept in the app's preferences; empty when nobody is signed in.
 */
public class LoginChecker {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserName(context));
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("name", "");
    }

    public static void setUserName(Context context, String name) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getUserName sees the new name immediately.
        prefs(context).edit().putString("name", name).apply();
    }
}
